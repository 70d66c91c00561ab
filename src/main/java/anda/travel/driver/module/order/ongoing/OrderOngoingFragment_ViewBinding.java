/*
 * Wires OrderOngoingFragment's view fields and click handling to an inflated layout using
 * ButterKnife helpers, then undoes it. The constructor looks up each view by id in the source view
 * and stores it in the matching field of the fragment. For twelve clickable views it installs a
 * debouncing listener that forwards to the fragment's single onClick(View), and it keeps those
 * views in private fields here. unbind() must be called once, after the constructor, to null the
 * fragment's fields, detach the listeners and drop the fragment reference.
 */
package anda.travel.driver.module.order.ongoing;

import anda.travel.driver.R;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.driver.widget.layout.BaseLinearLayout;
import anda.travel.driver.widget.slide.SlideView;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderOngoingFragment_ViewBinding<T extends OrderOngoingFragment> implements Unbinder {
    /**
     * The fragment being bound; it becomes null once unbind has run, which is how a second unbind
     * is detected.
     */
    protected T target;
    /**
     * The twelve View fields keep the clickable views so unbind can remove their listeners even
     * after the fragment's own fields are nulled; four of them (navigate, phone, traffic,
     * location) have no matching fragment field at all.
     */
    private View tvTopStartView;
    private View tvTopEndView;
    private View tvLateView;
    private View tvPriceView;
    private View tvEmulatorView;
    private View tvBreakView;
    private View layNewChatMsgView;
    private View layChatView;
    private View layNavigateView;
    private View layPhoneView;
    private View ivTrafficView;
    private View ivLocationView;
    /**
     * Runs on the main thread after source's layout exists. Every lookup is required, so a missing
     * id or a view of the wrong class throws IllegalStateException naming the field from the
     * description string, and the fragment is left only partly bound.
     */
    @UiThread
    public OrderOngoingFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        View view;
        // A view that is both a field and a click target is found as a plain View first, then cast
        // into the field, kept here, and given a listener. The description names both bindings so
        // an error says which one failed.
        view = Utils.findRequiredView(source, R.id.tv_top_start, "field 'mTvTopStart' and method 'onClick'");
        target.mTvTopStart = Utils.castView(view, R.id.tv_top_start, "field 'mTvTopStart'", TextView.class);
        tvTopStartView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
        // thread, then calls doClick. Every click target here forwards to the same
        // target.onClick(v), so the fragment has to tell them apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_end, "field 'mTvTopEnd' and method 'onClick'");
        target.mTvTopEnd = Utils.castView(view, R.id.tv_top_end, "field 'mTvTopEnd'", TextView.class);
        tvTopEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvPassengerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_passenger_avatar, "field 'mIvPassengerAvatar'", CircleImageView.class);
        target.mTvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'mTvPassengerName'", TextView.class);
        target.mTvTopMore = Utils.findRequiredViewAsType(source, R.id.tv_top_more, "field 'mTvTopMore'", TextView.class);
        target.mTvTopPhone = Utils.findRequiredViewAsType(source, R.id.tv_top_phone, "field 'mTvTopPhone'", TextView.class);
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mLayoutSub = Utils.findRequiredViewAsType(source, R.id.layout_sub, "field 'mLayoutSub'", LinearLayout.class);
        target.mLayoutLate = Utils.findRequiredViewAsType(source, R.id.layout_late, "field 'mLayoutLate'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_late, "field 'mTvLate' and method 'onClick'");
        target.mTvLate = Utils.castView(view, R.id.tv_late, "field 'mTvLate'", TextView.class);
        tvLateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onClick'");
        target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        tvPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_emulator, "field 'mTvEmulator' and method 'onClick'");
        // mTvEmulator and mTvBreak are cast to Button rather than TextView, so the layout must
        // declare these ids as Button or a subclass, or binding throws.
        target.mTvEmulator = Utils.castView(view, R.id.tv_emulator, "field 'mTvEmulator'", Button.class);
        tvEmulatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_break, "field 'mTvBreak' and method 'onClick'");
        target.mTvBreak = Utils.castView(view, R.id.tv_break, "field 'mTvBreak'", Button.class);
        tvBreakView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.lay_newchatmsg, "field 'mLayNewChatMsg' and method 'onClick'");
        target.mLayNewChatMsg = Utils.castView(view, R.id.lay_newchatmsg, "field 'mLayNewChatMsg'", LinearLayout.class);
        layNewChatMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fields without click handling use findRequiredViewAsType, which finds and casts in one
        // call.
        target.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'mTvMsgContent'", TextView.class);
        target.mTvNewMsgNotice = Utils.findRequiredViewAsType(source, R.id.tv_newmsg, "field 'mTvNewMsgNotice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_chat, "field 'mLayChat' and method 'onClick'");
        target.mLayChat = Utils.castView(view, R.id.lay_chat, "field 'mLayChat'", FrameLayout.class);
        layChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mShadowLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_top, "field 'mShadowLayout'", BaseLinearLayout.class);

        target.tvCarpool = Utils.findRequiredViewAsType(source,R.id.tv_carpool,"field 'tvCarpool'", TextView.class);
        // From here on the views get a click handler only. They live only in this object's fields,
        // so the fragment sees them just as the v passed to onClick.
        view = Utils.findRequiredView(source, R.id.lay_navigate, "method 'onClick'");
        layNavigateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_phone, "method 'onClick'");
        layPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_traffic, "method 'onClick'");
        ivTrafficView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
        ivLocationView = view;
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
        // A null target means unbind already ran, so a second call fails here instead of touching
        // cleared views.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The fragment fields are nulled first; after unbind the fragment must not use any of
        // these views.
        target.mSlideView = null;
        target.mHeadView = null;
        target.mTvTopStart = null;
        target.mTvTopEnd = null;
        target.mIvPassengerAvatar = null;
        target.mTvPassengerName = null;
        target.mTvTopMore = null;
        target.mTvTopPhone = null;
        target.mTvLeft = null;
        target.mTvRight = null;
        target.mLayoutSub = null;
        target.mLayoutLate = null;
        target.mTvLate = null;
        target.mTvPrice = null;
        target.mTvEmulator = null;
        target.mTvBreak = null;
        target.mLayNewChatMsg = null;
        target.mTvMsgContent = null;
        target.mTvNewMsgNotice = null;
        target.mLayChat = null;
        target.mShadowLayout = null;
        target.tvCarpool = null;
        // Each listener is an anonymous class holding the final target, so removing it is what
        // breaks the reference from the view back to the fragment; the kept view reference is then
        // dropped as well.
        tvTopStartView.setOnClickListener(null);
        tvTopStartView = null;
        tvTopEndView.setOnClickListener(null);
        tvTopEndView = null;
        tvLateView.setOnClickListener(null);
        tvLateView = null;
        tvPriceView.setOnClickListener(null);
        tvPriceView = null;
        tvEmulatorView.setOnClickListener(null);
        tvEmulatorView = null;
        tvBreakView.setOnClickListener(null);
        tvBreakView = null;
        layNewChatMsgView.setOnClickListener(null);
        layNewChatMsgView = null;
        layChatView.setOnClickListener(null);
        layChatView = null;
        layNavigateView.setOnClickListener(null);
        layNavigateView = null;
        layPhoneView.setOnClickListener(null);
        layPhoneView = null;
        ivTrafficView.setOnClickListener(null);
        ivTrafficView = null;
        ivLocationView.setOnClickListener(null);
        ivLocationView = null;
        // Clearing target last marks the binding as cleared for the check at the top of this
        // method.
        this.target = null;
    }
}
