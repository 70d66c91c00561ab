/*
 * Keeps the IdentifyContract.View passed in and provides it, so IdentifyPresenter's injected
 * constructor receives this exact view.
 */
package anda.travel.driver.module.account.identity.dagger;

import anda.travel.driver.module.account.identity.IdentifyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class IdentifyModule {

    private IdentifyContract.View view;

    public IdentifyModule(IdentifyContract.View view) {
        this.view = view;
    }

    @Provides
    IdentifyContract.View provideView() {
        return this.view;
    }
}
