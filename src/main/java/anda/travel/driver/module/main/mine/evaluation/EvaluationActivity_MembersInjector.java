/*
 * Sets an EvaluationActivity's presenter field in one of two ways. It either fetches one presenter
 * from the stored provider on each injectMembers call, or takes a presenter passed straight to the
 * static injectPresenter.
 */
package anda.travel.driver.module.main.mine.evaluation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationActivity_MembersInjector implements MembersInjector<EvaluationActivity> {
  private final Provider<EvaluationPresenter> presenterProvider;

  public EvaluationActivity_MembersInjector(Provider<EvaluationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EvaluationActivity> create(
      Provider<EvaluationPresenter> presenterProvider) {
    return new EvaluationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EvaluationActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(EvaluationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EvaluationActivity instance, EvaluationPresenter presenter) {
    // The direct field write needs this class to share the activity's package, since the field is
    // package-private.
    instance.presenter = presenter;
  }
}
