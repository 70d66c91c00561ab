/*
 * Declares the single injection entry point for FaceCheckActivity, drawing bindings from
 * FaceCheckModule and from AppComponent's exposed repositories.
 */
package anda.travel.driver.module.face.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.face.FaceCheckActivity;

import dagger.Component;

@FragmentScope
@Component(modules = FaceCheckModule.class, dependencies = AppComponent.class)
public interface FaceCheckComponent {

  void inject(FaceCheckActivity activity);
}
