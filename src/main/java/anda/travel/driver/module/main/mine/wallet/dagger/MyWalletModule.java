/*
 * Dagger module that supplies the wallet screen, given at construction, wherever
 * MyWalletContract.View is injected.
 */
package anda.travel.driver.module.main.mine.wallet.dagger;

import anda.travel.driver.module.main.mine.wallet.MyWalletContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyWalletModule {

    private final MyWalletContract.View view;

    public MyWalletModule(MyWalletContract.View view) {
        this.view = view;
    }

    @Provides
    MyWalletContract.View provideMyWalletContractView() {
        return view;
    }
}
