/*
 * Recycler adapter for AddressVO rows. It starts with an empty list and shows each item's address
 * and address detail.
 */
package anda.travel.driver.module.order.address;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.utils.TypeUtil;

import android.content.Context;

import java.util.ArrayList;

public class ChangeAddrAdapter extends SuperAdapter<AddressVO> {

    public ChangeAddrAdapter(Context context, int layoutId) {
        super(context, new ArrayList<>(), layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AddressVO item) {
        // Fills only the tv_addr and tv_detail views of the row; other views in the layout keep
        // what the layout gives them.
        holder.setText(R.id.tv_addr, TypeUtil.getValue(item.getAddress()))
                .setText(R.id.tv_detail, TypeUtil.getValue(item.getAddressDetail()));
    }
}
