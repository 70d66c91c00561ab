/*
 * Supplies the download screen's view by delegating to OfflineDownloadModule.provideView. The
 * instance path through get, getView and provideView, and the static nonNullView, all end in the
 * same non-null check. A module that returns null therefore fails with a NullPointerException
 * instead of passing null on. The module is asked again on every call, and create only wraps the
 * module without doing any work.
 */
package anda.travel.driver.module.offline.dagger;

import anda.travel.driver.module.offline.OfflineDownloadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineDownloadModule_ProvideViewFactory
        implements Factory<OfflineDownloadContract.View> {
    private final OfflineDownloadModule module;

    public OfflineDownloadModule_ProvideViewFactory(OfflineDownloadModule module) {
        this.module = module;
    }

    @Override
    public OfflineDownloadContract.View get() {
        return getView();
    }

    public OfflineDownloadContract.View getView() {
        return provideView(module);
    }

    public static OfflineDownloadContract.View provideView(OfflineDownloadModule instance) {
        return nonNullView(instance);
    }

    public static OfflineDownloadModule_ProvideViewFactory create(OfflineDownloadModule module) {
        return new OfflineDownloadModule_ProvideViewFactory(module);
    }

    public static OfflineDownloadContract.View nonNullView(OfflineDownloadModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
