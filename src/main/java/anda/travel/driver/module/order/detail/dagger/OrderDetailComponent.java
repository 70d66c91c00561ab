/*
 * Component that injects the detail presenter into both order detail fragments, under fragment
 * scope. OrderDetailModule supplies the view and AppComponent supplies the shared repositories.
 */
package anda.travel.driver.module.order.detail.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.detail.AndaOrderDetailFragment;
import anda.travel.driver.module.order.detail.OrderDetailFragment;

import dagger.Component;

@FragmentScope
@Component(modules = OrderDetailModule.class, dependencies = AppComponent.class)
public interface OrderDetailComponent {
    void inject(OrderDetailFragment fragment);

    void inject(AndaOrderDetailFragment fragment);
}
