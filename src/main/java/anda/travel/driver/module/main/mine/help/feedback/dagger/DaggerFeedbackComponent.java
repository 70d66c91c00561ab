/*
 * Injects FeedbackActivity with a FeedbackPresenter made from the app component's user repository
 * and the view held by FeedbackModule. The Builder collects both pieces, build() refuses to go on
 * without either one, and initialize copies them into the component. Each inject() call builds a
 * fresh presenter and sets it through FeedbackActivity_MembersInjector.
 */
package anda.travel.driver.module.main.mine.help.feedback.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.help.feedback.FeedbackActivity;
import anda.travel.driver.module.main.mine.help.feedback.FeedbackActivity_MembersInjector;
import anda.travel.driver.module.main.mine.help.feedback.FeedbackPresenter;

import dagger.internal.Preconditions;

public final class DaggerFeedbackComponent implements FeedbackComponent {
    private AppComponent appComponent;

    private FeedbackModule feedbackModule;

    private DaggerFeedbackComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The view is fetched through the module factory's static proxy, which applies the same kind
     * of null check as the repository lookup, so a null from either one throws a
     * NullPointerException.
     */
    private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(
                Preconditions.checkNotNull(
                        appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
                FeedbackModule_ProvideFeedbackContractViewFactory.proxyProvideFeedbackContractView(feedbackModule));
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.feedbackModule = builder.feedbackModule;
    }

    @Override
    public void inject(FeedbackActivity activity) {
        injectFeedbackActivity(activity);
    }

    /**
     * Returns the instance, although inject does not use the return value.
     */
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
        FeedbackActivity_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        return instance;
    }

    public static final class Builder {
        private FeedbackModule feedbackModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * An unset module or app component is caught here as an IllegalStateException naming the
         * missing type.
         */
        public FeedbackComponent build() {
            if (feedbackModule == null) {
                throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFeedbackComponent(this);
        }

        /**
         * A null module is rejected at once by checkNotNull, while a module that was never set is
         * caught later in build().
         */
        public Builder module(FeedbackModule feedbackModule) {
            this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
