/*
 * Gives EvaluationActivity a new EvaluationPresenter built from the app component's user
 * repository and the view held by EvaluationModule. The Builder must receive both the module and
 * the app component before build(), which throws otherwise. Each inject() call then creates a
 * fresh presenter and stores it on the activity through EvaluationActivity_MembersInjector.
 */
package anda.travel.driver.module.main.mine.evaluation.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.evaluation.EvaluationActivity;
import anda.travel.driver.module.main.mine.evaluation.EvaluationActivity_MembersInjector;
import anda.travel.driver.module.main.mine.evaluation.EvaluationPresenter;

import dagger.internal.Preconditions;

public final class DaggerEvaluationComponent implements EvaluationComponent {
  private EvaluationModule evaluationModule;

  private AppComponent appComponent;

  private DaggerEvaluationComponent(Builder builder) {
    this.evaluationModule = builder.evaluationModule;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is built on every call, with no caching. If the repository or the view comes
   * back null, checkNotNull throws a NullPointerException with the given message instead of
   * passing null on.
   */
  private EvaluationPresenter createPresenter() {
    return new EvaluationPresenter(
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(evaluationModule.provideEvaluationContractView(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  @Override
  public void inject(EvaluationActivity activity) {
    EvaluationActivity_MembersInjector.injectPresenter(activity, createPresenter());
  }

  public static final class Builder {
    private EvaluationModule evaluationModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both missing-dependency checks run here rather than in the setters, so a forgotten setter
     * shows up only at build time, as an IllegalStateException naming the missing type.
     */
    public EvaluationComponent build() {
      if (evaluationModule == null) {
        throw new IllegalStateException(EvaluationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluationComponent(this);
    }

    public Builder setEvaluationModule(EvaluationModule evaluationModule) {
      this.evaluationModule = Preconditions.checkNotNull(evaluationModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
