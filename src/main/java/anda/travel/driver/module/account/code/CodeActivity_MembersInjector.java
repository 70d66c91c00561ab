/*
 * Assigns a CodePresenter to CodeActivity's package-private presenter field, either from a
 * Provider through injectMembers or directly through the static injectPresenter.
 */
package anda.travel.driver.module.account.code;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeActivity_MembersInjector implements MembersInjector<CodeActivity>{
    private final Provider<CodePresenter> presenterProvider;

    public CodeActivity_MembersInjector(Provider<CodePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CodeActivity> create(Provider<CodePresenter> presenterProvider) {
        return new CodeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CodeActivity instance) {
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * This writes the field directly, so presenter must stay visible in this package.
     */
    public static void injectPresenter(CodeActivity instance, CodePresenter presenter) {
        instance.presenter = presenter;
    }
}
