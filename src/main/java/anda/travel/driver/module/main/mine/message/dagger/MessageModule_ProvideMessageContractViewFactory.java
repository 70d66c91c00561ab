/*
 * Supplies the MessageContract.View held by a MessageModule. The instance get(), both provideView
 * overloads and the static provideMessageContractView all end in the module's
 * provideMessageContractView(), which is asked anew on every call.
 */
package anda.travel.driver.module.main.mine.message.dagger;

import anda.travel.driver.module.main.mine.message.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMessageContractViewFactory implements Factory<MessageContract.View> {
  private final MessageModule module;

  public MessageModule_ProvideMessageContractViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    return provideView();
  }

  public MessageContract.View provideView() {
    return provideView(module);
  }

  public static MessageContract.View provideView(MessageModule instance) {
    return provideMessageContractView(instance);
  }

  public static MessageModule_ProvideMessageContractViewFactory create(MessageModule module) {
    return new MessageModule_ProvideMessageContractViewFactory(module);
  }

  public static MessageContract.View provideMessageContractView(MessageModule instance) {
    // A null from the module raises a NullPointerException with this message instead of being
    // handed to the presenter.
    return Preconditions.checkNotNull(instance.provideMessageContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
