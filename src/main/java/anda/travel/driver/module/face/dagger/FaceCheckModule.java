/*
 * Dagger module that hands the face check view given to its constructor to whatever in its
 * component asks for a FaceCheckContract.View.
 */
package anda.travel.driver.module.face.dagger;

import anda.travel.driver.module.face.FaceCheckContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FaceCheckModule {

    private final FaceCheckContract.View view;

    public FaceCheckModule(FaceCheckContract.View view) {
        this.view = view;
    }

    @Provides
    FaceCheckContract.View provideView() {
        return view;
    }
}
