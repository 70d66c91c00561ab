/*
 * Links the task-list screen and its presenter: the presenter fetches all reward tasks and hands
 * them to the view's showTasks.
 */
package anda.travel.driver.module.task;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.TaskEntity;

import java.util.List;

public interface TaskListContract {
    interface View extends IBaseView<Presenter> {

        void showTasks(List<TaskEntity> list);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Takes no arguments; the result comes back asynchronously through View.showTasks.
         */
        void loadTasks();
    }
}
