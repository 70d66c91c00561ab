/*
 * Lets the driver complain about an order's passenger by picking a reason, typing text, or both.
 * onCreate injects the presenter and gives it the order uuid. onResume attaches the presenter,
 * which checks whether the order already has a complaint, and onStop detaches it.
 */
package anda.travel.driver.module.order.complain;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.order.complain.dagger.DaggerOrderComplainComponent;
import anda.travel.driver.module.order.complain.dagger.OrderComplainModule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import javax.inject.Inject;

/**
 * 投诉乘客：选一个原因或填写内容后提交
 */
public class OrderComplainActivity extends BaseActivity implements OrderComplainContract.View {

    @Inject
    OrderComplainPresenter presenter;

    RadioGroup mRgType;
    EditText mEtContent;
    TextView mTvSubmit;

    public static void start(Context context, String orderUuid) {
        Intent starter = new Intent(context, OrderComplainActivity.class);
        starter.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complain);
        // Injection must come before setOrderUuid below, which needs the presenter.
        DaggerOrderComplainComponent.builder()
                .setModule(new OrderComplainModule(this))
                .setAppComponent(getAppComponent())
                .build()
                .inject(this);
        presenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));
        mRgType = findViewById(R.id.rg_type);
        mEtContent = findViewById(R.id.et_content);
        mTvSubmit = findViewById(R.id.tv_submit);
        mTvSubmit.setOnClickListener(v -> {
            // With no button checked, getCheckedRadioButtonId returns -1, findViewById finds
            // nothing, and the type is sent as null.
            RadioButton checked = findViewById(mRgType.getCheckedRadioButtonId());
            presenter.complain(checked == null ? null : checked.getText().toString(),
                    mEtContent.getText().toString().trim());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attach runs on every resume, so coming back to the screen checks the complaint status
        // again.
        presenter.attach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @Override
    public void showComplained() {
        // Disabling submit blocks a second complaint for the same order.
        mTvSubmit.setEnabled(false);
        mTvSubmit.setText("已投诉，平台处理中");
    }

    @Override
    public void onComplainSuccess(String msg) {
        toast(msg);
        // Closes the screen after a successful complaint; the toast shows the server's message.
        finish();
    }
}
