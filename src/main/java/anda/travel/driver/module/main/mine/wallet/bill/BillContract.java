/*
 * Contract for the bill list. The presenter loads a page filtered by mode, date range and type;
 * the view shows the result or a failure.
 */
package anda.travel.driver.module.main.mine.wallet.bill;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.BillVO;

public interface BillContract {

    interface View extends IBaseView<Presenter> {

        void showBills(BillVO vo);

        void showBillsFailed();
    }

    interface Presenter extends IBasePresenter {

        void loadBills(int page, int mode, String startDate, String endDate, String type);
    }
}
