/*
 * Stores the PwdModifyContract.View handed in and provides that same instance to whatever the
 * graph builds for password changes.
 */
package anda.travel.driver.module.account.modify.dagger;

import anda.travel.driver.module.account.modify.PwdModifyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PwdModifyModule {

    private PwdModifyContract.View view;

    public PwdModifyModule(PwdModifyContract.View view) {
        this.view = view;
    }

    @Provides
    PwdModifyContract.View providePwdModifyContractView() {
        return this.view;
    }
}
