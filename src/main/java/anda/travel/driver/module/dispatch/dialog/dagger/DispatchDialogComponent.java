/*
 * Declares the component that injects DispatchDialogActivity, drawing the view from
 * DispatchDialogModule and the repositories from AppComponent.
 */
package anda.travel.driver.module.dispatch.dialog.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.dispatch.dialog.DispatchDialogActivity;

import dagger.Component;

@FragmentScope
@Component(modules = { DispatchDialogModule.class}, dependencies = AppComponent.class)
public interface DispatchDialogComponent {

  void inject(DispatchDialogActivity activity);

}
