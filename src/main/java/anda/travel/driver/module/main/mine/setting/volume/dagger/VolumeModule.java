/*
 * Dagger module that supplies the volume screen, given at construction, as VolumeContract.View for
 * VolumePresenter's constructor.
 */
package anda.travel.driver.module.main.mine.setting.volume.dagger;

import anda.travel.driver.module.main.mine.setting.volume.VolumeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class VolumeModule {

    private final VolumeContract.View view;

    public VolumeModule(VolumeContract.View view) {
        this.view = view;
    }

    @Provides
    VolumeContract.View provideVolumeContractView() {
        return view;
    }
}
