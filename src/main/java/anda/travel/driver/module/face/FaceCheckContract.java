/*
 * Pairs the face check screen with its presenter: the view owns camera setup, preview and texts,
 * and the presenter receives captured frames.
 */
package anda.travel.driver.module.face;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

import android.content.Context;
import android.hardware.Camera;

public interface FaceCheckContract {

    interface View extends IBaseView<Presenter> {

        void initTexts();

        Context getViewContext();

        void startPreview();

        void setupPreview();

        void openCamera();
        void releaseCamera();
    }

    interface Presenter extends IBasePresenter {

        /**
         * Takes the raw preview bytes and the camera that produced them, so the frame size can be
         * read from the camera's parameters.
         */
        void submitFace(boolean isForce, byte[] data, Camera camera);
    }
}
