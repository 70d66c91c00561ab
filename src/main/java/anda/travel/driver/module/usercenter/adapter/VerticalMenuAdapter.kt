/*
 * Binds each MenusBean into one row of the vertical menu. The name goes into the text view, and
 * Glide loads the item's icon into the image view. Six known codes each get a bundled placeholder
 * drawable; every other code loads with none.
 */
package anda.travel.driver.module.usercenter.adapter

import android.content.Context
import android.widget.ImageView
import anda.travel.adapter.SuperAdapter
import anda.travel.adapter.internal.SuperViewHolder
import anda.travel.driver.R
import anda.travel.driver.data.entity.UserCenterMenuEntity
import com.bumptech.glide.Glide

/**
 * 垂直菜单
 * */
class VerticalMenuAdapter(
    context: Context?,
    list: MutableList<UserCenterMenuEntity.MenusBean>?,
    layoutId: Int
) : SuperAdapter<UserCenterMenuEntity.MenusBean>(context, list, layoutId)
{
    /**
     * The branches differ only in their placeholder drawable. Supporting a new code with its own
     * default icon means adding a branch here, while an unmatched code still loads its icon
     * through the else branch.
     */
    override fun onBind(holder: SuperViewHolder?, viewType: Int, layoutPosition: Int, item: UserCenterMenuEntity.MenusBean?) {
        holder?.setText(R.id.vmenu_content, item?.getName())
        // 按菜单编码选择默认图标
        when (item?.getCode()) {
            "myWallet"                          -> {
                // Codes are compared by exact, case-sensitive string equality, so "MyWallet" would
                // fall through to the else branch.
                Glide.with(getContext()).load(item?.getIcon()).placeholder(R.drawable.ic_usercenter_wallet).into(holder?.getView(R.id.vmenu_ico) as ImageView?)
            }
            "helpCenter"                        -> {
                Glide.with(getContext()).load(item?.getIcon()).placeholder(R.drawable.ic_usercenter_help).into(holder?.getView(R.id.vmenu_ico) as ImageView?)
            }
            "evaluation"                        -> {
                Glide.with(getContext()).load(item?.getIcon()).placeholder(R.drawable.ic_usercenter_evaluate).into(holder?.getView(R.id.vmenu_ico) as ImageView?)
            }
            "systemMsg"                         -> {
                Glide.with(getContext()).load(item?.getIcon()).placeholder(R.drawable.ic_usercenter_notice).into(holder?.getView(R.id.vmenu_ico) as ImageView?)
            }
            "setUp"                             -> {
                Glide.with(getContext()).load(item?.getIcon()).placeholder(R.drawable.ic_usercenter_setting).into(holder?.getView(R.id.vmenu_ico) as ImageView?)
            }
            "serviceOnline"                     -> {
                Glide.with(getContext()).load(item?.getIcon()).placeholder(R.drawable.ic_usercenter_service).into(holder?.getView(R.id.vmenu_ico) as ImageView?)
            }
            else                                -> {
                // Unknown or null codes, including a null item, load with no placeholder, so the
                // icon area stays blank until the image arrives.
                Glide.with(getContext()).load(item?.getIcon()).into(holder?.getView(R.id.vmenu_ico) as ImageView?)
            }
        }
    }
}
