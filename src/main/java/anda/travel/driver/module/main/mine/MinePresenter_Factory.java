/*
 * Creates MinePresenter instances for injection from two providers. get(), providePresenter() and
 * provideInstance() all end in the same constructor call and pull the view and repository from the
 * providers each time, so each get() yields a new presenter. newMinePresenter takes ready-made
 * values instead of providers.
 */
package anda.travel.driver.module.main.mine;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<MineContract.View> viewProvider;

  private final Provider<UserRepository> repositoryProvider;

  @Override
  public MinePresenter get() {
    return providePresenter();
  }

  public MinePresenter_Factory(
      Provider<MineContract.View> viewProvider, Provider<UserRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public MinePresenter providePresenter() {
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static MinePresenter provideInstance(
      Provider<MineContract.View> viewProvider, Provider<UserRepository> repositoryProvider) {
    return new MinePresenter(viewProvider.get(), repositoryProvider.get());
  }

  /**
   * Only stores the providers. Nothing is read from them until get() or providePresenter() runs.
   */
  public static MinePresenter_Factory create(
      Provider<MineContract.View> viewProvider, Provider<UserRepository> repositoryProvider) {
    return new MinePresenter_Factory(viewProvider, repositoryProvider);
  }

  /** Proxies {@link MinePresenter#MinePresenter(MineContract.View, UserRepository)}. */
  public static MinePresenter newMinePresenter(
      MineContract.View view, UserRepository repository) {
    return new MinePresenter(view, repository);
  }
}
