/*
 * Puts an AssessmentStatisticalPresenter into an activity's presenter field. injectMembers asks
 * the provider for a value each time it runs, while the static setPresenter writes a presenter
 * given by the caller. Both assign the package-visible field directly, which only works because
 * this class is in the activity's package.
 */
package anda.travel.driver.module.main.mine.statistical;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessmentStatisticalActivity_MembersInjector implements MembersInjector<AssessmentStatisticalActivity> {
  private final Provider<AssessmentStatisticalPresenter> presenterProvider;

  public AssessmentStatisticalActivity_MembersInjector(Provider<AssessmentStatisticalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AssessmentStatisticalActivity> create(Provider<AssessmentStatisticalPresenter> presenterProvider) {
    return new AssessmentStatisticalActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AssessmentStatisticalActivity instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(AssessmentStatisticalActivity instance) {
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(AssessmentStatisticalActivity instance, AssessmentStatisticalPresenter presenter) {
    instance.presenter = presenter;
  }
}
