/*
 * Fetches the reward task list from UserRepository and passes it to the view. Failures are turned
 * into the shared network-error message.
 */
package anda.travel.driver.module.task;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class TaskListPresenter extends BasePresenter implements TaskListContract.Presenter {

    private final TaskListContract.View view;
    private final UserRepository userRepository;

    @Inject
    public TaskListPresenter(TaskListContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadTasks() {
        // The subscription is kept in the inherited subscriptions collection. Each call starts a
        // new request, because loadTasks runs whenever the list screen's hook fires.
        subscriptions.add(userRepository.reqTaskList()
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showTasks,
                        e -> showNetworkError(e, R.string.network_error, view, userRepository)));
    }
}
