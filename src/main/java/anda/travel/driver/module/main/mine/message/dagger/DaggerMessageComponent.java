/*
 * Wires MessageFragment. A Builder collects a MessageModule and an AppComponent, and build()
 * checks that both are present before creating the component. Each inject call then builds a fresh
 * MessagePresenter and stores it in the fragment. The presenter's view comes from the module, and
 * its user, message and order repositories come from the AppComponent.
 */
package anda.travel.driver.module.main.mine.message.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.message.MessageFragment;
import anda.travel.driver.module.main.mine.message.MessageFragment_MembersInjector;
import anda.travel.driver.module.main.mine.message.MessagePresenter;

import dagger.internal.Preconditions;

/**
 * {@link MessageComponent} 的实现
 * <p>
 * 编译生成的类的命名规则是加前缀 Dagger
 */
public final class DaggerMessageComponent implements MessageComponent {
    /**
     * Both fields are copied from the Builder once in initialize and read on every createPresenter
     * call; neither is null after build() succeeds.
     */
    private MessageModule messageModule;
    private AppComponent appComponent;

    private DaggerMessageComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.messageModule = builder.messageModule;
        this.appComponent = builder.appComponent;
    }

    /**
     * 创建 {@link MessagePresenter} 实例
     */
    private MessagePresenter createPresenter() {
        // Nothing is cached, so each call constructs a new presenter. A null repository from the
        // AppComponent fails here with a NullPointerException carrying the given message, rather
        // than failing later inside the presenter.
        return new MessagePresenter(
                MessageModule_ProvideMessageContractViewFactory.provideMessageContractView(messageModule),
                Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getMessageRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method")
        );
    }

    @Override
    public void inject(MessageFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Returns the same fragment it received; inject discards the result.
     */
    private MessageFragment injectFragment(MessageFragment messageFragment) {
        MessageFragment_MembersInjector.injectPresenter(messageFragment, createPresenter());
        return messageFragment;
    }

    public static final class Builder {
        private MessageModule messageModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * 实例化 DaggerMessageComponent
         */
        public MessageComponent build() {
            // A missing part is reported with IllegalStateException naming the absent type. For
            // example, building without appComponent(...) reports AppComponent's canonical name
            // followed by " must be set".
            if (messageModule == null) {
                throw new IllegalStateException(MessageModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerMessageComponent(this);
        }

        public Builder messageModule(MessageModule messageModule) {
            // Null is rejected at once with a NullPointerException, so build() only ever sees
            // unset fields, never fields set to null.
            this.messageModule = Preconditions.checkNotNull(messageModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
