/*
 * In-memory holder of the current dispatch order: setDispatch stores it and derives the display
 * flag, and dispatchComplete reports completion to the server and clears it on success. Location
 * comes from UserRepository; nothing is persisted, so a restart loses the dispatch.
 */
package anda.travel.driver.data.dispatch;

import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.DispatchVO;
import anda.travel.utils.RxUtil;

import com.amap.api.maps.model.LatLng;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 当前调度单（内存）
 */
@Singleton
public class DispatchRepository {

    private final UserRepository mUserRepository;
    private final OrderRepository mOrderRepository;
    private DispatchVO mDispatch;
    private boolean mIsDispatchDisplay;
    private double mTotalDistance;

    @Inject
    public DispatchRepository(UserRepository userRepository, OrderRepository orderRepository) {
        mUserRepository = userRepository;
        mOrderRepository = orderRepository;
    }

    public DispatchVO getDispatch() {
        return mDispatch;
    }

    public void setDispatch(DispatchVO dispatch) {
        mDispatch = dispatch;
        // The display flag follows the dispatch: non-null shows it, null hides it, and every
        // change resets the distance to 0.
        mIsDispatchDisplay = dispatch != null;
        mTotalDistance = 0;
    }

    /**
     * 调度弹窗显示中
     */
    public boolean getIsDispatchDisplay() {
        return mIsDispatchDisplay;
    }

    public LatLng getDispatchCurrentLatLng() {
        return mUserRepository.getLatLng();
    }

    public Double queryTotalDistance() {
        return mTotalDistance;
    }

    /**
     * 通知服务端调度完成（结果不影响界面）并清除当前调度
     */
    public void dispatchComplete(String uuid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("dispatchUuid", uuid);
        // Clearing happens only on a success emission; on error the stack trace is printed and the
        // dispatch stays set.
        mOrderRepository.dispatchComplete(params)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> setDispatch(null), Throwable::printStackTrace);
    }
}
