/*
 * Dagger module that puts the view given to its constructor into the graph, so the presenter's
 * @Inject constructor receives that same screen.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank.dagger;

import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectBankModule {

    private final SelectBankContract.View view;

    public SelectBankModule(SelectBankContract.View view) {
        this.view = view;
    }

    @Provides
    SelectBankContract.View provideView() {
        return view;
    }
}
