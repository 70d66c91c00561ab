/*
 * Dagger module that supplies the login view passed to its constructor wherever LoginContract.View
 * is needed, such as the login presenter's constructor.
 */
package anda.travel.driver.module.login.dagger;

import anda.travel.driver.module.login.LoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    private LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @Provides
    LoginContract.View provideView() {
        return this.view;
    }
}
