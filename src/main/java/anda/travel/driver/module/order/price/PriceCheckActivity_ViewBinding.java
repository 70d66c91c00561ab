/*
 * Wires PriceCheckActivity's layout into its fields and click handling. The constructor looks up
 * each required view in source by resource id, casts it to the field's type and assigns it. It
 * also attaches a debouncing listener that forwards clicks on the phone, rule, error and
 * input-price views to target.onClick. The binding keeps those four clickable views so that unbind
 * can detach their listeners, then nulls every bound field and its own target. Construction must
 * run on the UI thread, and unbind may succeed only once per binding.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PriceCheckActivity_ViewBinding<T extends PriceCheckActivity> implements Unbinder {
    protected T target;

    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    private View phoneView;

    private View ruleView;

    private View errorView;

    private View inputPriceView;

    @UiThread
    public PriceCheckActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mPmHighway = Utils.findRequiredViewAsType(source, R.id.pm_highway, "field 'mPmHighway'", PlusMinusView.class);
        target.mPmBridge = Utils.findRequiredViewAsType(source, R.id.pm_bridge, "field 'mPmBridge'", PlusMinusView.class);
        target.mPmParking = Utils.findRequiredViewAsType(source, R.id.pm_parking, "field 'mPmParking'", PlusMinusView.class);
        target.mTvInputPrice = Utils.findRequiredViewAsType(source, R.id.tv_input_price, "field 'mTvInputPrice'", TextView.class);
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        // The view is looked up once as a plain View, so the same object is both cast into
        // mIvPhone and given the listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onClick'");
        target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
        phoneView = view;
        // Quick repeated taps are debounced into a single call. All four views share
        // target.onClick, which receives the clicked view as v to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onClick'");
        target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'mTvError' and method 'onClick'");
        target.mTvError = Utils.castView(view, R.id.tv_error, "field 'mTvError'", TextView.class);
        errorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
        // input_price has no matching field in the activity: only its click handler is bound, and
        // the view is held just for unbind.
        view = Utils.findRequiredView(source, R.id.input_price, "method 'onClick'");
        inputPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, any activity code that reads these fields gets null instead of a view.
        target.mPmHighway = null;
        target.mPmBridge = null;
        target.mPmParking = null;
        target.mTvInputPrice = null;
        target.mHeadView = null;
        target.mIvAvatar = null;
        target.mTvInfo = null;
        target.mIvPhone = null;
        target.mTvPrice = null;
        target.mRecyclerView = null;
        target.mTvRule = null;
        target.mTvError = null;
        target.mSlideView = null;
        target.mTvStart = null;
        target.mTvEnd = null;

        // Each listener is removed before its reference is dropped, so a view that outlives this
        // binding no longer reaches the activity through its anonymous listener.
        phoneView.setOnClickListener(null);
        phoneView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        errorView.setOnClickListener(null);
        errorView = null;
        inputPriceView.setOnClickListener(null);
        inputPriceView = null;

        // Clearing target last is what marks the binding as spent for the check at the top of
        // unbind.
        this.target = null;
    }
}
