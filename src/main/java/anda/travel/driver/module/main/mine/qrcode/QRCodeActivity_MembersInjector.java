/*
 * Fills QRCodeActivity's presenter field from a Provider. Each injectMembers or injectActivity
 * call takes one value from presenterProvider.get() and assigns it directly, which works because
 * the field is package-visible in the same package.
 */
package anda.travel.driver.module.main.mine.qrcode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeActivity_MembersInjector implements MembersInjector<QRCodeActivity> {
  private final Provider<QRCodePresenter> presenterProvider;

  public QRCodeActivity_MembersInjector(Provider<QRCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QRCodeActivity> create(Provider<QRCodePresenter> presenterProvider) {
    return new QRCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QRCodeActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(QRCodeActivity instance) {
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Overwrites any presenter already set on the instance.
   */
  public static void setPresenter(QRCodeActivity instance, QRCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
