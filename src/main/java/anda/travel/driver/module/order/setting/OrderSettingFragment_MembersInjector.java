/*
 * Sets an OrderSettingFragment's presenter field from a Provider. injectMembers calls
 * injectFields, which requests a presenter from the provider on each call. It then hands that
 * presenter to the static injectPresenter, which writes the fragment's package-private field
 * directly.
 */
package anda.travel.driver.module.order.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 订单设置界面
 * <p>
 */
public final class OrderSettingFragment_MembersInjector implements MembersInjector<OrderSettingFragment> {
    private final Provider<OrderSettingPresenter> presenterProvider;

    public OrderSettingFragment_MembersInjector(Provider<OrderSettingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderSettingFragment> create(Provider<OrderSettingPresenter> presenterProvider) {
        return new OrderSettingFragment_MembersInjector(presenterProvider);
    }

    /**
     * Can be used without an injector instance. It assigns whatever presenter is passed, including
     * null, and overwrites any earlier value.
     */
    public static void injectPresenter(OrderSettingFragment instance, OrderSettingPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(OrderSettingFragment instance) {
        injectFields(instance);
    }

    public void injectFields(OrderSettingFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
