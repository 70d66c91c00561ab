/*
 * Dagger module giving the view passed to its constructor as the ChangeAddrContract.View binding,
 * the first argument of the ChangeAddrPresenter built by the component.
 */
package anda.travel.driver.module.order.address.dagger;

import anda.travel.driver.module.order.address.ChangeAddrContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeAddrModule {

    private final ChangeAddrContract.View view;

    public ChangeAddrModule(ChangeAddrContract.View view) {
        this.view = view;
    }

    @Provides
    ChangeAddrContract.View provideView() {
        return view;
    }
}
