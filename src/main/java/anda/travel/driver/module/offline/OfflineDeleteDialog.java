/*
 * Deletion confirm dialog. It is closed before the caller's listener runs, so the listener always
 * sees a dismissed dialog. The listener must be non-null because both buttons call it.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.R;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 删除离线地图的确认框；点删除或取消都会关闭，点击事件交给调用方按 id 区分
 */
public class OfflineDeleteDialog extends Dialog {

    public OfflineDeleteDialog(Context context, View.OnClickListener listener) {
        super(context);
        setContentView(R.layout.dialog_offline_delete);
        View.OnClickListener dismissing = v -> {
            dismiss();
            listener.onClick(v);
        };
        findViewById(R.id.tv_delete).setOnClickListener(dismissing);
        findViewById(R.id.tv_cancel).setOnClickListener(dismissing);
    }
}
