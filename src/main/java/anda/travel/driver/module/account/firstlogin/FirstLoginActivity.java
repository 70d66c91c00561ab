/*
 * Shows the driver's avatar, name, plate and vehicle on the first-login screen, read from the
 * temporary driver entity held by the UserRepository. The repository is injected in onCreate after
 * the views are bound, and the entity is then rendered once. Leaving by the later button or by
 * back runs the same exit path: a UIEvent with code 1 is posted, the temporary entity is cleared,
 * and navigation continues through Navigate.afterFirstLogin.
 */
package anda.travel.driver.module.account.firstlogin;

import anda.travel.driver.R;
import anda.travel.driver.common.AppConfig;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.UIEvent;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.widget.CircleImageView;
import anda.travel.utils.TypeUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FirstLoginActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_cat_tag)
    TextView mTvCatTag;
    @BindView(R.id.tv_car_number)
    TextView mTvCarNumber;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_relogin)
    TextView mTvRelogin;

    @Inject
    UserRepository userRepository;

    public static void start(Context context) {
        Intent starter = new Intent(context, FirstLoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);
        // Injection must come before this line because userRepository is null until the app
        // component fills it. A missing temporary entity leaves every view at its layout default.
        showDriverInfo(userRepository.getTempDriverEntity());
    }

    @OnClick(R.id.tv_after)
    public void onClick() {
        leaveFirstLogin();
    }

    public void showDriverInfo(DriverEntity driverEntity) {
        if (driverEntity == null) {
            return;
        }
        Glide.with(this)
                .load(TypeUtil.getValue(driverEntity.face))
                .placeholder(R.drawable.my_siji_morentouxian)
                .into(mIvAvatar);
        mTvName.setText(TypeUtil.getValue(driverEntity.name));
        //车牌号
        mTvCarNumber.setText(TypeUtil.getValue(driverEntity.plateNum));
        //是否显示车型类别
        if (AppConfig.isShowShortName()) {
            mTvCarInfo.setText(TypeUtil.getValue(driverEntity.shortName));
        } else {
            //车型等信息
            StringBuilder builder = new StringBuilder();
            String carcolor = TypeUtil.getValue(driverEntity.carColor);
            String brand = TypeUtil.getValue(driverEntity.brandName);
            // The colour and its separator are added only when a colour exists. Colour "white"
            // with brand "X" gives "white•X", while an empty colour gives just "X".
            if (!TextUtils.isEmpty(carcolor)) {
                builder.append(carcolor).append("•");
            }
            builder.append(brand);
            mTvCarInfo.setText(builder.toString());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back first gets the base handling and then the same exit path as the button, so both
        // routes post the event, clear the entity and navigate.
        leaveFirstLogin();
    }

    private void leaveFirstLogin() {
        EventBus.getDefault().post(new UIEvent(1));
        // After this, showDriverInfo would get null from the repository and show nothing until a
        // new temporary entity is set.
        userRepository.setTempDriverEntity(null);
        Navigate.afterFirstLogin(this);
    }
}
