/*
 * Creates EvaluationPresenter instances from a UserRepository provider and an
 * EvaluationContract.View provider. get() builds a new presenter each time, pulling one value from
 * each provider. The static overloads build one either from given providers or from ready objects.
 */
package anda.travel.driver.module.main.mine.evaluation;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluationPresenter_Factory implements Factory<EvaluationPresenter> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<EvaluationContract.View> viewProvider;

  public EvaluationPresenter_Factory(Provider<UserRepository> repositoryProvider,
      Provider<EvaluationContract.View> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EvaluationPresenter get() {
    return newInstance();
  }

  public EvaluationPresenter newInstance() {
    return newInstance(repositoryProvider, viewProvider);
  }

  public static EvaluationPresenter newInstance(Provider<UserRepository> repositoryProvider,
      Provider<EvaluationContract.View> viewProvider) {
    // The repository is taken before the view, matching the order of the constructor's parameters.
    return new EvaluationPresenter(repositoryProvider.get(), viewProvider.get());
  }

  public static EvaluationPresenter_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<EvaluationContract.View> viewProvider) {
    return new EvaluationPresenter_Factory(repositoryProvider, viewProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both objects.
   */
  public static EvaluationPresenter newInstance(UserRepository repository,
      EvaluationContract.View view) {
    return new EvaluationPresenter(repository, view);
  }
}
