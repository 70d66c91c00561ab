/*
 * Pairs the evaluation screen's view and presenter. The presenter's loadEvaluates fetches the
 * data, and the view renders it with showEvaluation and ends the refresh with stopRefreshing.
 */
package anda.travel.driver.module.main.mine.evaluation;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.EvaluationVO;

/**
 * 评价
 */

public interface EvaluationContract {


    interface View extends IBaseView<Presenter>{

        void stopRefreshing();

        void showEvaluation(EvaluationVO evaluationVO);

    }

    interface Presenter extends IBasePresenter{

        void loadEvaluates();
    }

}
