/*
 * Creates AssessmentStatisticalPresenter instances for injection. get builds a new presenter on
 * every call, taking the repository and view from their providers at that moment. createPresenter
 * does the same with providers passed in, and provideAssessmentPresenter takes ready-made values.
 * create only wraps the two providers without reading them, so nothing is resolved until get is
 * called.
 */
package anda.travel.driver.module.main.mine.statistical;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssessmentStatisticalPresenter_Factory implements Factory<AssessmentStatisticalPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AssessmentStatisticalContract.View> viewProvider;

  @Override
  public AssessmentStatisticalPresenter get() {
    return newPresenter();
  }

  public AssessmentStatisticalPresenter_Factory(Provider<UserRepository> userRepositoryProvider, Provider<AssessmentStatisticalContract.View> viewProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  public AssessmentStatisticalPresenter newPresenter() {
    return createPresenter(userRepositoryProvider, viewProvider);
  }

  /**
   * Providers are read in argument order, repository first and then view, each once per presenter.
   */
  public static AssessmentStatisticalPresenter createPresenter(Provider<UserRepository> userRepositoryProvider, Provider<AssessmentStatisticalContract.View> viewProvider) {
    return new AssessmentStatisticalPresenter(userRepositoryProvider.get(), viewProvider.get());
  }

  public static AssessmentStatisticalPresenter_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<AssessmentStatisticalContract.View> viewProvider) {
    return new AssessmentStatisticalPresenter_Factory(userRepositoryProvider, viewProvider);
  }

  /** Proxies {@link AssessmentStatisticalPresenter#AssessmentStatisticalPresenter(UserRepository, AssessmentStatisticalContract.View)}. */
  public static AssessmentStatisticalPresenter provideAssessmentPresenter(UserRepository userRepository, AssessmentStatisticalContract.View view) {
    return new AssessmentStatisticalPresenter(userRepository, view);
  }
}
