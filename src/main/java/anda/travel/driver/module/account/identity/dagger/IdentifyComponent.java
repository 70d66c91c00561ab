/*
 * Declares the identity injector: its module supplies the view, AppComponent supplies the user
 * repository, and inject fills an IdentityActivity's presenter.
 */
package anda.travel.driver.module.account.identity.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.identity.IdentityActivity;

import dagger.Component;

@FragmentScope
@Component(modules = {IdentifyModule.class}, dependencies = {AppComponent.class})
public interface IdentifyComponent {

    void inject(IdentityActivity activity);
}
