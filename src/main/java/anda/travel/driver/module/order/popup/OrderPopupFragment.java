/*
 * Shows a pushed order so the driver can grab it or refuse it. Arguments carry an order uuid and
 * an optional order, and the fragment hands them to the injected presenter. From then on it only
 * renders what the presenter asks for through the contract's view methods. Buttons and the
 * header's left view send every action back to the presenter, and dismissPopup finishes the
 * hosting activity. Injection in onAttach must come before onCreateView uses the presenter. The
 * embedded map view must be forwarded onCreate, onResume, onPause and onDestroy.
 */
package anda.travel.driver.module.order.popup;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.module.order.popup.dagger.DaggerOrderPopupComponent;
import anda.travel.driver.module.order.popup.dagger.OrderPopupModule;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.widget.layout.BaseLinearLayout;
import anda.travel.utils.DateUtil;
import anda.travel.view.HeadView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import javax.inject.Inject;

/**
 * 推送订单弹窗
 */
public class OrderPopupFragment extends BaseFragment implements OrderPopupContract.View {

    /**
     * Argument keys shared by newInstance and onCreateView; changing one side alone leaves the
     * presenter with null values.
     */
    private static final String KEY_ORDER_UUID = "ORDER_UUID";
    private static final String KEY_ORDER_VO = "ORDER_VO";

    /**
     * Null until the component built in onAttach injects it.
     */
    @Inject
    OrderPopupPresenter presenter;

    @BindView(R.id.tv_grab)
    TextView mTvGrab;
    @BindView(R.id.layout_map)
    FrameLayout mLayoutMap;
    @BindView(R.id.tv_order_type)
    TextView mTvType;
    @BindView(R.id.tv_order_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_start_detail)
    TextView mTvStartDetail;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.tv_end_detail)
    TextView mTvEndDetail;
    @BindView(R.id.tv_fail)
    TextView mTvFail;
    @BindView(R.id.layout_fail)
    LinearLayout mLayoutFail;
    @BindView(R.id.tv_fail_title)
    TextView mTvFailTitle;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.layout_detail)
    BaseLinearLayout mLayoutDetail;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    /**
     * Not bound by ButterKnife; it is looked up inside mLayoutMap in onCreateView, so the
     * lifecycle forwarding below assumes that method has run.
     */
    MapView mMapView;
    /**
     * The single origin marker, kept so showOrderOnMap can remove the previous one instead of
     * stacking markers.
     */
    private Marker originMarker;

    /**
     * The order travels as a Serializable argument and may be null, in which case the presenter
     * fetches the details by uuid.
     */
    public static OrderPopupFragment newInstance(String orderUuid, OrderVO order) {
        OrderPopupFragment fragment = new OrderPopupFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ORDER_UUID, orderUuid);
        args.putSerializable(KEY_ORDER_VO, order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a per-fragment component whose module exposes this fragment as the contract view
        // that the presenter's constructor receives.
        DaggerOrderPopupComponent.builder()
                .setAppComponent(getAppComponent())
                .setPopupModule(new OrderPopupModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_popup, container, false);
        ButterKnife.bind(this, mView);
        mMapView = mLayoutMap.findViewById(R.id.map_view);
        // The map needs onCreate with the saved state before it can render or accept markers.
        mMapView.onCreate(savedInstanceState);
        // Back from the header is forced: handleBack(true) refuses and closes the popup unless a
        // grab is still in flight.
        mHeadView.getLeftView().setOnClickListener(v -> presenter.handleBack(true));
        // Hidden at start; the presenter shows it again after a failed grab, or when back is not
        // allowed to cancel.
        showCloseButton(false);
        // The uuid is set first so that setOrder can overwrite it with the order's own uuid when
        // an order was passed; loadOrder then shows the order at once or fetches it.
        presenter.setOrderUuid(getArguments().getString(KEY_ORDER_UUID));
        presenter.setOrder((OrderVO) getArguments().getSerializable(KEY_ORDER_VO));
        presenter.loadOrder();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Detaching unsubscribes pending requests so their callbacks no longer reach this
        // destroyed view.
        presenter.detach();
    }

    @OnClick({R.id.tv_grab, R.id.tv_cancel, R.id.iv_location})
    public void onClick(View view) {
        // Grab is ignored while a request is in flight. Refusing outside the order status only
        // closes the popup.
        switch (view.getId()) {
            case R.id.tv_grab:
                presenter.grabOrder();
                break;
            case R.id.tv_cancel:
                presenter.refuseOrder();
                break;
            case R.id.iv_location:
                presenter.locateOrder();
                break;
            default:
                break;
        }
    }

    @Override
    public void showStatus(int status, boolean groupVisible, boolean operationEnabled) {
        // The failure box depends on status, the detail container on groupVisible, and both
        // buttons on operationEnabled. For example, after a failed grab the presenter passes
        // (STATUS_FAIL, false, false): details hidden, buttons disabled, failure box shown.
        mLayoutDetail.setVisibility(groupVisible ? View.VISIBLE : View.GONE);
        mTvGrab.setEnabled(operationEnabled);
        mTvCancel.setEnabled(operationEnabled);
        mLayoutFail.setVisibility(status == OrderPopupPresenter.STATUS_FAIL ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(int icon, String text) {
        mLayoutFail.setVisibility(View.VISIBLE);
        // Always titled as a grab failure whatever the icon; an icon of 0 draws nothing on the
        // left.
        mTvFailTitle.setText(R.string.order_popup_grab_fail);
        mTvFailTitle.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        mTvFail.setText(text);
    }

    @Override
    public void showMessageWithFlag(int icon, String text, boolean checked) {
        showMessage(icon, text);
    }

    @Override
    public void showLoading() {
        // The presenter hides this again through hideLoadingView when its request ends.
        showLoadingView(false);
    }

    @Override
    public void showOrder(OrderVO order) {
        // Only typeTime 1 counts as realtime. Any other value, including null, is shown as an
        // appointment with its formatted departTime.
        boolean realtime = order.typeTime != null && order.typeTime == 1;
        mTvType.setText(realtime ? getString(R.string.order_popup_realtime)
                : getString(R.string.order_popup_appoint, DateUtil.formatDateTime(order.departTime)));
        String distance = presenter.getDistanceKm();
        // The distance is null without a driver location or an order origin, so the text stays
        // blank instead of a filled template.
        mTvDistance.setText(distance == null ? "" : getString(R.string.order_popup_distance, distance));
        mTvStart.setText(order.getOriginAddress());
        mTvStartDetail.setText(order.originAddressDetail);
        mTvEnd.setText(order.getDestAddress());
        mTvEndDetail.setText(order.destAddressDetail);
        // When distribute is true the button reads accept, matching the presenter's choice of
        // acceptOrder over reqGrab.
        boolean assigned = order.distribute != null && order.distribute;
        mTvGrab.setText(assigned ? R.string.order_popup_accept : R.string.order_popup_grab);
    }

    @Override
    public void showOrderExtra(OrderVO order, boolean isHidden) {
        mLayoutDetail.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        // The extra fragment is added only once, and later calls just toggle the container.
        // commitAllowingStateLoss lets the add go through even after the state was saved.
        if (!isHidden && getChildFragmentManager().findFragmentById(R.id.layout_detail) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.layout_detail, OrderExtraFragment.newInstance(order.getStrTip(), order.remark))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void showOrderOnMap(OrderVO order, LatLng latLng) {
        // Removing the old marker first keeps a single origin marker when locate is tapped
        // repeatedly.
        if (originMarker != null) originMarker.remove();
        originMarker = mMapView.getMap().addMarker(new MarkerOptions().position(order.getOriginLatLng()).title("起点"));
        // Zoom 15, centred on the pickup point rather than on the driver.
        mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(order.getOriginLatLng(), 15));
    }

    @Override
    public void showTitle(int resId) {
        mHeadView.setTitle(getString(resId));
    }

    @Override
    public void dismissPopup() {
        // Skipped when the fragment is already detached from its activity.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void showOrderWithFlag(OrderVO order, boolean scrollToBottom) {
        showOrder(order);
    }

    @Override
    public void showCloseButton(boolean visible) {
        // Guarded against the header not being bound yet.
        if (mHeadView != null) {
            mHeadView.getLeftView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skipped when there is no input service or no inflated view, since the window token comes
        // from mView.
        if (imm != null && mView != null) {
            imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        }
    }

    @Override
    public void showPopup() {
        mView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearFields() {
        // Only the order text fields are cleared; the grab label, map marker and failure box keep
        // their state.
        for (TextView tv : new TextView[]{mTvType, mTvDistance, mTvStart, mTvStartDetail, mTvEnd, mTvEndDetail}) {
            tv.setText("");
        }
    }
}
