/*
 * Binds the price detail screen's views into the activity's fields, and sends clicks on the rule
 * and close views to the activity's onClick. References to those two views are kept so unbind can
 * drop their listeners. The constructor expects the inflated layout on the UI thread. unbind may
 * run only once; it clears the fields and listeners so nothing reaches the views through this
 * object afterwards.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PriceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private PriceDetailActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View ruleView;

    private View closeView;

    @UiThread
    public PriceDetailActivity_ViewBinding(final PriceDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description names
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onClick'");
        target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
        ruleView = view;
        // The debouncing listener drops clicks that arrive in quick succession before forwarding
        // to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These checks also fail when the found view is not of the given type, so layout and field
        // types must stay in step.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRule = null;
        target.mIvClose = null;
        target.mRecyclerView = null;
        target.mTvPrice = null;

        // Listeners are removed through the saved references, because the fields were already
        // nulled.
        ruleView.setOnClickListener(null);
        ruleView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
