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
     * The id prefix is vmenu_, matching the row layout passed in as layoutId.
     */
    override fun onBind(holder: SuperViewHolder?, viewType: Int, layoutPosition: Int, item: UserCenterMenuEntity.MenusBean?) {
        holder?.setText(R.id.vmenu_content, item?.getName())
        // 按菜单编码选择默认图标
        when (item?.getCode()) {
            "myWallet"                          -> {
                // Each known code is paired with one bundled drawable. The codes are matched
                // exactly, case included.
                Glide.c(getContext()).a(item?.getIcon()).d(R.drawable.ic_usercenter_wallet).a(holder?.getView(R.id.vmenu_ico) as ImageView?)
            }
            "helpCenter"                        -> {
                Glide.c(getContext()).a(item?.getIcon()).d(R.drawable.ic_usercenter_help).a(holder?.getView(R.id.vmenu_ico) as ImageView?)
            }
            "evaluation"                        -> {
                Glide.c(getContext()).a(item?.getIcon()).d(R.drawable.ic_usercenter_evaluate).a(holder?.getView(R.id.vmenu_ico) as ImageView?)
            }
            "systemMsg"                         -> {
                Glide.c(getContext()).a(item?.getIcon()).d(R.drawable.ic_usercenter_notice).a(holder?.getView(R.id.vmenu_ico) as ImageView?)
            }
            "setUp"                             -> {
                Glide.c(getContext()).a(item?.getIcon()).d(R.drawable.ic_usercenter_setting).a(holder?.getView(R.id.vmenu_ico) as ImageView?)
            }
            "serviceOnline"                     -> {
                Glide.c(getContext()).a(item?.getIcon()).d(R.drawable.ic_usercenter_service).a(holder?.getView(R.id.vmenu_ico) as ImageView?)
            }
            else                                -> {
                // Any code not listed above, or a null item, uses only the item's icon with no
                // bundled drawable.
                Glide.c(getContext()).a(item?.getIcon()).a(holder?.getView(R.id.vmenu_ico) as ImageView?)
            }
        }
    }
}
