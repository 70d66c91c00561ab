/*
 * Loads platform notices from UserRepository for the notice list screen and passes them to the
 * view. Failures are sent to the inherited network-error handling.
 */
package anda.travel.driver.module.notice.list;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class NoticeListPresenter extends BasePresenter implements NoticeListContract.Presenter {

    private final NoticeListContract.View view;
    private final UserRepository userRepository;

    @Inject
    public NoticeListPresenter(NoticeListContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadNotices() {
        // Always requests page 1, so only the first page is ever loaded; the subscription is held
        // in the inherited subscriptions.
        subscriptions.add(userRepository.reqNoticeList(1)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showNotices,
                        e -> showNetworkError(e, R.string.network_error, view, userRepository)));
    }
}
