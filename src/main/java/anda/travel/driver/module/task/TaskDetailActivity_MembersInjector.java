/*
 * Fills a TaskDetailActivity's presenter field from a provider. This lets a component complete the
 * activity's injection when its inject method is called.
 */
package anda.travel.driver.module.task;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetailActivity_MembersInjector implements MembersInjector<TaskDetailActivity> {
    /**
     * Asked once per injectMembers call to obtain the presenter.
     */
    private final Provider<TaskDetailPresenter> presenterProvider;

    public TaskDetailActivity_MembersInjector(Provider<TaskDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TaskDetailActivity> create(Provider<TaskDetailPresenter> presenterProvider) {
        return new TaskDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TaskDetailActivity instance) {
        // Overwrites whatever presenter the field held with the provider's current value.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the package-private field directly, so this type must stay in TaskDetailActivity's
     * package.
     */
    public static void injectPresenter(TaskDetailActivity instance, TaskDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
