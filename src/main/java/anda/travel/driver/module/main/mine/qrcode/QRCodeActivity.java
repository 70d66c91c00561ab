/*
 * Shows a driver's invite QR code screen. It reads a DrvCodeEntity and an avatar URL from its
 * Intent, then asks the injected QRCodePresenter to build the QR image, decide whether share
 * controls appear, load driver details and fetch invite counts. Each result comes back through the
 * QRCodeContract.View callbacks, some of them from a background thread. The two invite counts set
 * flags that gate opening the record screens. Sharing uses a lazily built bottom popup, and the
 * window stays dimmed until that popup closes.
 */
package anda.travel.driver.module.main.mine.qrcode;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.DrvCodeEntity;
import anda.travel.driver.data.entity.InviteCountEntity;
import anda.travel.driver.module.main.mine.qrcode.dagger.DaggerQRCodeComponent;
import anda.travel.driver.module.main.mine.qrcode.dagger.QRCodeModule;
import anda.travel.driver.module.web.ShareUtil;
import anda.travel.driver.util.AppIconHelper;
import anda.travel.driver.util.Navigate;
import anda.travel.utils.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tendcloud.tenddata.TCAgent;

import java.util.Objects;

import javax.inject.Inject;

public class QRCodeActivity extends BaseActivity implements QRCodeContract, QRCodeContract.View {

    @Inject
    QRCodePresenter presenter;

    @BindView(R.id.iv_qr)
    ImageView imageView;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.ll_driver_info)
    LinearLayout llDriverInfo;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_invited)
    TextView tvInvited;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.ll_invited)
    LinearLayout llInvited;
    @BindView(R.id.divider)
    android.view.View divider;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.popup)
    FrameLayout popup;

    /**
     * Set in initData from the "drvCode" extra and read by every share handler and record
     * navigation, so it must be non-null before any click.
     */
    DrvCodeEntity entity;
    String avatarUrl;
    private PopupWindow sharePopup;
    private android.view.View shareView;
    private TranslateAnimation shareAnimation;
    /**
     * Both flags start false and are only set by showInviteCount; while a flag is false, its row
     * shows a toast instead of opening records.
     */
    private boolean hasInvites;
    private boolean hasFirstRides;

    /**
     * The extra keys "drvCode" and "avatar" must match those read in initData, where the entity is
     * read back with getSerializableExtra.
     */
    public static void start(Context context, DrvCodeEntity drvCode, String avatarUrl) {
        Intent intent = new Intent(context, QRCodeActivity.class);
        intent.putExtra("drvCode", drvCode);
        intent.putExtra("avatar", avatarUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        ButterKnife.bind(this);

        // 通过 Dagger 将 QRCodeModule 提供的实例注入到 QRCodeActivity 中
        DaggerQRCodeComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setQRCodeModule(new QRCodeModule(this))
                .build()
                .inject(this);

        // Order matters here. Injection above must finish before presenter is used, and initData
        // must set entity before checkShare and loadInviteCount read it.
        initToolbar();
        initData();
        presenter.checkShare(entity);
        presenter.loadInviteCount(entity);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        //one should call getSupportActionBar() instead of simply getActionBar() to get a AppCompat Action Bar
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void onBackClick(android.view.View v) {
        finish();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Precondition: the launching Intent carries a "drvCode" extra, as start() puts it,
        // because the following lines dereference entity.
        entity = (DrvCodeEntity) getIntent().getSerializableExtra("drvCode");
        avatarUrl = getIntent().getStringExtra("avatar");
        presenter.createQrCode(this, entity.getUrl(), avatarUrl);
        tvTitle.setText(entity.getTitle());
        tvDesc.setText(entity.getDesc());
    }

    @Override
    public void showInviteCount(InviteCountEntity inviteCount) {
        // A null result shows both counts as 0人 and disables both record rows.
        if (inviteCount == null) {
            tvInvited.setText("0人");
            tvReward.setText("0人");
            hasInvites = false;
            hasFirstRides = false;
        } else {
            // Counts are strings. An invite count of "3" shows as 3人 and sets hasInvites, while
            // exactly "0" clears it.
            tvInvited.setText(String.format("%s人", inviteCount.getInviteCount()));
            tvReward.setText(String.format("%s人", inviteCount.getFirstRideCount()));
            // 数量为 0 时不允许查看对应的记录
            hasInvites= !inviteCount.getInviteCount().equals("0");
            hasFirstRides = !inviteCount.getFirstRideCount().equals("0");
        }
    }

    private void setQrBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        // The presenter calls this from its worker thread, so the bitmap is set via runOnUiThread;
        // a null bitmap is ignored and the previous image stays.
        if (bitmap != null) {
            runOnUiThread(() -> setQrBitmap(bitmap));
        }
    }

    @Override
    public void showShareControls(boolean needShare) {
        // Without sharing, the share icon, both count rows and their divider are hidden; driver
        // info is loaded in either case.
        if (!needShare) {
            ivShare.setVisibility(android.view.View.GONE);
            llInvited.setVisibility(android.view.View.GONE);
            llReward.setVisibility(android.view.View.GONE);
            divider.setVisibility(android.view.View.GONE);
            presenter.loadDriverInfo();
        } else {
            presenter.loadDriverInfo();
        }
    }

    @Override
    public void showDriverInfo(String driverName, String carNumber) {
        tvDriverName.setText(driverName);
        tvCarNumber.setText(carNumber);
    }

    /**
     * Reports swipe-back as disabled for this screen.
     */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    private void showSharePopup() {
        // The view, popup and animation are built once and kept in fields, so later opens skip
        // inflation and listener binding.
        if (sharePopup == null) {
            shareView = android.view.View.inflate(this, R.layout.popup_qr_share, null);
            sharePopup = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Any dismissal, including back or an outside touch, resets the window alpha that
            // dimBackground lowered.
            sharePopup.setOnDismissListener(this::restoreBackground);
            // A background drawable, together with focusable and outside-touchable, lets an
            // outside touch or the back key dismiss the popup.
            sharePopup.setBackgroundDrawable(new BitmapDrawable());
            sharePopup.setFocusable(true);
            sharePopup.setOutsideTouchable(true);
            // Slides the content from one full parent height below (y value 1) to its final place
            // (0) over 200 ms, speeding up as it goes.
            shareAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f,
                    Animation.RELATIVE_TO_PARENT, 0f);
            shareAnimation.setInterpolator(new AccelerateInterpolator());
            shareAnimation.setDuration(200);
            bindShareOptions();
        }
        // If the popup is already open, it is closed and the background restored before it is
        // shown again, so the slide-in replays.
        if (sharePopup.isShowing()) {
            sharePopup.dismiss();
            restoreBackground();
        }
        //出现在底部
        sharePopup.showAtLocation(popup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        shareView.startAnimation(shareAnimation);
    }

    /**
     * Needs shareView already inflated, so it runs only from the first showSharePopup call.
     */
    private void bindShareOptions() {
        shareView.findViewById(R.id.tv_wechat).setOnClickListener(this::onWechatClick);
        shareView.findViewById(R.id.tv_wxfriend).setOnClickListener(this::onWxFriendClick);
        shareView.findViewById(R.id.tv_qq).setOnClickListener(this::onQqClick);
        shareView.findViewById(R.id.tv_qzone).setOnClickListener(this::onQzoneClick);
    }

    /**
     * The four share handlers differ only in the last argument, the platform code "1" to "4". Each
     * sends the entity title and description with the presenter's share URL and the app icon, then
     * closes the popup.
     */
    private void onWechatClick(android.view.View v) {
        ShareUtil.shareToPlatform(this, entity.getTitle(), entity.getDesc(), presenter.getShareUrl(), "", AppIconHelper.getAppIcon(getPackageManager(), getPackageName()), "1");
        sharePopup.dismiss();
        restoreBackground();
    }

    private void onWxFriendClick(android.view.View v) {
        ShareUtil.shareToPlatform(this, entity.getTitle(), entity.getDesc(), presenter.getShareUrl(), "", AppIconHelper.getAppIcon(getPackageManager(), getPackageName()), "2");
        sharePopup.dismiss();
        restoreBackground();
    }

    private void onQqClick(android.view.View v) {
        ShareUtil.shareToPlatform(this, entity.getTitle(), entity.getDesc(), presenter.getShareUrl(), "", AppIconHelper.getAppIcon(getPackageManager(), getPackageName()), "3");
        sharePopup.dismiss();
        restoreBackground();
    }

    private void onQzoneClick(android.view.View v) {
        ShareUtil.shareToPlatform(this, entity.getTitle(), entity.getDesc(), presenter.getShareUrl(), "", AppIconHelper.getAppIcon(getPackageManager(), getPackageName()), "4");
        sharePopup.dismiss();
        restoreBackground();
    }

    /**
     * Lowers the whole window's alpha to 0.6 while the share popup is open; restoreBackground sets
     * it back to 1.0.
     */
    private void dimBackground() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().setAttributes(params);
    }

    private void restoreBackground() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.iv_share, R.id.ll_invited, R.id.ll_reward})
    public void onViewClicked(android.view.View v) {
        // The share icon opens the popup, dims the window after showing it, and records an
        // analytics event through TCAgent; the two rows try to open their records.
        switch (v.getId()) {
            case R.id.iv_share:
                showSharePopup();
                dimBackground();
                TCAgent.onEvent(this, "分享二维码", null, null);
                break;
            case R.id.ll_invited:
                onInviteClick();
                break;
            case R.id.ll_reward:
                onRewardClick();
                break;
        }
    }

    @Override
    public void onInviteClick() {
        // Opens the invite record list labelled 成功邀请 only when the invited count is non-zero;
        // otherwise it shows the qr_noinvite string as a toast.
        if (hasInvites) Navigate.openInviteRecord(this, entity, "成功邀请");
        else ToastUtil.getInstance().show(getResources().getString(R.string.qr_noinvite));
    }

    @Override
    public void onRewardClick() {
        // Opens the list labelled 完成首乘 only when the first-ride count is non-zero; otherwise it
        // shows the qr_firstride toast.
        if (hasFirstRides) Navigate.openInviteRecord(this, entity, "完成首乘");
        else ToastUtil.getInstance().show(getResources().getString(R.string.qr_firstride));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running for this screen are dropped with it.
        presenter.detach();
    }

}
