/*
 * Builds a QRCodeActivity's presenter from the view supplied by QRCodeModule and the user
 * repository exposed by AppComponent, then sets that presenter on the activity. Callers must set
 * both the module and the app component on the Builder before build(), which throws
 * IllegalStateException if either is missing; the setters reject null outright. The component
 * keeps both references and creates a new QRCodePresenter on every inject call, with no caching.
 */
package anda.travel.driver.module.main.mine.qrcode.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.qrcode.QRCodeActivity;
import anda.travel.driver.module.main.mine.qrcode.QRCodeActivity_MembersInjector;
import anda.travel.driver.module.main.mine.qrcode.QRCodePresenter;

import dagger.internal.Preconditions;

public final class DaggerQRCodeComponent implements QRCodeComponent {
  private AppComponent appComponent;

  private QRCodeModule qRCodeModule;

  private DaggerQRCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Throws NullPointerException if the module's view or the app component's repository is null,
   * because both pass through null checks before the presenter is constructed.
   */
  private QRCodePresenter qRCodePresenter() {
    return new QRCodePresenter(
        QRCodeModule_ProvideQRCodeContractViewFactory.provideViewChecked(qRCodeModule),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {

    this.qRCodeModule = builder.qRCodeModule;

    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(QRCodeActivity activity) {
    injectQRCodeActivity(activity);
  }

  /**
   * The presenter is written straight into the activity's field through the members injector, and
   * the same activity is returned.
   */
  private QRCodeActivity injectQRCodeActivity(QRCodeActivity qRCodeActivity) {
    QRCodeActivity_MembersInjector.setPresenter(qRCodeActivity, qRCodePresenter());
    return qRCodeActivity;
  }

  public static final class Builder {
    private QRCodeModule qRCodeModule;

    private AppComponent appComponent;

    private Builder() {}

    public QRCodeComponent build() {
      if (qRCodeModule == null) {
        throw new IllegalStateException(QRCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQRCodeComponent(this);
    }

    public Builder setQRCodeModule(QRCodeModule qRCodeModule) {
      this.qRCodeModule = Preconditions.checkNotNull(qRCodeModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
