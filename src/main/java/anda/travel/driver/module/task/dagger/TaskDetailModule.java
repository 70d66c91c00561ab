/*
 * Supplies the task-detail view to the injection graph, so TaskDetailPresenter's constructor
 * receives the activity that created this module.
 */
package anda.travel.driver.module.task.dagger;

import anda.travel.driver.module.task.TaskDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskDetailModule {

    private final TaskDetailContract.View view;

    /**
     * Keeps the activity as a final field and returns it unchanged on every request.
     */
    public TaskDetailModule(TaskDetailContract.View view) {
        this.view = view;
    }

    @Provides
    TaskDetailContract.View provideView() {
        return view;
    }
}
