/*
 * Creates InvitedPresenter instances from providers of the view and the user repository. get and
 * provideInstance pull a new value from both providers on every call and build a new presenter,
 * while newInvitedPresenter takes the two objects directly. create only wraps the providers and
 * builds nothing yet. None of these paths checks for null, so whatever the providers yield reaches
 * the constructor as is.
 */
package anda.travel.driver.module.main.mine.qrcode.invited;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitedPresenter_Factory implements Factory<InvitedPresenter> {
  private final Provider<InvitedContract.View> viewProvider;

  private final Provider<UserRepository> repositoryProvider;

  public InvitedPresenter_Factory(
      Provider<InvitedContract.View> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InvitedPresenter get() {
    return new InvitedPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static InvitedPresenter provideInstance(
      Provider<InvitedContract.View> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    return new InvitedPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static InvitedPresenter_Factory create(
      Provider<InvitedContract.View> viewProvider,
      Provider<UserRepository> repositoryProvider) {
    return new InvitedPresenter_Factory(viewProvider, repositoryProvider);
  }

  public static InvitedPresenter newInvitedPresenter(
      InvitedContract.View view, UserRepository repository) {
    return new InvitedPresenter(view, repository);
  }
}
