/*
 * Each check() call subscribes to userRepository.listenerCheck with a loading indicator around it.
 * Success goes through onChecked, while failure shows a network-error text both in the verdict
 * line and through the inherited showNetworkError.
 */
package anda.travel.driver.module.main.mine.help.check;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.ListenerCheckEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

/**
 * 听单自检：以服务端所见的状态为准，并据此同步本地的出车状态
 */
public class ListenerCheckPresenter extends BasePresenter implements ListenerCheckContract.Presenter {

    private final ListenerCheckContract.View view;
    private final UserRepository userRepository;
    private final DutyRepository dutyRepository;

    @Inject
    public ListenerCheckPresenter(ListenerCheckContract.View view, UserRepository userRepository,
                                  DutyRepository dutyRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.dutyRepository = dutyRepository;
    }

    @Override
    public void check() {
        // The subscription is added to the inherited subscriptions. doAfterTerminate hides the
        // loading view after either outcome, once the subscriber callback has run.
        subscriptions.add(userRepository.listenerCheck()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(this::onChecked, e -> {
                    view.showCheckFailed(view.getContext().getString(R.string.network_error));
                    showNetworkError(e, R.string.network_error, view, userRepository);
                }));
    }

    private void onChecked(ListenerCheckEntity result) {
        // The duty flag is stored before the view updates, so anything that reads DutyRepository
        // during showCheckResult already sees the server's value.
        dutyRepository.setIsOnDuty(result.onDuty);
        view.showCheckResult(result);
    }
}
