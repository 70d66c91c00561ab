/*
 * Supplies the notice list view from NoticeListModule.provideView and refuses null. get and
 * provideView both end in provideViewNonNull, which DaggerNoticeListComponent also calls directly;
 * a null result throws NullPointerException with the given message.
 */
package anda.travel.driver.module.notice.list.dagger;

import anda.travel.driver.module.notice.list.NoticeListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeListModule_ProvideViewFactory
    implements Factory<NoticeListContract.View> {
  private final NoticeListModule module;

  public NoticeListModule_ProvideViewFactory(NoticeListModule module) {
    this.module = module;
  }

  @Override
  public NoticeListContract.View get() {
    return provideView(module);
  }

  public static NoticeListContract.View provideView(NoticeListModule module) {
    return provideViewNonNull(module);
  }

  /**
   * Wraps the module so the view can be handed out as a Provider; each get asks the module again.
   */
  public static NoticeListModule_ProvideViewFactory create(NoticeListModule module) {
    return new NoticeListModule_ProvideViewFactory(module);
  }

  public static NoticeListContract.View provideViewNonNull(NoticeListModule instance) {
    return Preconditions.checkNotNull(instance.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
