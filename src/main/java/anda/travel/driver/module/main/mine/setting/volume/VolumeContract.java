/*
 * Contract between the volume settings screen and its presenter. The view adds nothing to
 * IBaseView; the presenter reads and writes the volume mode and the fixed volume level.
 */
package anda.travel.driver.module.main.mine.setting.volume;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

public interface VolumeContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {

        /**
         * true 为固定音量，false 为跟随系统音量
         */
        boolean isImmobilization();

        void setImmobilization(boolean immobilization);

        int getImmobilizationVolume();

        void setVolume(int volume);
    }
}
