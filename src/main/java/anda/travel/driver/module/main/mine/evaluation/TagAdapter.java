/*
 * Shows a list of tags, one row per TagVO, with only the title filled into the row's single text
 * view from item_tag.
 */
package anda.travel.driver.module.main.mine.evaluation;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.module.vo.TagVO;

import android.content.Context;

import java.util.ArrayList;

public class TagAdapter extends SuperAdapter<TagVO> {

    public TagAdapter(Context context) {
        // The backing list starts empty, so rows exist only after tags are supplied.
        super(context, new ArrayList<>(), R.layout.item_tag);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TagVO item) {
        holder.setText(R.id.tv_title, item.title);
    }
}
