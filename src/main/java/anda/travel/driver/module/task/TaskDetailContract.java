/*
 * Links the task-detail screen and its presenter: the presenter loads a task by uuid and hands the
 * result to the view's showTask.
 */
package anda.travel.driver.module.task;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.TaskEntity;

public interface TaskDetailContract {
    interface View extends IBaseView<Presenter> {

        void showTask(TaskEntity task);
    }

    interface Presenter extends IBasePresenter {

        /**
         * The result arrives asynchronously through View.showTask, not as a return value.
         */
        void loadTask(String taskUuid);
    }
}
