/*
 * Binds the manual price input screen's views into the activity's fields. Only the phone and rule
 * views get click handlers; both forward to the activity's onClick, and the rest are plain
 * lookups. The constructor expects the inflated layout on the UI thread. unbind may run once; it
 * nulls every field and removes the two listeners.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;
import anda.travel.driver.widget.PlusMinusView;
import anda.travel.driver.widget.slide.SlideView;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PriceInputActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; cleared at the start of unbind, which turns a repeated unbind into an
     * exception.
     */
    private PriceInputActivity target;

    /**
     * Kept only so unbind can remove the phone click listener.
     */
    private View phoneView;

    /**
     * Kept only so unbind can remove the rule click listener.
     */
    private View ruleView;

    @UiThread
    public PriceInputActivity_ViewBinding(final PriceInputActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field when the id is missing or
        // the view has another type, so the layout and the field types must stay in step.
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        // The description names both field and method because this view backs a field and the
        // click handler.
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onClick'");
        target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
        phoneView = view;
        // Debounced, so rapid repeated taps reach onClick once rather than several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The three fee counters bound here are the views the activity reads its fee values from.
        target.mPmHighway = Utils.findRequiredViewAsType(source, R.id.pm_highway, "field 'mPmHighway'", PlusMinusView.class);
        target.mPmBridge = Utils.findRequiredViewAsType(source, R.id.pm_bridge, "field 'mPmBridge'", PlusMinusView.class);
        target.mPmParking = Utils.findRequiredViewAsType(source, R.id.pm_parking, "field 'mPmParking'", PlusMinusView.class);
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onClick'");
        target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
        target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceInputActivity target = this.target;
        // A repeated unbind throws instead of silently returning.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's fields are null, so any later use of them fails.
        target.mHeadView = null;
        target.mIvAvatar = null;
        target.mIvPhone = null;
        target.mTvInfo = null;
        target.mRecyclerView = null;
        target.mPmHighway = null;
        target.mPmBridge = null;
        target.mPmParking = null;
        target.mEtPrice = null;
        target.mTvPrice = null;
        target.mTvRule = null;
        target.mTvStart = null;
        target.mTvEnd = null;
        target.mSlideView = null;

        // Listeners are removed through the saved references, since the fields holding the same
        // views were already cleared.
        phoneView.setOnClickListener(null);
        phoneView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
    }
}
