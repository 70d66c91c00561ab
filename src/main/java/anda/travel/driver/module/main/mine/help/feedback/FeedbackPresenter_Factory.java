/*
 * Builds FeedbackPresenter from a UserRepository provider and a FeedbackContract.View provider.
 * get() goes through provideInstance, which calls each provider once, so each get() returns a new
 * presenter. create() wraps providers, and newFeedbackPresenter() takes objects that are already
 * resolved.
 */
package anda.travel.driver.module.main.mine.help.feedback;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<FeedbackContract.View> viewProvider;

    public FeedbackPresenter_Factory(
            Provider<UserRepository> userRepositoryProvider,
            Provider<FeedbackContract.View> viewProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public FeedbackPresenter get() {
        return provideInstance(userRepositoryProvider, viewProvider);
    }

    public static FeedbackPresenter provideInstance(
            Provider<UserRepository> userRepositoryProvider,
            Provider<FeedbackContract.View> viewProvider) {
        // Java resolves the arguments left to right, repository before view, matching the
        // constructor order.
        return new FeedbackPresenter(userRepositoryProvider.get(), viewProvider.get());
    }

    public static FeedbackPresenter_Factory create(
            Provider<UserRepository> userRepositoryProvider,
            Provider<FeedbackContract.View> viewProvider) {
        return new FeedbackPresenter_Factory(userRepositoryProvider, viewProvider);
    }

    public static FeedbackPresenter newFeedbackPresenter(
            UserRepository userRepository, FeedbackContract.View view) {
        // This path involves no providers and no null checks.
        return new FeedbackPresenter(userRepository, view);
    }
}
