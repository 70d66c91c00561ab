/*
 * Loads a single reward task from UserRepository and passes it to the view. Failures are turned
 * into the shared network-error message.
 */
package anda.travel.driver.module.task;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class TaskDetailPresenter extends BasePresenter implements TaskDetailContract.Presenter {

    /**
     * Supplied by the screen's module, so this is the activity that built the component.
     */
    private final TaskDetailContract.View view;
    private final UserRepository userRepository;

    @Inject
    public TaskDetailPresenter(TaskDetailContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadTask(String taskUuid) {
        // The subscription goes into the inherited subscriptions collection so it is tracked with
        // the presenter's other work. On success the entity is passed straight to showTask. On
        // error, showNetworkError gets the network_error string along with the view and
        // repository.
        subscriptions.add(userRepository.reqTaskDetail(taskUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showTask,
                        e -> showNetworkError(e, R.string.network_error, view, userRepository)));
    }
}
