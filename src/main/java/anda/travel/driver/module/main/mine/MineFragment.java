/*
 * Runs the driver's personal-center tab, which has two menu lists: a three-column grid and a
 * vertical list. Both are filled when presenter.loadMenus answers through showMenus. Taps on
 * either list go through openMenu by menu code. Each code either opens a screen directly or asks
 * the presenter, which answers through showEvaluation. showUserInfo fills the header and caches
 * the avatar that the QR-code screen later receives.
 */
package anda.travel.driver.module.main.mine;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.data.entity.DrvCodeEntity;
import anda.travel.driver.data.entity.UserCenterMenuEntity;
import anda.travel.driver.module.main.mine.dagger.DaggerMineComponent;
import anda.travel.driver.module.main.mine.dagger.MineModule;
import anda.travel.driver.module.main.mine.evaluation.EvaluationActivity;
import anda.travel.driver.module.main.mine.help.HelpCenterActivity;
import anda.travel.driver.module.main.mine.message.MessageActivity;
import anda.travel.driver.module.main.mine.qrcode.QRCodeActivity;
import anda.travel.driver.module.main.mine.setting.SettingActivity;
import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import anda.travel.driver.module.main.mine.wallet.MyWalletActivity;
import anda.travel.driver.module.usercenter.adapter.HorizontalMenuAdapter;
import anda.travel.driver.module.usercenter.adapter.VerticalMenuAdapter;
import anda.travel.driver.module.vo.EvaluationVO;
import anda.travel.driver.module.vo.MineVO;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.view.HeadView;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import javax.inject.Inject;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment implements MineContract.View {

    @Inject
    MinePresenter presenter;

    CircleImageView iv_driver_avatar;
    TextView tv_driver_name;
    TextView tv_licence_plate;
    TextView tv_car_type;
    HeadView mHeadView;
    RecyclerView mRvHorizontalMenu;
    RecyclerView mRvVerticalMenu;

    private HorizontalMenuAdapter horizontalAdapter;
    private VerticalMenuAdapter verticalAdapter;
    /**
     * Cached by showUserInfo for QRCodeActivity. It stays null until user info arrives.
     */
    private String avatar;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, mView);
        // Injection happens after view binding and before loadMenus, which needs the presenter.
        DaggerMineComponent.builder()
                .setMineModule(new MineModule(this))
                .setAppComponent(getAppComponent())
                .build()
                .inject(this);

        // The adapter starts with no data and showMenus fills it later. The vertical adapter below
        // does the same.
        horizontalAdapter = new HorizontalMenuAdapter(getContext(), null, R.layout.item_menu_horizontal);
        horizontalAdapter.setOnItemClickListener((position, view, item) -> openMenu(item.getCode()));
        mRvHorizontalMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvHorizontalMenu.setAdapter(horizontalAdapter);
        verticalAdapter = new VerticalMenuAdapter(getContext(), null, R.layout.item_menu_vertical);
        verticalAdapter.setOnItemClickListener((position, view, item) -> openMenu(item.getCode()));
        mRvVerticalMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvVerticalMenu.setAdapter(verticalAdapter);
        presenter.loadMenus();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // attach() runs on every resume, while detach() runs only in onDestroy.
        presenter.attach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    private void openMenu(String code) {
        // A tap that isFastClick reports is dropped.
        if (isFastClick()) return;
        // Unknown codes do nothing. A null code would throw NullPointerException in the string
        // switch.
        switch (code) {
            case "myWallet":
                open(MyWalletActivity.class);
                break;
            case "evaluation":
                // The evaluation screen opens only when the presenter calls back showEvaluation.
                presenter.loadEvaluates();
                break;
            case "serviceOnline":
                presenter.openCustomerService();
                break;
            case "assessStats":
                open(AssessmentStatisticalActivity.class);
                break;
            case "drvCode":
                openQrCode(false);
                break;
            case "inviteShare":
                openQrCode(true);
                break;
            case "helpCenter":
                open(HelpCenterActivity.class);
                break;
            case "systemMsg":
                open(MessageActivity.class);
                break;
            case "setUp":
                open(SettingActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The driver's own code (needShare 0) or the invite code (needShare 1), as the system config
     * lists them.
     */
    private void openQrCode(boolean share) {
        List<DrvCodeEntity> codes = SysConfigUtils.getInstance().getDrvCodes();
        if (codes != null) {
            for (DrvCodeEntity code : codes) {
                // With share true, only needShare 1 matches. With share false, any other value
                // matches, such as 0 or 2. The first match in list order wins.
                if ((code.getNeedShare() == 1) == share) {
                    QRCodeActivity.start(getContext(), code, avatar);
                    return;
                }
            }
        }
        // Reached when the config list is null or no code matches.
        toast(R.string.mine_no_code);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(getContext(), screen));
    }

    @Override
    public void showMenus(UserCenterMenuEntity menus) {
        // menus must be non-null, and each adapter's contents are replaced.
        horizontalAdapter.setAll(menus.getHorizontalMenus());
        verticalAdapter.setAll(menus.getVerticalMenus());
    }

    @Override
    public void showEvaluation(EvaluationVO vo) {
        EvaluationActivity.start(getContext(), vo);
    }

    @Override
    public void showUserInfo(MineVO vo) {
        avatar = vo.avatar;
        tv_driver_name.setText(vo.name);
        tv_licence_plate.setText(vo.plateNum);
        // A null carColor shows only brandName. Otherwise the text is carColor, a space, then
        // brandName.
        tv_car_type.setText(vo.carColor == null ? vo.brandName : vo.carColor + " " + vo.brandName);
        // The placeholder drawable shows until the avatar loads, including when the avatar is
        // null.
        Glide.with(this).load(vo.avatar).placeholder(R.drawable.my_siji_morentouxian).into(iv_driver_avatar);
    }
}
