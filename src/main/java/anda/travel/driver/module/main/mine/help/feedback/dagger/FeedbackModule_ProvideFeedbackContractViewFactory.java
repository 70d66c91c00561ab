/*
 * Supplies the feedback view from a FeedbackModule in two ways: as a Factory whose get() asks the
 * module again on each call, or through the static proxy that a component can call directly
 * without creating a factory.
 */
package anda.travel.driver.module.main.mine.help.feedback.dagger;

import anda.travel.driver.module.main.mine.help.feedback.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideFeedbackContractViewFactory implements Factory<FeedbackContract.View> {
    private final FeedbackModule module;

    public FeedbackModule_ProvideFeedbackContractViewFactory(FeedbackModule module) {
        this.module = module;
    }

    @Override
    public FeedbackContract.View get() {
        return proxyProvideFeedbackContractView(module);
    }

    public static FeedbackModule_ProvideFeedbackContractViewFactory create(FeedbackModule module) {
        return new FeedbackModule_ProvideFeedbackContractViewFactory(module);
    }

    public static FeedbackContract.View proxyProvideFeedbackContractView(FeedbackModule instance) {
        // If the module returns null, this throws a NullPointerException with the given message
        // instead of passing null on.
        return Preconditions.checkNotNull(instance.provideFeedbackContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
