/*
 * Dagger module that supplies the rules screen, given at construction, as RulesContract.View for
 * RulesPresenter's constructor.
 */
package anda.travel.driver.module.main.mine.wallet.rules.dagger;

import anda.travel.driver.module.main.mine.wallet.rules.RulesContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RulesActivityModule {

    private final RulesContract.View view;

    public RulesActivityModule(RulesContract.View view) {
        this.view = view;
    }

    @Provides
    RulesContract.View provideRulesActivityContractView() {
        return view;
    }
}
