/*
 * Puts the help-center view into the dependency graph by returning the instance given to the
 * constructor, for the presenter to receive.
 */
package anda.travel.driver.module.main.mine.help.dragger;

import anda.travel.driver.module.main.mine.help.HelpCenterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpCenterModule {

    private final HelpCenterContract.View view;

    public HelpCenterModule(HelpCenterContract.View view) {
        this.view = view;
    }

    @Provides
    HelpCenterContract.View provideHelpCenterContractView() {
        return view;
    }
}
