/*
 * Declares the injector for InvitedActivity, which takes bindings from InvitedModule and from the
 * methods AppComponent exposes.
 */
package anda.travel.driver.module.main.mine.qrcode.invited.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.qrcode.invited.InvitedActivity;

import dagger.Component;

@FragmentScope
@Component(modules = InvitedModule.class, dependencies = AppComponent.class)
public interface InvitedComponent {
    void inject(InvitedActivity activity);
}
