/*
 * Holds the dialog's view passed at construction and returns it unchanged from provideView; a null
 * view fails the factory's not-null check.
 */
package anda.travel.driver.module.dispatch.dialog.dagger;

import anda.travel.driver.module.dispatch.dialog.DisPatchDialogContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DispatchDialogModule {

  private DisPatchDialogContract.View view;

  public DispatchDialogModule(DisPatchDialogContract.View view) {
    this.view = view;
  }

  @Provides
  DisPatchDialogContract.View provideView() {
    return this.view;
  }
}
