/*
 * Binds and releases OrderExtraFragment's two text views by id. The constructor finds each
 * required view in the inflated layout and assigns it to the fragment's field, and unbind sets
 * both fields back to null.
 */
package anda.travel.driver.module.order.popup;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * 额外费用
 */
public class OrderExtraFragment_ViewBinding<T extends OrderExtraFragment> implements Unbinder {

    /**
     * 绑定的目标
     */
    protected T target;

    /**
     * findRequiredViewAsType throws if the id is absent from the layout or the view is not a
     * TextView, and the message names the field.
     */
    @UiThread
    public OrderExtraFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvDispatchFare = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_fare,
                "field 'mTvDispatchFare'", TextView.class);
        target.mTvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tv_leave_message,
                "field 'mTvLeaveMessage'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws, because the first one sets target to null at its end.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTvDispatchFare = null;
        target.mTvLeaveMessage = null;

        this.target = null;
    }
}
