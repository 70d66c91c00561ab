/*
 * Pairs the dispatch pop-up's view, which shows a dispatch and closes itself, with a presenter
 * whose single action confirms that dispatch; the presenter drives the view only through these two
 * calls.
 */
package anda.travel.driver.module.dispatch.dialog;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.DispatchVO;

public interface DisPatchDialogContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 显示调度单
         */
        void showDispatch(DispatchVO dispatch);

        /**
         * 关闭弹窗
         */
        void close();
    }

    interface Presenter extends IBasePresenter {

        /**
         * 司机确认调度：值班面板完成调度、播报并打开订单（OrderEvent 12）
         */
        void dispatchComplete();
    }
}
