/*
 * Exercises the driver's personal centre against the rule's server. signIn logs in and keeps the
 * user repository; each test reaches UserCenterActivity through openCenter from the main screen,
 * clicks menu rows with clickMenu, and builds the started screen from the captured intent to check
 * its text. Menu rows live in RecyclerViews that are measured and laid out by hand before any view
 * holder is looked up. The QR test decodes the newest qr_ image with ZXing, and one test replaces
 * the Rx IO scheduler so network answers arrive only after the centre is destroyed.
 */
package anda.travel.driver.module.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.AssessmentEntity;
import anda.travel.driver.data.entity.DrvCodeEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.module.main.mine.evaluation.EvaluationActivity;
import anda.travel.driver.module.main.mine.help.HelpCenterActivity;
import anda.travel.driver.module.main.mine.message.MessageActivity;
import anda.travel.driver.module.main.mine.qrcode.QRCodeActivity;
import anda.travel.driver.module.main.mine.qrcode.invited.InvitedActivity;
import anda.travel.driver.module.main.mine.setting.SettingActivity;
import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import anda.travel.driver.module.main.mine.wallet.MyWalletActivity;
import anda.travel.driver.widget.TimeTable;
import anda.travel.utils.NumberUtil;
import anda.travel.view.HeadView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.qcloud.timchat.TencentManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The personal centre against the stand-in server, signed in as the seed driver.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private UserRepository repository;

    @Before
    public void signIn() {
        rule.login();
        // The repository is kept so the statistics tests can fetch the same figures the screen
        // should show.
        repository = Application.getAppComponent().getUserRepository();
    }

    @Test
    public void fromHomeTheProfileAndFilteredMenusShow() throws Exception {
        UserCenterActivity center = openCenter();

        assertEquals("张师傅", this.<TextView>view(center, R.id.tv_driver_name).getText().toString());
        assertEquals("京A12345", this.<TextView>view(center, R.id.tv_licence_plate).getText().toString());
        // Only these menu entries may appear, in exactly this order: three in the horizontal menu
        // and six in the vertical one.
        assertEquals("[考核统计, 我的二维码, 邀请分享]", menuNames(view(center, R.id.rv_horizontal_menu), R.id.hmenu_content).toString());
        assertEquals("[我的钱包, 乘客评价, 系统消息, 帮助中心, 在线客服, 设置]",
                menuNames(view(center, R.id.rv_vertical_menu), R.id.vmenu_content).toString());
    }

    @Test
    public void recreatedCentreShowsOneProfilePage() throws Exception {
        ActivityController<UserCenterActivity> center = Robolectric.buildActivity(UserCenterActivity.class).setup();
        // recreate rebuilds the activity as a configuration change would. The container must still
        // hold a single child, so a restored page and a newly added one never stack.
        center.recreate();
        rule.idle();
        assertEquals(1, this.<ViewGroup>view(center.get(), R.id.fragment_container).getChildCount());
    }

    @Test
    public void eachMenuOpensItsScreen() throws Exception {
        UserCenterActivity center = openCenter();
        // LinkedHashMap keeps the clicks in position order. Position 4 is left out because it
        // starts no activity and is checked on its own below.
        Map<Integer, String> vertical = new LinkedHashMap<>();
        vertical.put(0, MyWalletActivity.class.getName());
        vertical.put(1, EvaluationActivity.class.getName());
        vertical.put(2, MessageActivity.class.getName());
        vertical.put(3, HelpCenterActivity.class.getName());
        vertical.put(5, SettingActivity.class.getName());
        for (Map.Entry<Integer, String> menu : vertical.entrySet()) {
            assertEquals(menu.getValue(), clickMenu(center, R.id.rv_vertical_menu, menu.getKey()).getComponent().getClassName());
        }
        assertEquals(AssessmentStatisticalActivity.class.getName(),
                clickMenu(center, R.id.rv_horizontal_menu, 0).getComponent().getClassName());
        // Horizontal entries 1 and 2 both open QRCodeActivity and differ only in the drvCode
        // extra: needShare is 0 for the plain code and 1 for sharing.
        assertEquals(0, qrCode(clickMenu(center, R.id.rv_horizontal_menu, 1)).getNeedShare());
        assertEquals(1, qrCode(clickMenu(center, R.id.rv_horizontal_menu, 2)).getNeedShare());

        // Vertical row 4 opens no screen. After idling, the chat login must have succeeded and no
        // toast may have been shown.
        clickMenu(center, R.id.rv_vertical_menu, 4);
        ShadowLooper.idleMainLooper();
        assertTrue(TencentManager.isLogin());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void evaluationsShowTheServersFigures() throws Exception {
        Intent intent = clickMenu(openCenter(), R.id.rv_vertical_menu, 1);
        EvaluationActivity evaluation = Robolectric.buildActivity(EvaluationActivity.class, intent).setup().get();
        layout(view(evaluation, R.id.recycler_view));

        // These are the server's figures: two rated orders, one five-star and one four-star,
        // average (5+4)/2 = 4.5, and none one-star.
        assertEquals("4.5", this.<TextView>view(evaluation, R.id.tv_average_score).getText().toString());
        assertEquals("2", this.<TextView>view(evaluation, R.id.tv_cumulative_order).getText().toString());
        assertEquals("1单", this.<TextView>view(evaluation, R.id.tv_start_level_5_order_number).getText().toString());
        assertEquals("1单", this.<TextView>view(evaluation, R.id.tv_start_level_4_order_number).getText().toString());
        assertEquals("0单", this.<TextView>view(evaluation, R.id.tv_start_level_1_order_number).getText().toString());
    }

    @Test
    public void evaluationsAnsweredAfterTheCentreClosedReachNoScreen() throws Exception {
        MainActivity main = rule.openMainFromLauncher();
        main.findViewById(R.id.iv_user_center).performClick();
        ActivityController<UserCenterActivity> center =
                Robolectric.buildActivity(UserCenterActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        rule.idle();
        // A slow network: the evaluations asked for are answered only once the centre is closed.
        TestScheduler network = new TestScheduler();
        // From here every Rx IO scheduler lookup returns this TestScheduler, so the evaluation
        // request queues until triggerActions.
        RxJavaHooks.setOnIOScheduler(scheduler -> network);
        clickMenu(center.get(), R.id.rv_vertical_menu, 1);

        // The centre is fully destroyed before the queued answers are released, and the log is
        // cleared so only what happens afterwards is checked.
        center.pause().stop().destroy();
        ShadowLog.reset();
        network.triggerActions();
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            // A log line starting BasePresenter#showNetworkError would mean a released answer
            // still reached the closed screen's presenter.
            assertFalse("answer reached the closed screen: " + log.msg, log.msg.startsWith("BasePresenter#showNetworkError"));
        }
    }

    @Test
    public void weekAndMonthStatisticsAreTheServers() throws Exception {
        Intent intent = clickMenu(openCenter(), R.id.rv_horizontal_menu, 0);
        AssessmentStatisticalActivity stats = Robolectric.buildActivity(AssessmentStatisticalActivity.class, intent).setup().get();
        TimeTable table = view(stats, R.id.time_table);
        // The weekly figures shown must equal what the repository fetches for the same start and
        // end dates as the table.
        assertFigures(stats, repository.reqAssessment(table.getStartDate(), table.getEndDate()).toBlocking().single());

        HeadView head = view(stats, R.id.head_view);
        // The header's right text switches to monthly view. It then reads 周统计 to switch back, and
        // the start date must be the first of a month.
        head.getRightTextView().performClick();
        assertEquals("周统计", head.getRightTxt());
        assertTrue(table.getStartDate().endsWith("-01"));
        assertFigures(stats, repository.reqAssessment(table.getStartDate(), table.getEndDate()).toBlocking().single());
    }

    @Test
    public void monthlyDateBarReplacesTheWeeklyOne() throws Exception {
        AssessmentStatisticalActivity stats = Robolectric.buildActivity(AssessmentStatisticalActivity.class).setup().get();
        TimeTable table = view(stats, R.id.time_table);
        this.<HeadView>view(stats, R.id.head_view).getRightTextView().performClick();

        // In monthly view the date bar reads start date, the to string, then end date, with
        // nothing between them.
        assertEquals(table.getStartDate() + stats.getString(R.string.to) + table.getEndDate(),
                ((TextView) table.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void inviteCodeDecodesToTheShareLinkAndCountsAreTheServers() throws Exception {
        Intent intent = clickMenu(openCenter(), R.id.rv_horizontal_menu, 2);
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        ImageView image = view(qr, R.id.iv_qr);
        // The image is polled up to 200 times, idling 50 ms of looper time and sleeping 50 ms each
        // round, so about 10 seconds until it becomes a BitmapDrawable.
        for (int i = 0; i < 200 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertNotNull("QR code shown", image.getDrawable());
        // The link is decoded from the newest written qr_ file rather than the view. It must carry
        // this driver, the invite activity and area code, followed by a t parameter.
        String text = decode(newestQrFile(qr));
        assertTrue(text, text.startsWith("http://127.0.0.1:8090/h5/invite?actUuid=act-invite&drvUuid=drv-0001&adcode=110101&t="));

        assertEquals("1人", this.<TextView>view(qr, R.id.tv_invited).getText().toString());
        assertEquals("0人", this.<TextView>view(qr, R.id.tv_reward).getText().toString());
        qr.findViewById(R.id.ll_reward).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the reward row must show the qr_firstride toast.
        assertEquals(qr.getString(R.string.qr_firstride), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        qr.findViewById(R.id.ll_invited).performClick();
        // The invited screen is built from the intent the row started. Its one row shows the name
        // and the phone number masked as returned.
        InvitedActivity invited = Robolectric.buildActivity(InvitedActivity.class, shadowOf(qr).getNextStartedActivity()).setup().get();
        RecyclerView list = view(invited, R.id.recycler_view);
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李女士", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("139****0002", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        qr.findViewById(R.id.iv_share).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.tv_wechat).performClick();
        ShadowLooper.idleMainLooper();
        // Sharing to WeChat from the share popup must end in the 分享失败 toast.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts are compared through the order_unit string with the number as text, and income
     * through formatMoney inside the yuan string, the same formatting the screen uses.
     */
    private void assertFigures(Activity stats, AssessmentEntity expected) {
        assertEquals(stats.getString(R.string.order_unit, expected.order_count + ""),
                this.<TextView>view(stats, R.id.tv_order_count).getText().toString());
        assertEquals(stats.getString(R.string.order_unit, expected.complete_order_count + ""),
                this.<TextView>view(stats, R.id.tv_complete_order_count).getText().toString());
        assertEquals(stats.getString(R.string.yuan, NumberUtil.formatMoney(expected.income_recode)),
                this.<TextView>view(stats, R.id.tv_income_recode).getText().toString());
    }

    /**
     * From a fresh launch, as the driver gets there: the launch fetches the system config.
     */
    private UserCenterActivity openCenter() throws Exception {
        MainActivity main = rule.openMainFromLauncher();
        main.findViewById(R.id.iv_user_center).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The icon must start UserCenterActivity, and the centre is built from that intent so its
        // extras carry over.
        assertEquals(UserCenterActivity.class.getName(), open.getComponent().getClassName());
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, open).setup().get();
        rule.idle();
        return center;
    }

    private Intent clickMenu(Activity center, int listId, int position) throws Exception {
        // The main looper moves one second before every click, so clicks in one test are spaced
        // apart in time. The return value is null when the row starts nothing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = view(center, listId);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(center).getNextStartedActivity();
    }

    /**
     * Fails unless the intent opens QRCodeActivity, then returns its drvCode extra.
     */
    private static DrvCodeEntity qrCode(Intent intent) {
        assertEquals(QRCodeActivity.class.getName(), intent.getComponent().getClassName());
        return (DrvCodeEntity) intent.getSerializableExtra("drvCode");
    }

    /**
     * Reads each row's text view in adapter order. Rows that do not fit the laid-out height would
     * have no view holder.
     */
    private static List<String> menuNames(RecyclerView list, int textId) {
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(textId)).getText().toString());
        }
        return names;
    }

    private static void layout(RecyclerView list) {
        // The width is exactly 1080 and the height at most 4000. Laying out at the measured height
        // creates view holders for every row that fits, so findViewHolderForAdapterPosition finds
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static File newestQrFile(Activity activity) {
        File newest = null;
        // Both the external and internal files directories are searched. Either may be null or
        // unlistable, which counts as no files.
        for (File dir : new File[]{activity.getExternalFilesDir(null), activity.getFilesDir()}) {
            File[] files = dir == null ? null : dir.listFiles((d, name) -> name.startsWith("qr_"));
            for (File f : files == null ? new File[0] : files) {
                // Because >= is used, a file with the same timestamp found later wins, so on a tie
                // the internal directory's file is chosen.
                if (newest == null || f.lastModified() >= newest.lastModified()) newest = f;
            }
        }
        assertNotNull("QR file written", newest);
        return newest;
    }

    private static String decode(File file) throws Exception {
        // The file is read with ImageIO on the JVM. Its ARGB pixels feed ZXing's luminance source
        // and HybridBinarizer, and decode throws if no QR code is found.
        BufferedImage image = ImageIO.read(file);
        int[] argb = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), argb)))).getText();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
