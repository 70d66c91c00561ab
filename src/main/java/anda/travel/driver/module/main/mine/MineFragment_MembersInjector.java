/*
 * Places a MinePresenter into a MineFragment's presenter field. The instance path takes a new
 * value from the provider on each injection. The static injectPresenter writes the field directly,
 * so that field must be reachable from this package.
 */
package anda.travel.driver.module.main.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> minePresenterProvider;

  @Override
  public void injectMembers(MineFragment instance) {
    injectFragment(instance);
  }

  public MineFragment_MembersInjector(Provider<MinePresenter> minePresenterProvider) {
    this.minePresenterProvider = minePresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> minePresenterProvider) {
    return new MineFragment_MembersInjector(minePresenterProvider);
  }

  public void injectFragment(MineFragment instance) {
    injectPresenter(instance, minePresenterProvider.get());
  }

  public static void injectPresenter(MineFragment instance, MinePresenter presenter) {
    instance.presenter = presenter;
  }
}
