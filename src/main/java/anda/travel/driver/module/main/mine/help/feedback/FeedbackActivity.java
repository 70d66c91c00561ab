/*
 * Shows a driver's submitted feedback as a paged list and lets them send new feedback text. The
 * activity binds its views, sets up listeners, then injects a FeedbackPresenter whose view is this
 * activity, and asks for page 1. Swipe refresh, load more from the scroll view and a successful
 * submit set pageNumber and listMode. The presenter's callbacks then read these to decide whether
 * a page replaces the list or extends it, or whether a failed page must be rolled back.
 */
package anda.travel.driver.module.main.mine.help.feedback;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.main.mine.help.feedback.dagger.DaggerFeedbackComponent;
import anda.travel.driver.module.main.mine.help.feedback.dagger.FeedbackModule;
import anda.travel.driver.module.vo.FeedbackVO;
import anda.travel.driver.widget.XScrollView;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity implements FeedbackContract.View,
        XScrollView.XScrollViewListener, SwipeRefreshLayout.OnRefreshListener, TextWatcher {

    @Inject
    FeedbackPresenter presenter;

    FeedbackAdapter adapter;
    LinearLayoutManager layoutManager;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.btn_push)
    Button btn_push;

    @BindView(R.id.tv_account)
    TextView tv_account;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.scroll_view)
    XScrollView scroll_view;

    /**
     * listMode holds one of these two values; showFeedbacks and showFeedbacksFailed branch on it.
     */
    final int refreshMode = 0;
    final int loadMoreMode = 1;

    int listMode = refreshMode;
    /**
     * Pages start at 1. Refresh and a successful submit reset the page to 1, load more adds 1, and
     * a load more that fails takes the 1 back.
     */
    int pageNumber = 1;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_tag)
    TextView mTvTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        // The views are set up before injection, but the presenter field stays null until inject
        // returns, so loadFeedbacks must come after the builder chain.
        initViews();

        DaggerFeedbackComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new FeedbackModule(this))
                .build()
                .inject(this);

        presenter.loadFeedbacks(pageNumber);
    }

    private void initViews() {
        swipe_refresh_layout.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.colorPrimary));
        swipe_refresh_layout.setOnRefreshListener(this);

        // add scroll listener for LOAD MORE
        scroll_view.setXScrollViewListener(this);
        // The activity itself watches the text to update the character counter; a second watcher
        // below turns the send button on and off.
        et_content.addTextChangedListener(this);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);

        adapter = new FeedbackAdapter(this);
        recycler_view.setAdapter(adapter);
        // With nested scrolling off, the list scrolls with the outer XScrollView rather than on
        // its own.
        recycler_view.setNestedScrollingEnabled(false);


        //Button 禁用缺省
        btn_push.setEnabled(false);
        et_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any non-empty text enables sending, and clearing the field, as showPushSuccess
                // does, disables it again.
                if (s.length() > 0) btn_push.setEnabled(true);
                else btn_push.setEnabled(false);


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.btn_push)
    public void onClick(View view) {

        if (view.getId() == R.id.btn_push) {
            // Taps that isFastClick flags as too quick are dropped, so one press does not submit
            // the same text twice.
            if (isFastClick()) {
                return;
            }
            presenter.submitFeedback(et_content.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: 37 characters show 37/100 in grey, and a length of 100 or more turns the
        // counter red.
        tv_account.setText(s.length() + "/100");
        if (s.length() >= 100) {
            tv_account.setTextColor(getResources().getColor(R.color.red));
        } else
            tv_account.setTextColor(getResources().getColor(R.color.color_text_grey));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void showFeedbacks(List<FeedbackVO> list) {
        swipe_refresh_layout.setRefreshing(false);
        scroll_view.hideFooter();

        // Made visible first so that load-more pages keep it shown; only refresh mode may hide it.
        mTvTag.setVisibility(View.VISIBLE);
        if (listMode == refreshMode) {
            // An empty or null first page hides the tag, and the list is replaced with whatever
            // came back.
            int visibility = list == null || list.size() == 0 ? View.GONE : View.VISIBLE;
            mTvTag.setVisibility(visibility);
            adapter.setAll(list);
        } else {
            adapter.addAll(list);
            // An empty later page means the list has ended, so the footer shows a no-more hint.
            if (list == null || list.isEmpty()) scroll_view.showNoMoreHint();
        }
    }

    @Override
    public void showPushSuccess() {


        toast(getResources().getString(R.string.push_success));
        et_content.setText("");
        // The list is cleared before reloading, so the new entry appears in a list rebuilt from
        // page 1.
        adapter.clearAll();

        listMode = refreshMode;
        pageNumber = 1;
        presenter.loadFeedbacks(pageNumber);
    }

    @Override
    public void showError(int returnCode, String message) {
        toast(message);
    }

    @Override
    public void showFeedbacksFailed() {
        // Example: load more asked for page 3 and failed, so pageNumber returns to 2 and the next
        // load more asks for 3 again. A failed refresh leaves the page at 1.
        if (listMode == loadMoreMode && pageNumber > 1) pageNumber -= 1;
    }

    @Override
    public void onRefresh() {
        listMode = refreshMode;
        pageNumber = 1;
        presenter.loadFeedbacks(pageNumber);
    }

    @Override
    public void onLoadMore() {
        listMode = loadMoreMode;
        pageNumber += 1;
        presenter.loadFeedbacks(pageNumber);
    }

    public boolean isLoading() {
        return false;
    }
}
