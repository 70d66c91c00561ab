/*
 * Writes a FaceCheckPresenter into FaceCheckActivity's presenter field. injectMembers runs
 * injectActivity, which takes one presenter from the provider per call and assigns it through the
 * static injectPresenter; create wraps a provider in a new injector.
 */
package anda.travel.driver.module.face;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link FaceCheckActivity}.
 */
public final class FaceCheckActivity_MembersInjector implements MembersInjector<FaceCheckActivity> {
  private final Provider<FaceCheckPresenter> presenterProvider;

  public FaceCheckActivity_MembersInjector(Provider<FaceCheckPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FaceCheckActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(FaceCheckActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FaceCheckActivity instance, FaceCheckPresenter presenter) {
    // A direct field write, so the presenter field must stay visible to this package.
    instance.presenter = presenter;
  }

  public static MembersInjector<FaceCheckActivity> create(
      Provider<FaceCheckPresenter> presenterProvider) {
    return new FaceCheckActivity_MembersInjector(presenterProvider);
  }
}
