/*
 * Supplies DutyContract.View from a DutyModule, either as a Factory instance whose get() reads its
 * stored module or through static calls that take the module directly.
 */
package anda.travel.driver.module.main.duty.dagger;

import anda.travel.driver.module.main.duty.DutyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DutyModule_ProvideDutyContractViewFactory implements Factory<DutyContract.View> {
    private final DutyModule module;

    @Override
    public DutyContract.View get() {
        return provideView(module);
    }

    /**
     * Keeps the module for later get() calls.
     */
    public DutyModule_ProvideDutyContractViewFactory(DutyModule module) {
        this.module = module;
    }

    /**
     * Every path ends here; a null view from provideDutyContractView() throws instead of being
     * returned.
     */
    public static DutyContract.View proxyProvideView(DutyModule instance) {
        return Preconditions.checkNotNull(instance.provideDutyContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DutyModule_ProvideDutyContractViewFactory create(DutyModule module) {
        return new DutyModule_ProvideDutyContractViewFactory(module);
    }

    public static DutyContract.View provideView(DutyModule instance) {
        return proxyProvideView(instance);
    }
}
