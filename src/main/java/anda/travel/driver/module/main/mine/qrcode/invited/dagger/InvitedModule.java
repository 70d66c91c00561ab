/*
 * Supplies the InvitedContract.View given at construction, so the presenter receives the screen
 * that built the module.
 */
package anda.travel.driver.module.main.mine.qrcode.invited.dagger;

import anda.travel.driver.module.main.mine.qrcode.invited.InvitedContract;

import dagger.Provides;

@dagger.Module
public class InvitedModule {

    private InvitedContract.View view;

    public InvitedModule(InvitedContract.View view) {
        this.view = view;
    }

    @Provides
    InvitedContract.View provideView() {
        return view;
    }

}
