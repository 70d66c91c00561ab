/*
 * Contract for the withdrawal record list. The presenter loads one page of records by page number,
 * and the view receives that page through showRecords.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.WithdrawaleRecordVO;

import java.util.List;

public interface WithdrawaleRecordContract {

    interface View extends IBaseView<Presenter> {

        void showRecords(List<WithdrawaleRecordVO> result);
    }

    interface Presenter extends IBasePresenter {

        void loadRecords(int page);
    }
}
