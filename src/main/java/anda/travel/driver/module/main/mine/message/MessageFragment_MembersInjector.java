/*
 * Sets the presenter field on MessageFragment, either through injectMembers, which asks the
 * Provider for an instance on each call, or through the static injectPresenter, which takes an
 * instance directly.
 */
package anda.travel.driver.module.main.mine.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
    private final Provider<MessagePresenter> presenterProvider;

    public MessageFragment_MembersInjector(Provider<MessagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageFragment> create(Provider<MessagePresenter> presenterProvider) {
        return new MessageFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MessageFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(MessageFragment instance, MessagePresenter presenter) {
        // Writes the package-private field directly, with no null check.
        instance.presenter = presenter;
    }
}
