/*
 * Dagger module that gives the duty view passed to its constructor to whatever in the duty
 * component asks for DutyContract.View.
 */
package anda.travel.driver.module.main.duty.dagger;

import anda.travel.driver.module.main.duty.DutyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DutyModule {

    private final DutyContract.View view;

    public DutyModule(DutyContract.View view) {
        this.view = view;
    }

    @Provides
    DutyContract.View provideDutyContractView() {
        return view;
    }
}
