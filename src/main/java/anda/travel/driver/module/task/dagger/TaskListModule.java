/*
 * Supplies the task-list view to the injection graph, so TaskListPresenter's constructor receives
 * the activity that created this module.
 */
package anda.travel.driver.module.task.dagger;

import anda.travel.driver.module.task.TaskListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskListModule {

    private final TaskListContract.View view;

    /**
     * Keeps the activity as a final field and returns it unchanged on every request.
     */
    public TaskListModule(TaskListContract.View view) {
        this.view = view;
    }

    @Provides
    TaskListContract.View provideView() {
        return view;
    }
}
