/*
 * Binds each MenusBean into one cell of the horizontal menu. The name goes into the text view, and
 * Glide loads the icon into the image view. For three known codes, a bundled drawable is used as
 * the placeholder.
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
 * 水平菜单
 * */
class HorizontalMenuAdapter(
    context: Context?,
    list: MutableList<UserCenterMenuEntity.MenusBean>?,
    layoutId: Int
) : SuperAdapter<UserCenterMenuEntity.MenusBean>(context, list, layoutId)
{
    override fun onBind(holder: SuperViewHolder?, viewType: Int, layoutPosition: Int, item: UserCenterMenuEntity.MenusBean?) {
        holder?.setText(R.id.hmenu_content, item?.getName())
        // 按菜单编码选择默认图标
        when (item?.getCode()) {
            "assessStats"                       -> {
                // The placeholder stays visible while the icon loads and stands in when the icon
                // model is null.
                Glide.with(getContext()).load(item?.getIcon()).placeholder(R.drawable.ic_usercenter_assessment).into(holder?.getView(R.id.hmenu_ico) as ImageView?)
            }
            "drvCode"                           -> {
                Glide.with(getContext()).load(item?.getIcon()).placeholder(R.drawable.ic_usercenter_code).into(holder?.getView(R.id.hmenu_ico) as ImageView?)
            }
            "inviteShare"                       -> {
                Glide.with(getContext()).load(item?.getIcon()).placeholder(R.drawable.ic_usercenter_invite).into(holder?.getView(R.id.hmenu_ico) as ImageView?)
            }
            else                                -> {
                // Unknown or null codes, including a null item, load with no placeholder, so the
                // image shows nothing until the icon arrives.
                Glide.with(getContext()).load(item?.getIcon()).into(holder?.getView(R.id.hmenu_ico) as ImageView?)
            }
        }
    }
}
