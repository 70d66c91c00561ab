/*
 * Dagger module that hands the view passed to its constructor to anything in the graph that needs
 * an OfflineDownloadContract.View.
 */
package anda.travel.driver.module.offline.dagger;

import anda.travel.driver.module.offline.OfflineDownloadContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OfflineDownloadModule {

    private final OfflineDownloadContract.View view;

    public OfflineDownloadModule(OfflineDownloadContract.View view) {
        this.view = view;
    }

    /**
     * Returns the same instance on every call.
     */
    @Provides
    OfflineDownloadContract.View provideView() {
        return view;
    }
}
