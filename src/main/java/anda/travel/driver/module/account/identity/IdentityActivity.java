/*
 * Collects a driver's phone number and identity number and hands them to IdentifyPresenter for
 * checking before moving on to the verification-code screen. The phone and a first-login flag
 * arrive as intent extras; the flag chooses the title and notice and locks the phone field. Two
 * text watchers enable the next button only while the phone has 11 characters and the filtered
 * identity number has 18. The presenter is attached in onResume and detached in onStop, and an
 * EventBus subscription closes the screen on user events 3 and 4.
 */
package anda.travel.driver.module.account.identity;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.event.UserEvent;
import anda.travel.driver.module.account.code.CodeActivity;
import anda.travel.driver.module.account.identity.dagger.DaggerIdentifyComponent;
import anda.travel.driver.module.account.identity.dagger.IdentifyModule;
import anda.travel.driver.util.AllCapTransformationMethod;
import anda.travel.driver.util.FilterUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写身份证号
 */
public class IdentityActivity extends BaseActivity implements IdentifyContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_id)
    EditText mEtId;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    String phone;
    /**
     * Chooses between the first-login and forgot-password texts, and is passed on unchanged to
     * CodeActivity in goToCode.
     */
    boolean  firstLogin;

    @Inject
    IdentifyPresenter presenter;

    public static void start(Context context, String phone, boolean firstLogin) {
        Intent starter = new Intent(context, IdentityActivity.class);
        starter.putExtra("PHONE", phone);
        starter.putExtra("ISFIRSTLOGIN", firstLogin);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        ButterKnife.bind(this);
        // Injection has to finish here because onResume calls presenter.attach.
        DaggerIdentifyComponent
                .builder()
                .setAppComponent(getAppComponent())
                .setIdentifyModule(new IdentifyModule(this))
                .build()
                .inject(this);

        phone = getIntent().getStringExtra("PHONE");
        firstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN",false);
        this.mEtPhone.setText(phone);
        //移动光标到最后
        Selection.setSelection(mEtPhone.getEditableText(), mEtPhone.getEditableText().length());
        //光标焦点
        if (phone.trim().length() == 11) {
            mEtId.requestFocus();
        }
        // 绑定区分；是否首次 登录
         if (firstLogin) {
             mTvTitle.setText(R.string.first_login);
             mTvNotice.setText(R.string.first_login_change_pwd_notice);
             // On first login, the phone number is fixed to the one passed in.
             mEtPhone.setEnabled(false);
         } else {
             mTvTitle.setText(R.string.forget_pwd_title);
             mTvNotice.setText(R.string.forget_pwd_change_notice);

         }
        //手机号码
        this.mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the phone reaches 11 characters, focus jumps to the identity field, and the
                // button turns on only if that field already holds 18. Any other length turns the
                // button off.
                if (s.length() == 11) {
                    mEtId.requestFocus();
                    if (mEtId.getEditableText().length() == 18) {
                        mTvNext.setEnabled(true);
                    }
                } else {
                    mTvNext.setEnabled(false);
                }
            }
        });
        //身份证号码
        this.mEtId.setTransformationMethod(new AllCapTransformationMethod());
        this.mEtId.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field again instead of using s, and replaces the text with
                // FilterUtils's output when the two differ. That setText call re-enters this
                // watcher before setSelection moves the cursor to the end.
                String result = mEtId.getText().toString();
                String asciiStr = FilterUtils.filterText(result);
                if(!result.equals(asciiStr)){
                    //说明输入中有被过滤掉的字符
                    mEtId.setText(asciiStr);
                    mEtId.setSelection(asciiStr.length());
                }
                // The check uses the filtered text, so characters removed by the filter do not
                // count toward the 18.
                if (asciiStr.length() == 18 && mEtPhone.getEditableText().length() == 11) {
                    mTvNext.setEnabled(true);
                } else {
                    mTvNext.setEnabled(false);
                }
            }
        });


        mImgHeadLeft.setOnClickListener(v->onHeadLeftClick(v));

        // Registered here and unregistered in onDestroy, so the subscription lasts for the
        // activity's whole life, not just while it is visible.
        EventBus.getDefault().register(this);
    }
    //左键退出
    private void onHeadLeftClick(final View view) {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        presenter.attach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with presenter.attach in onResume. The presenter stays attached while the screen
        // is paused but not yet stopped.
        presenter.detach();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Codes 3 and 4 close this screen; every other code is ignored.
        switch (event.code) {
            case 3:
            case 4:
                finish();
                break;
            default:
                break;
        }
    }
    
    public boolean shouldShowLoading() {
        return false;
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // Nothing is sent while isClickBlocked reports true.
        if (isClickBlocked()) {
            return;
        }
        // The values come from the fields rather than the intent, so an edited phone number is the
        // one that gets verified.
        String phone = mEtPhone.getEditableText().toString().trim();
        String idNo = mEtId.getEditableText().toString().trim();
        presenter.verifyIdentity(phone,idNo);
    }

    @Override
    public void goToCode(String phone, String idNo) {
        // Forwards the checked phone and identity number, along with the first-login flag, so
        // CodeActivity opens in the same mode.
        CodeActivity.start(this, phone, firstLogin,idNo);
    }

    @Override
    public int getThemeColor() {
        return R.color.main_bg;
    }
}
