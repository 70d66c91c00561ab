/*
 * Contract for the assessment statistics screen. The presenter loads figures for a start and an
 * end date; the view shows them and toggles the rows for dependent drivers.
 */
package anda.travel.driver.module.main.mine.statistical;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.AssessmentStatisticalVO;

public interface AssessmentStatisticalContract {

    interface View extends IBaseView<Presenter> {

        void showAssessment(AssessmentStatisticalVO assessment);

        /**
         * true for a dependent driver.
         */
        void showDependDriverRows(boolean isDependDriver);
    }

    interface Presenter extends IBasePresenter {

        void loadAssessment(String startDate, String endDate);
    }
}
