/*
 * Defines both sides of the profile screen. The View shows the menus, evaluation and user info it
 * is given and supplies a Context. The Presenter loads local and remote user info and evaluations,
 * and opens customer service.
 */
package anda.travel.driver.module.main.mine;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.UserCenterMenuEntity;
import anda.travel.driver.module.vo.EvaluationVO;
import anda.travel.driver.module.vo.MineVO;

import android.content.Context;

public interface MineContract {

    interface View extends IBaseView<Presenter> {

        void showMenus(UserCenterMenuEntity menus);

        void showEvaluation(EvaluationVO vo);

        void showUserInfo(MineVO vo);

        /**
         * The presenter passes this Context to the Tencent chat call when opening customer
         * service.
         */
        Context getContext();
    }

    interface Presenter extends IBasePresenter {

        void loadLocalUserInfo();
        void loadRemoteUserInfo();

        void loadEvaluates();

        void openCustomerService();

        /**
         * After this call, attach() skips the remote user-info reload unless RefreshUtil asks for
         * one.
         */
        void markRefreshed();
    }
}
