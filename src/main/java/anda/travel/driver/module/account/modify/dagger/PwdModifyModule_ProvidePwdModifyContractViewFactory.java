/*
 * Supplies the PwdModifyContract.View held by a PwdModifyModule. It works either through a factory
 * instance bound to one module or through the static helpers that DaggerPwdModifyComponent calls
 * directly.
 */
package anda.travel.driver.module.account.modify.dagger;

import anda.travel.driver.module.account.modify.PwdModifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PwdModifyModule_ProvidePwdModifyContractViewFactory implements Factory {
    private final PwdModifyModule module;

    public PwdModifyModule_ProvidePwdModifyContractViewFactory(PwdModifyModule module) {
        this.module = module;
    }

    public PwdModifyContract.View getView() {
        return provideView(module);
    }

    public static PwdModifyContract.View provideView(PwdModifyModule instance) {
        return proxyProvideView(instance);
    }

    public static PwdModifyModule_ProvidePwdModifyContractViewFactory create(PwdModifyModule module) {
        return new PwdModifyModule_ProvidePwdModifyContractViewFactory(module);
    }

    public static PwdModifyContract.View proxyProvideView(PwdModifyModule instance) {
        // A null view from the module throws here, so callers never receive null.
        return Preconditions.checkNotNull(instance.providePwdModifyContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The class implements the raw Factory type, so the result is typed Object and callers must
     * cast it to the view.
     */
    @Override
    public Object get() {
        return getView();
    }
}
