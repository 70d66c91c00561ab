/*
 * Dagger component for the order list screen: it takes the view from OrderListModule and app-wide
 * bindings from AppComponent, then injects OrderListFragment.
 */
package anda.travel.driver.module.order.list.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.list.OrderListFragment;

import dagger.Component;

@FragmentScope
@Component(modules = OrderListModule.class, dependencies = AppComponent.class)
public interface OrderListComponent {
    /**
     * Fills the fragment's injected members; call it once the component is built, before the
     * fragment uses them.
     */
    void inject(OrderListFragment fragment);
}
