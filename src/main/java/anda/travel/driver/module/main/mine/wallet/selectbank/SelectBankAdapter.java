/*
 * Lists banks by name only, one item_select_bank row each. It starts from an empty list that is
 * filled later through the SuperAdapter methods.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.BankEntity;

import android.content.Context;

import java.util.ArrayList;

public class SelectBankAdapter extends SuperAdapter<BankEntity> {

    public SelectBankAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_select_bank);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BankEntity item) {
        holder.setText(R.id.tv_bank_name, item.getBankName());
    }
}
