/*
 * Supplies to Dagger the view instance passed into its constructor, so the presenter is injected
 * with the same screen that built the module.
 */
package anda.travel.driver.module.account.center.dagger;

import anda.travel.driver.module.account.center.DriverCenterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DriverCenterModule {

    private DriverCenterContract.View view;

    public DriverCenterModule(DriverCenterContract.View view) {
        this.view = view;
    }

    @Provides
    DriverCenterContract.View provideDriverCenterContractView() {
        return this.view;
    }
}
