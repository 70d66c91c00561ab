/*
 * Forwards navigate and stop to an ANavigatePresenter that is built on attach around the context's
 * AMapNavi instance. The presenter is destroyed along with the fragment.
 */
package anda.travel.driver.module.amap;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;

/**
 * In-app navigation for the order screens, added without a view.
 */
public class ANavigateFragment extends Fragment {

    ANavigatePresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter exists only after this runs, so navigate and stop need the fragment to be
        // attached.
        ANavigateFragment_MembersInjector.injectPresenter(this, new ANavigatePresenter(AMapNavi.getInstance(context)));
    }

    public void navigate(LatLng to, boolean emulator) {
        presenter.navigate(to, emulator);
    }

    public void stop() {
        presenter.stop();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
