/*
 * Binds FeedbackActivity's fields to views found in a source view, routes clicks on the push
 * button to the activity's onClick, and clears all of it again in unbind. The one-argument
 * constructor uses the window's decor view as that source. Each lookup throws if the id is missing
 * or the view has the wrong type. The button's listener is a debouncing one, so rapid repeat
 * clicks are ignored.
 */
package anda.travel.driver.module.main.mine.help.feedback;

import anda.travel.driver.R;
import anda.travel.driver.widget.XScrollView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View viewPush;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        // The button is looked up once, and that one view is used both for the field cast and for
        // the listener.
        view = Utils.findRequiredView(source, R.id.btn_push, "field 'btn_push' and method 'onClick'");
        target.btn_push = Utils.castView(view, R.id.btn_push, "field 'btn_push'", Button.class);
        viewPush = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", XScrollView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_content = null;
        target.btn_push = null;
        target.tv_account = null;
        target.swipe_refresh_layout = null;
        target.scroll_view = null;
        target.recycler_view = null;
        target.mTvTag = null;

        // Removing the listener drops the anonymous listener's hold on the activity, which it
        // captured as target.
        viewPush.setOnClickListener(null);
        viewPush = null;
    }
}
