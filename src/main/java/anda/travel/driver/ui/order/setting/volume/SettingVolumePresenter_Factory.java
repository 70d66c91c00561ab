/*
 * Creates SettingVolumePresenter objects from a view and a user repository. A factory instance
 * holds two Providers, and on every get() it asks each one for a value and builds a new presenter.
 * The static methods do the same work from Providers passed in, or from ready values, without
 * creating a factory.
 */
package anda.travel.driver.ui.order.setting.volume;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingVolumePresenter_Factory implements Factory<SettingVolumePresenter> {
  private final Provider<SettingVolumeContract.View> viewProvider;

  private final Provider<UserRepository> repositoryProvider;

  public SettingVolumePresenter_Factory(
      Provider<SettingVolumeContract.View> viewProvider, Provider<UserRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingVolumePresenter get() {
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static SettingVolumePresenter provideInstance(
      Provider<SettingVolumeContract.View> viewProvider, Provider<UserRepository> repositoryProvider) {
    // Java evaluates arguments left to right, so the view provider is queried before the
    // repository provider. A failure in the view provider therefore means the repository is never
    // requested.
    return new SettingVolumePresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static SettingVolumePresenter_Factory create(
      Provider<SettingVolumeContract.View> viewProvider, Provider<UserRepository> repositoryProvider) {
    return new SettingVolumePresenter_Factory(viewProvider, repositoryProvider);
  }

  public static SettingVolumePresenter newSettingVolumePresenter(
      SettingVolumeContract.View view, UserRepository repository) {
    return new SettingVolumePresenter(view, repository);
  }
}
