/*
 * Pop-up screen for a dispatch. onCreate injects the presenter through the dispatch dialog
 * component, wires the confirm button to it and then calls attach, after which the presenter
 * either shows the stored dispatch or closes the screen at once. Showing writes the
 * origin-to-destination route into the view and speaks the title plus the route aloud; confirming
 * and closing both end in finish.
 */
package anda.travel.driver.module.dispatch.dialog;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.dispatch.dialog.dagger.DaggerDispatchDialogComponent;
import anda.travel.driver.module.dispatch.dialog.dagger.DispatchDialogModule;
import anda.travel.driver.module.vo.DispatchVO;
import anda.travel.driver.util.SpeechUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import javax.inject.Inject;

/**
 * 调度单弹窗：显示平台指派给司机的订单，司机确认后通知调度完成
 */
public class DispatchDialogActivity extends BaseActivity implements DisPatchDialogContract.View {

    @Inject
    DispatchDialogPresenter presenter;
    @Inject
    UserRepository userRepository;

    public static void start(Context context) {
        Intent intent = new Intent(context, DispatchDialogActivity.class);
        // NEW_TASK lets start be called with a context that is not an activity, such as a service
        // or the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_dialog);
        setFinishOnTouchOutside(false);
        DaggerDispatchDialogComponent.builder()
                .setDispatchDialogModule(new DispatchDialogModule(this))
                .setAppComponent(Application.getAppComponent())
                .build().inject(this);
        findViewById(R.id.tv_dispatch_confirm).setOnClickListener(v -> presenter.dispatchComplete());
        presenter.attach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    /**
     * Left empty on purpose: together with setFinishOnTouchOutside(false), neither the back key
     * nor an outside touch closes the pop-up, so the confirm button is the only way out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void showDispatch(DispatchVO dispatch) {
        String route = getString(R.string.dispatch_route, dispatch.originAddress, dispatch.destAddress);
        ((TextView) findViewById(R.id.tv_dispatch_route)).setText(route);
        SpeechUtil.speak(this, getString(R.string.dispatch_title) + "，" + route);
    }

    @Override
    public void close() {
        finish();
    }
}
