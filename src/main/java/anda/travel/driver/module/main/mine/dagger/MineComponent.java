/*
 * Declares a fragment-scoped component that takes its bindings from MineModule and its upstream
 * objects from AppComponent, and fills a MineFragment's injected members.
 */
package anda.travel.driver.module.main.mine.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.MineFragment;

import dagger.Component;

@FragmentScope
@Component(
        modules = MineModule.class,
        dependencies = AppComponent.class
)
public interface MineComponent {

    void inject(MineFragment fragment);

}
