/*
 * Fills the presenter field of AndaOrderDetailFragment from a Provider. create wraps the provider,
 * and injectMembers takes one presenter from it on each call and passes it to injectPresenter.
 * injectPresenter writes the field directly, so that field has to stay non-private.
 */
package anda.travel.driver.module.order.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndaOrderDetailFragment_MembersInjector implements MembersInjector<AndaOrderDetailFragment> {
  private final Provider<OrderDetailPresenter> presenterProvider;

  public AndaOrderDetailFragment_MembersInjector(Provider<OrderDetailPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AndaOrderDetailFragment> create(Provider<OrderDetailPresenter> presenterProvider) {  
      return new AndaOrderDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AndaOrderDetailFragment instance) {  
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AndaOrderDetailFragment instance, OrderDetailPresenter presenter) {  
    instance.presenter = presenter;
  }
}
