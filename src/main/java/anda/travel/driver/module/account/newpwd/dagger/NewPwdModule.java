/*
 * Keeps the NewPwdContract.View passed in and provides it, so NewPwdPresenter is constructed with
 * that view.
 */
package anda.travel.driver.module.account.newpwd.dagger;

import anda.travel.driver.module.account.newpwd.NewPwdContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NewPwdModule {

    private NewPwdContract.View view;

    public NewPwdModule(NewPwdContract.View view) {
        this.view = view;
    }

    @Provides
    NewPwdContract.View provideView() {
        return this.view;
    }
}
