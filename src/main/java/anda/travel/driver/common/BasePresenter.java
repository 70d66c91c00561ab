/*
 * Base presenter that holds an RxJava CompositeSubscription and an isActive flag; detach sets
 * isActive to false and drops the pending subscriptions. showNetworkError turns a failed request
 * into a toast, preferring the server's message from a RequestError. On the auth error code it
 * logs the user out, opens login and finishes all activities.
 */
package anda.travel.driver.common;

import anda.travel.driver.R;
import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.util.Navigate;
import anda.travel.network.RequestError;
import anda.travel.utils.Logger;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import rx.subscriptions.CompositeSubscription;

/**
 * MVP结构中Presenter基类
 */
public abstract class BasePresenter implements IBasePresenter {

    protected CompositeSubscription subscriptions = new CompositeSubscription();
    protected boolean isActive = true;

    @Override
    public void detach() {
        this.isActive = false;
        // clear unsubscribes every held subscription but leaves the composite open for new ones.
        subscriptions.clear();
    }

    @Override
    public void attach() {

    }

    protected void showNetworkError(Throwable e, @StringRes int message, IBaseView view, UserRepository userRepository) {
        view.hideLoadingView();

        // Unwraps one level, so a RequestError carried as the cause is still found; the timeout
        // branch, however, checks the outer exception's message.
        Throwable actualError = (e.getCause() != null) ? e.getCause() : e;

        //如果RequestBean支持则通过RequestError获取错误信息
        e.printStackTrace();
        if (actualError instanceof RequestError) {
            RequestError error = (RequestError) actualError;
            final String errorMsg = error.getMsg();
            Logger.e("BasePresenter#showNetworkError(): (from RequestBean) " + error.getMsg());
            // An empty server message falls back to the caller's string resource.
            if (TextUtils.isEmpty(errorMsg)) {
                view.toast(message);
            } else {
                view.toast(errorMsg);
            }
            handleAuthError(error, view, userRepository);
        } else if ("timeout".equals(e.getMessage())) {
            view.toast(R.string.network_timeout);
            Logger.e("BasePresenter#showNetworkError(): timeout ");
        } else {
            Logger.e("BasePresenter#showNetworkError(): errorMsg = " + e.getMessage());
            view.toast(message);
        }
    }

    /**
     * Needs a repository and a view that is an Activity or a Fragment attached to one; otherwise
     * it does nothing. Example: returnCode 91002 with a Fragment view logs out, opens login from
     * that fragment's activity and finishes every activity in AppManager.
     */
    private void handleAuthError(RequestError error, IBaseView view, UserRepository userRepository) {
        if (userRepository == null) {
            return;
        }
        final int ERR_CODE_AUTH = 91002;
        boolean shouldLogout = error.getReturnCode() == ERR_CODE_AUTH;
        if (shouldLogout) {
            Activity activity = null;
            if (view instanceof Activity) {
                activity = (Activity) view;
            } else if (view instanceof Fragment) {
                activity = ((Fragment) view).getActivity();
            }
            if (activity == null) {
                return;
            }
            userRepository.logout();
            Navigate.toLogin(activity);
            AppManager.getInstance().finishAllActivities();
        }
    }

}
