/*
 * Dagger module that hands the message screen's view, given at construction, to anything injecting
 * MessageContract.View.
 */
package anda.travel.driver.module.main.mine.message.dagger;

import anda.travel.driver.module.main.mine.message.MessageContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageModule {

    private final MessageContract.View view;

    public MessageModule(MessageContract.View view) {
        this.view = view;
    }

    @Provides
    MessageContract.View provideMessageContractView() {
        return view;
    }
}
