/*
 * Sets the presenter field of a RulesActivity for Dagger. injectMembers and injectActivity take a
 * presenter from the held provider on each call. The static injectPresenter assigns a presenter
 * the caller already built, and DaggerRulesActivityComponent uses that route.
 */
package anda.travel.driver.module.main.mine.wallet.rules;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RulesActivity_MembersInjector implements MembersInjector<RulesActivity> {
  private final Provider<RulesPresenter> presenterProvider;

  public RulesActivity_MembersInjector(
      Provider<RulesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RulesActivity> create(
      Provider<RulesPresenter> presenterProvider) {
    return new RulesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RulesActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(RulesActivity rulesActivity) {
    injectPresenter(rulesActivity, presenterProvider.get());
  }

  public static void injectPresenter(RulesActivity instance,
      RulesPresenter presenter) {
    // This is a plain field assignment from another class, so the field must stay at least
    // package-visible.
    instance.presenter = presenter;
  }
}
