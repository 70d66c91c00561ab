/*
 * Supplies the driver center view contract by calling DriverCenterModule's provide method. get(),
 * provideInstance and proxyProvideView all end in the same null-checked call, so a module that
 * returns null fails with NullPointerException.
 */
package anda.travel.driver.module.account.center.dagger;

import anda.travel.driver.module.account.center.DriverCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverCenterModule_ProvideDriverCenterContractViewFactory implements Factory<DriverCenterContract.View> {
    private final DriverCenterModule module;

    public DriverCenterModule_ProvideDriverCenterContractViewFactory(DriverCenterModule module) {
        this.module = module;
    }

    @Override
    public DriverCenterContract.View get() {
        return provideInstance(this.module);
    }

    public static DriverCenterContract.View provideInstance(DriverCenterModule module) {
        return proxyProvideView(module);
    }

    /**
     * Being static, this lets DaggerDriverCenterComponent.inject obtain the view without creating
     * a factory object.
     */
    public static DriverCenterContract.View proxyProvideView(DriverCenterModule module) {
        return Preconditions.checkNotNull(module.provideDriverCenterContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DriverCenterModule_ProvideDriverCenterContractViewFactory create(DriverCenterModule module) {
        return new DriverCenterModule_ProvideDriverCenterContractViewFactory(module);
    }
}
