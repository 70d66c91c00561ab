/*
 * Pairs the QR share screen's view and presenter. The presenter builds the code, checks sharing,
 * loads driver info and invite counts, and answers through the View methods. The two click methods
 * let the view open invite records itself.
 */
package anda.travel.driver.module.main.mine.qrcode;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.DrvCodeEntity;
import anda.travel.driver.data.entity.InviteCountEntity;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 二维码分享页面
 */
public interface QRCodeContract {

    interface View extends IBaseView<Presenter> {
        void showInviteCount(InviteCountEntity inviteCount);

        void showQrCode(Bitmap bitmap);

        void showDriverInfo(String driverName, String carNumber);

        void showShareControls(boolean needShare);

        /**
         * These row click handlers run in the view itself; they are not presenter callbacks.
         */
        void onInviteClick();

        void onRewardClick();
    }

    interface Presenter extends IBasePresenter {
        void checkShare(DrvCodeEntity entity);
        void createQrCode(Context context, String baseUrl, String avatarUrl);

        void loadDriverInfo();

        void loadInviteCount(DrvCodeEntity entity);
    }
}
