/*
 * Wraps QRCodeModule.provideView behind the Factory interface, with static helpers for callers
 * that hold the module directly. get, proxyProvideView and provideViewChecked all end in the same
 * null check. As a result, a module built with a null view throws NullPointerException with the
 * @Provides message instead of returning null.
 */
package anda.travel.driver.module.main.mine.qrcode.dagger;

import anda.travel.driver.module.main.mine.qrcode.QRCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QRCodeModule_ProvideQRCodeContractViewFactory
    implements Factory<QRCodeContract.View> {
  private final QRCodeModule module;

  public QRCodeModule_ProvideQRCodeContractViewFactory(QRCodeModule module) {
    this.module = module;
  }

  @Override
  public QRCodeContract.View get() {
    return provideViewChecked(module);
  }

  public static QRCodeModule_ProvideQRCodeContractViewFactory create(QRCodeModule module) {
    return new QRCodeModule_ProvideQRCodeContractViewFactory(module);
  }

  /** Proxies {@link QRCodeModule#provideView()}. */
  public static QRCodeContract.View proxyProvideView(QRCodeModule instance) {
    return provideViewChecked(instance);
  }

  public static QRCodeContract.View provideViewChecked(QRCodeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
