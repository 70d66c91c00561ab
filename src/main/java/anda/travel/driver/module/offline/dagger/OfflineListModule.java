/*
 * Dagger module exposing the view given at construction as the OfflineListContract.View binding,
 * which is the first argument of OfflineListPresenter's constructor.
 */
package anda.travel.driver.module.offline.dagger;

import anda.travel.driver.module.offline.OfflineListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OfflineListModule {

    private final OfflineListContract.View view;

    public OfflineListModule(OfflineListContract.View view) {
        this.view = view;
    }

    @Provides
    OfflineListContract.View provideView() {
        return view;
    }
}
