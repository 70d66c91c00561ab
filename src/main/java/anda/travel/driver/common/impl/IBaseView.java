/*
 * What a presenter may call on its view: a context, an active check, a loading indicator and
 * toasts by text or resource id.
 */
package anda.travel.driver.common.impl;

import android.content.Context;

/**
 * What every MVP view offers its presenter; LibBaseActivity and LibBaseFragment implement it all.
 */
public interface IBaseView<P> {

    Context getContext();

    boolean isActive();

    void showLoadingView(boolean cancelable);

    void hideLoadingView();

    void toast(String msg);

    void toast(int resId);
}
