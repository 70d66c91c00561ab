/*
 * Carries the View given at construction into the Dagger graph, so HomePresenter's @Inject
 * constructor receives the fragment as HomeContract.View.
 */
package anda.travel.driver.module.main.home.dagger;

import anda.travel.driver.module.main.home.HomeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {

    private final HomeContract.View view;

    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @Provides
    HomeContract.View view() {
        return view;
    }
}
