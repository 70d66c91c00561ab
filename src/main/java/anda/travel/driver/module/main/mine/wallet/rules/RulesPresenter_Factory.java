/*
 * Builds RulesPresenter instances for Dagger from a user repository provider and a view provider.
 * Both get and createPresenter go through newInstanceFromProviders, which asks each provider for a
 * value on every call, so each call yields a new presenter. newInstance instead takes dependencies
 * the caller already holds.
 */
package anda.travel.driver.module.main.mine.wallet.rules;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RulesPresenter_Factory implements Factory<RulesPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RulesContract.View> viewProvider;

  public RulesPresenter_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RulesContract.View> viewProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RulesPresenter get() {
    return newInstanceFromProviders(userRepositoryProvider, viewProvider);
  }

  public RulesPresenter createPresenter() {
    return newInstanceFromProviders(userRepositoryProvider, viewProvider);
  }

  public static RulesPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RulesContract.View> viewProvider) {
    return new RulesPresenter_Factory(userRepositoryProvider, viewProvider);
  }

  /**
   * Use this when both dependencies are already at hand and no provider lookup is wanted.
   */
  public static RulesPresenter newInstance(UserRepository userRepository,
      RulesContract.View view) {
    return new RulesPresenter(userRepository, view);
  }

  /**
   * Asks for the repository first and then the view, matching the constructor's argument order.
   * Whether the repository is shared between presenters depends only on the provider passed in.
   */
  public static RulesPresenter newInstanceFromProviders(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RulesContract.View> viewProvider) {
    return new RulesPresenter(userRepositoryProvider.get(), viewProvider.get());
  }
}
