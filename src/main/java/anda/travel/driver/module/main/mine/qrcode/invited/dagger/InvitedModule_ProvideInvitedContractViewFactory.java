/*
 * Wraps InvitedModule.provideView as a Factory. get(), provideInstance and the static provideView
 * all end in the same module call, and DaggerInvitedComponent uses the static form directly.
 */
package anda.travel.driver.module.main.mine.qrcode.invited.dagger;

import anda.travel.driver.module.main.mine.qrcode.invited.InvitedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvitedModule_ProvideInvitedContractViewFactory
        implements Factory<InvitedContract.View> {
    private final InvitedModule module;

    public InvitedModule_ProvideInvitedContractViewFactory(InvitedModule module) {
        this.module = module;
    }

    @Override
    public InvitedContract.View get() {
        return provideInstance(module);
    }

    public static InvitedContract.View provideInstance(InvitedModule module) {
        return provideView(module);
    }

    public static InvitedModule_ProvideInvitedContractViewFactory create(InvitedModule module) {
        return new InvitedModule_ProvideInvitedContractViewFactory(module);
    }

    public static InvitedContract.View provideView(InvitedModule module) {
        // A module built with a null view fails here with NullPointerException, at injection time
        // and not when the module is constructed.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
