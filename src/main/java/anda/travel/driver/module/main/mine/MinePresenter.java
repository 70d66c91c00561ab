/*
 * Drives the driver profile screen: it reads user info, menus and evaluations from a
 * UserRepository and pushes view objects to the MineContract.View. attach() shows cached user info
 * first and then, depending on the refreshed flag and RefreshUtil, reloads it from the network. A
 * successful remote load also logs into Tencent IM when not already logged in. Each request is
 * added to subscriptions, and each failure goes to showNetworkError. Opening customer service
 * fetches user info behind a loading indicator and starts a Tencent chat, logging in first when
 * needed.
 */
package anda.travel.driver.module.main.mine;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.config.IConstants;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.UserCenterMenuEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.EvaluationVO;
import anda.travel.driver.module.vo.MineVO;
import anda.travel.driver.util.RefreshUtil;
import anda.travel.utils.RxUtil;
import anda.travel.utils.TypeUtil;

import android.text.TextUtils;

import com.socks.library.KLog;
import com.tencent.qcloud.timchat.TencentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MinePresenter extends BasePresenter implements MineContract.Presenter {

    MineContract.View view;
    UserRepository repository;
    /**
     * Only markRefreshed() sets this, and nothing here clears it. After one mark, only
     * RefreshUtil can trigger remote reloads in attach().
     */
    boolean refreshed;

    @Inject
    public MinePresenter(MineContract.View view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * attach() does not call this, so menus load only when this method is called.
     */
    public void loadMenus() {
        requestMenus();
    }

    @Override
    public void attach() {
        super.attach();

        // Cached info is shown before any network request. If nothing is cached, the view is left
        // unchanged.
        loadLocalUserInfo();

        // 未标记过，或 RefreshUtil 要求更新时，才重新拉取用户信息
        if (!refreshed || RefreshUtil.isNeedRefresh()) {
            // The global flag is cleared before the request is sent. A failed request therefore
            // does not by itself force another reload on the next attach().
            RefreshUtil.setNeedRefresh(false);
            loadRemoteUserInfo();
        }
    }

    /**
     * Results go to filterMenus, and errors are shown through onMenuError.
     */
    private void requestMenus() {
        subscriptions.add(
                repository.drvCenterMenu()
                        .compose(RxUtil.applySchedulers())
                        .subscribe(this::filterMenus, this::onMenuError));
    }

    /**
     * Keeps a horizontal or vertical entry if it has a non-empty icon or its code is in
     * IConstants.MENULIST, and also drops a vertical myWallet entry for a dependent driver.
     * Example: vertical entries A (with icon), myWallet (with icon) and B (no icon, code not
     * listed) become just A for a dependent driver, and A plus myWallet otherwise. A null list
     * comes out as an empty list, not null.
     */
    private void filterMenus(UserCenterMenuEntity menus) {
        List<UserCenterMenuEntity.MenusBean> horizontalMenus = menus.getHorizontalMenus();
        List<UserCenterMenuEntity.MenusBean> verticalMenus = menus.getVerticalMenus();

        List<UserCenterMenuEntity.MenusBean> filterHorizontalMenus = new ArrayList<>();
        List<UserCenterMenuEntity.MenusBean> filterVerticalMenus = new ArrayList<>();

        if (horizontalMenus != null) {
            for (UserCenterMenuEntity.MenusBean menusBean : horizontalMenus) {
                // 水平方向有icon与系统内置Code满足其一即可添加
                if (TextUtils.isEmpty(menusBean.getIcon()) == false
                        || Arrays.asList(IConstants.MENULIST).contains(menusBean.getCode())) {
                    filterHorizontalMenus.add(menusBean);
                }
            }
        }

        if (verticalMenus != null) {
            for (UserCenterMenuEntity.MenusBean menusBean : verticalMenus) {
                // 垂直方向同样是有icon与系统内置Code满足其一即可添加
                if (TextUtils.isEmpty(menusBean.getIcon()) == false
                        || Arrays.asList(IConstants.MENULIST).contains(menusBean.getCode())) {

                    // 依附司机不显示我的钱包入口
                    if (repository.getIsDependDriver()
                            && "myWallet".equals(menusBean.getCode())) {
                        continue;
                    }

                    filterVerticalMenus.add(menusBean);
                }
            }
        }

        // The filtered lists replace the originals on the same entity, so the view receives the
        // input object changed in place.
        menus.setHorizontalMenus(filterHorizontalMenus);
        menus.setVerticalMenus(filterVerticalMenus);

        view.showMenus(menus);
    }

    private void onMenuError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view, repository);
    }

    @Override
    public void markRefreshed() {
        refreshed = true;
    }

    @Override
    public void loadLocalUserInfo() {
        DriverEntity localInfo = repository.getUserInfoFromLocal();
        // With no cached driver nothing is shown, and no remote load is started from here.
        if (localInfo == null) {
            return;
        }
        MineVO vo = MineVO.createFrom(localInfo);
        view.showUserInfo(vo);
    }

    @Override
    public void loadRemoteUserInfo() {
        // The entity is converted to MineVO inside the chain, so onUserInfoLoaded receives the
        // view object and not the raw entity.
        subscriptions.add(
                repository.getUserInfoFromRemote()
                        .map(MineVO::createFrom)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(this::onUserInfoLoaded, this::onUserInfoError));
    }

    private void onUserInfoLoaded(MineVO vo) {
        view.showUserInfo(vo);

        // The login uses the locally stored driver, not the remote result that was just mapped. If
        // nothing is stored locally, loginTencentIm returns without logging in.
        if (!TencentManager.isLogin()) {
            // 未登录腾讯IM时执行登录
            loginTencentIm(repository.getUserInfoFromLocal());
        }
    }

    private void onUserInfoError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view, repository);
    }

    @Override
    public void loadEvaluates() {
        subscriptions.add(
                repository.getEvaluates()
                        .map(EvaluationVO::createFrom)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(this::onEvaluationsLoaded, this::onEvaluationError));
    }

    private void onEvaluationsLoaded(EvaluationVO vo) {
        view.showEvaluation(vo);
    }

    private void onEvaluationError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view, repository);
    }

    @Override
    public void openCustomerService() {
        // doOnSubscribe shows the loading view when the request starts, and doAfterTerminate hides
        // it after either success or error, so the indicator is cleared on both paths.
        subscriptions.add(
                repository.getUserInfo()
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showLoading)
                        .doAfterTerminate(this::hideLoading)
                        .subscribe(this::onCustomerServiceInfo, this::onCustomerServiceError));
    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void onCustomerServiceInfo(DriverEntity userInfo) {
        connectCustomerService(userInfo);
    }

    private void onCustomerServiceError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view, repository);
    }

    /**
     * Needs a non-empty txSupport, which chat() receives as the chat target. A null user or an
     * empty txSupport only shows a toast. A null avatar becomes empty through nullToEmpty. When IM
     * is not logged in, it logs in with the driver's own txIdentifier and txUserSig and opens the
     * chat only from the success callback.
     */
    private void connectCustomerService(final DriverEntity userInfo) {
        if (userInfo == null) {
            view.toast("无法联系客服，请稍候重试");
            return;
        }

        final String icon = TypeUtil.nullToEmpty(userInfo.avatar);
        final String txSupport = userInfo.txSupport;

        if (TextUtils.isEmpty(txSupport)) {
            view.toast("未获取到客服信息");
            return;
        }

        boolean isLogin = TencentManager.isLogin();
        if (isLogin) {
            // 以客服账号的Identifier发起聊天
            TencentManager.chat(view.getContext(), txSupport, icon);
        } else {

            // Tencent IM 执行登录逻辑
            view.toast("正在跳转在线客服，请稍候");
            TencentManager.login(
                    userInfo.txIdentifier, userInfo.txUserSig,
                    new TencentManager.TencentLoginListener() {
                        @Override
                        public void loginSuccess() {
                            // 以客服账号的Identifier发起聊天
                            TencentManager.chat(view.getContext(), txSupport, icon);
                        }

                        @Override
                        public void loginFail() {
                            view.toast("无法联系客服，请稍候重试");
                        }
                    });
        }
    }

    /**
     * The login result is only logged and a failure is not retried here. The next successful
     * remote user-info load tries again if IM is still logged out.
     */
    private void loginTencentIm(DriverEntity userInfo) {
        if (userInfo == null) {
            return;
        }
        TencentManager.login(
                userInfo.txIdentifier, userInfo.txUserSig,
                new TencentManager.TencentLoginListener() {
                    @Override
                    public void loginSuccess() {
                        KLog.d("登录成功");
                    }

                    @Override
                    public void loginFail() {
                        KLog.d("登录失败");
                    }
                });
    }
}
