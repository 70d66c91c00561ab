/*
 * Fills a TaskListActivity's presenter field from a provider. This lets a component complete the
 * activity's injection when its inject method is called.
 */
package anda.travel.driver.module.task;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListActivity_MembersInjector implements MembersInjector<TaskListActivity> {
    /**
     * Asked once per injectMembers call to obtain the presenter.
     */
    private final Provider<TaskListPresenter> presenterProvider;

    public TaskListActivity_MembersInjector(Provider<TaskListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TaskListActivity> create(Provider<TaskListPresenter> presenterProvider) {
        return new TaskListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TaskListActivity instance) {
        // Overwrites the activity's presenter with the provider's current value.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the package-private field directly, so this type must stay in TaskListActivity's
     * package.
     */
    public static void injectPresenter(TaskListActivity instance, TaskListPresenter presenter) {
        instance.presenter = presenter;
    }
}
