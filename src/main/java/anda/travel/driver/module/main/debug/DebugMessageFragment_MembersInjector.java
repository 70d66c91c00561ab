/*
 * Fills a DebugMessageFragment's messageRepository field: injectMembers delegates to
 * injectFragment, which pulls a repository from the stored Provider on every call and hands it to
 * the static setter.
 */
package anda.travel.driver.module.main.debug;

import anda.travel.driver.data.message.MessageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugMessageFragment_MembersInjector implements MembersInjector<DebugMessageFragment> {
    private final Provider<MessageRepository> messageRepositoryProvider;

    public DebugMessageFragment_MembersInjector(Provider<MessageRepository> messageRepositoryProvider) {
        this.messageRepositoryProvider = messageRepositoryProvider;
    }

    public static MembersInjector<DebugMessageFragment> create(Provider<MessageRepository> messageRepositoryProvider) {
        return new DebugMessageFragment_MembersInjector(messageRepositoryProvider);
    }

    @Override
    public void injectMembers(DebugMessageFragment instance) {
        this.injectFragment(instance);
    }

    public void injectFragment(DebugMessageFragment instance) {
        injectMessageRepository(instance, this.messageRepositoryProvider.get());
    }

    /**
     * Static, so a caller already holding a repository can set it without a Provider; the direct
     * field write requires the fragment's field to stay non-private.
     */
    public static void injectMessageRepository(DebugMessageFragment instance, MessageRepository messageRepository) {
        instance.messageRepository = messageRepository;
    }
}
