/*
 * DriverInfoMoudle stores the view given at construction and provides that same instance wherever
 * DriverInfoContract.View is injected.
 */
package anda.travel.driver.module.account.info.dagger;

import anda.travel.driver.module.account.info.DriverInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DriverInfoMoudle {

    private DriverInfoContract.View view;

    public DriverInfoMoudle(DriverInfoContract.View view) {
        this.view = view;
    }

    @Provides
    DriverInfoContract.View provideDriverInfoContractView() {
        return this.view;
    }
}
