/*
 * Assigns MyWalletActivity's presenter field: injectMembers pulls one presenter from the provider
 * on each call and hands it to injectPresenter, which writes the package-private field directly.
 * The static injectPresenter also lets a component set the field without a provider.
 */
package anda.travel.driver.module.main.mine.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletActivity_MembersInjector implements MembersInjector<MyWalletActivity> {
    private final Provider<MyWalletPresenter> presenterProvider;

    public MyWalletActivity_MembersInjector(Provider<MyWalletPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyWalletActivity> create(Provider<MyWalletPresenter> presenterProvider) {
        return new MyWalletActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyWalletActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(MyWalletActivity instance, MyWalletPresenter presenter) {
        instance.presenter = presenter;
    }
}
