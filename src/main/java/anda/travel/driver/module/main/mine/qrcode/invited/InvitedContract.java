package anda.travel.driver.module.main.mine.qrcode.invited;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.DrvCodeEntity;
import anda.travel.driver.data.entity.InviteCountEntity;

import java.util.List;

public interface InvitedContract {

    /**
     * A result fills one of two lists. Which one is decided by the page title.
     */
    interface View extends IBaseView<Presenter> {
        void showInvitedInfos(List<InviteCountEntity.InvitedInfo> infos);
        void showFirstRideInfos(List<InviteCountEntity.InvitedInfo> infos);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The entity's url must carry an actUuid value, up to the next '&' or the end. The title
         * picks the list shown.
         */
        void loadInvitedData(DrvCodeEntity entity, String title);
    }

}
