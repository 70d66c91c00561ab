/*
 * Hands out the list screen's view by asking OfflineListModule.provideView each time. Calls
 * through get, getView and provideView all converge on nonNullView, which throws a
 * NullPointerException with a message if the module yields null, so callers never receive a null
 * view. create only wraps the module.
 */
package anda.travel.driver.module.offline.dagger;

import anda.travel.driver.module.offline.OfflineListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineListModule_ProvideViewFactory implements Factory<OfflineListContract.View> {
    private final OfflineListModule module;

    public OfflineListModule_ProvideViewFactory(OfflineListModule module) {
        this.module = module;
    }

    @Override
    public OfflineListContract.View get() {
        return getView();
    }

    public OfflineListContract.View getView() {
        return provideView(module);
    }

    public static OfflineListContract.View provideView(OfflineListModule instance) {
        return nonNullView(instance);
    }

    public static OfflineListModule_ProvideViewFactory create(OfflineListModule module) {
        return new OfflineListModule_ProvideViewFactory(module);
    }

    public static OfflineListContract.View nonNullView(OfflineListModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
