/*
 * Contract for the notice list. The presenter loads notices, and the view receives the loaded list
 * through showNotices.
 */
package anda.travel.driver.module.notice.list;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.NoticeEntity;

import java.util.List;

public interface NoticeListContract {
    interface View extends IBaseView<Presenter> {

        void showNotices(List<NoticeEntity> list);
    }

    interface Presenter extends IBasePresenter {

        void loadNotices();
    }
}
