/*
 * Shows a dialog that cannot be cancelled, listing five fixed permission tips (icon, title,
 * subtitle) in a two-column grid, and reports a tap on the tv_call view to the caller. The
 * constructor builds the list, binds it through PermissionTipItemAdapter and wires the tap.
 * dismissAndNotify closes the dialog before invoking the callback.
 */
package anda.travel.view.dialog;

import anda.travel.base.R;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能使用提示
 */
public class PermissionTipDialog extends Dialog {

    private PermissionTipItemAdapter adapter;
    private RecyclerView recyclerView;

    public interface OnClickListener {
        void onclick();
    }

    /**
     * The listener is only used when tv_call is tapped, so a null listener fails then, not here.
     */
    public PermissionTipDialog(Context context, final OnClickListener listener) {
        super(context, R.style.alert_dialog);
        // Must run before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.dialog_permission);
        List<PermissionTipItemEntity> list = new ArrayList<>();
        list.add(new PermissionTipItemEntity(R.drawable.ic_permission_location, "定位", "获取附近乘客"));
        list.add(new PermissionTipItemEntity(R.drawable.ic_permission_storage, "存储", "存储业务数据"));
        list.add(new PermissionTipItemEntity(R.drawable.ic_permission_phone, "状态", "进行体现"));
        list.add(new PermissionTipItemEntity(R.drawable.ic_permission_call, "拨号", "联系乘客"));
        list.add(new PermissionTipItemEntity(R.drawable.ic_permission_camera, "拍照", "上传资料"));
        recyclerView = findViewById(R.id.recycler_view);
        // With span count 2, the five entries fill rows of 2, 2 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new PermissionTipItemAdapter(context, list, R.layout.item_permission_dialog);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_call).setOnClickListener(v -> dismissAndNotify(listener, v));
        // With both flags false, neither the back key nor an outside touch closes the dialog, so
        // tv_call is the only way out this class provides.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void dismissAndNotify(OnClickListener listener, View v) {
        dismiss();
        listener.onclick();
    }
}
