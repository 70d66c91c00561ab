/*
 * A ScrollView that shows a footer row at the bottom of its single child and asks a listener for
 * more data once a drag reaches the end. The footer is inflated and appended to the child on the
 * first measure. Until then it is null, and every footer method does nothing. onTouchEvent shows
 * the footer with the loading hint and schedules onLoadMore after the delay. The caller then hides
 * the footer, shows loading again, or shows the no-more hint through the public methods.
 */
package anda.travel.driver.widget;

import anda.travel.driver.R;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 自定义具备上拉加载更多功能的ScrollView(带footview)
 */
public class XScrollView extends ScrollView {

    /**
     * Bound to the looper of the constructing thread, normally the main thread, so onLoadMore runs
     * on that thread.
     */
    private Handler handler = new Handler();
    //布局样式
    private View footerView;
    //显示的文字
    private TextView hintText;
    //标记是否添加footer
    private boolean footerAdded;

    private XScrollViewListener listener;

    // 延迟800毫秒处理加载更多事件
    private final int loadDelay = 800;

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measure runs many times, but the flag makes the footer get added only once. The child
        // must exist by the first measure.
        if (!footerAdded) {
            footerAdded = true;
            addFooter();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Counts as the bottom when the child's height fits within the scroll position plus
            // the viewport. Requiring scrollY > 0 keeps content that cannot scroll from
            // triggering. Each such MOVE replaces the callback an earlier one left pending, so a
            // drag runs onLoadMore once.
            if (getScrollY() > 0 && getChildAt(0).getMeasuredHeight() <= getScrollY() + getHeight()) {
                if (footerView != null) {
                    footerView.setVisibility(View.VISIBLE);
                    hintText.setText(getContext().getResources().getString(R.string.loading));
                }
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the delayed task runs, not when it is posted.
                        if (listener != null) {
                            listener.onLoadMore();
                        }
                    }
                }, loadDelay);
            }
        }
        return super.onTouchEvent(event);
    }

    //设置加载更多监听
    public void setXScrollViewListener(XScrollViewListener l) {
        this.listener = l;
    }


    //设置底部View
    public void addFooter() {
        // getChildAt(0) must be a ViewGroup, and the footer is placed after its last child.
        // Calling this directly adds another footer and replaces the field.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.view_xscrollview_footer, null);
        footerView.setVisibility(View.GONE);
        hintText = footerView.findViewById(R.id.hint);
        ViewGroup layout = (ViewGroup) getChildAt(0);
        layout.addView(footerView, layout.getChildCount());
    }

    //设置是否显示加载更多的提示语句
    public void setPullLoadEnable(boolean enable) {
        // Before the first measure the footer is null and this does nothing, so a value set that
        // early is not applied later.
        if (enable && footerView != null) {
            footerView.setVisibility(View.VISIBLE);
            hintText.setText(getContext().getResources().getString(R.string.loading));
        } else if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }
    }

    public void hideFooter() {
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * A later drag to the bottom switches this footer back to the loading text.
     */
    public void showNoMoreHint() {
        if (footerView != null) {
            footerView.setVisibility(View.VISIBLE);
            hintText.setText(getContext().getResources().getString(R.string.no_more));
        }
    }

    public interface XScrollViewListener {
        void onLoadMore();//加载更多数据
    }
}
