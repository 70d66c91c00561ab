/*
 * Sets the presenter field of a VolumeActivity: injectMembers goes through injectActivity, which
 * takes a VolumePresenter from the provider and stores it with the static injectPresenter. That
 * setter can also be called directly with an existing presenter.
 */
package anda.travel.driver.module.main.mine.setting.volume;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeActivity_MembersInjector implements MembersInjector<VolumeActivity> {
    private final Provider<VolumePresenter> presenterProvider;

    public VolumeActivity_MembersInjector(Provider<VolumePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VolumeActivity> create(
            Provider<VolumePresenter> presenterProvider) {
        return new VolumeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VolumeActivity instance) {
        injectActivity(instance);
    }


    public void injectActivity(VolumeActivity instance) {
        // get() is called once for each injection.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            VolumeActivity instance, VolumePresenter presenter) {
        instance.presenter = presenter;
    }
}
