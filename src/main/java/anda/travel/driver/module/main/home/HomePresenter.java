/*
 * Loads the home page, messages, activities and upgrade info from the repositories and pushes the
 * results to HomeContract.View. While resumed it also reloads on EventBus order and message
 * events. It keeps two pieces of shared state up to date: the HomeOngoingUtil flag and the
 * dispatch stored in DispatchRepository, which is also used to decide when to open the dispatch
 * dialog. bindContext must be called before any path that uses context: onUpgradeInfo, the
 * dispatch dialog, reminders, module pages and location. Subscriptions are collected in
 * `subscriptions`, and release unregisters the presenter and detaches it.
 */
package anda.travel.driver.module.main.home;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.entity.HtmlActEntity;
import anda.travel.driver.data.entity.UpgradeEntity;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.MessageEvent;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.RemindActivity;
import anda.travel.driver.module.dispatch.dialog.DispatchDialogActivity;
import anda.travel.driver.module.vo.DispatchVO;
import anda.travel.driver.module.vo.HomePageVO;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.module.web.WebActivity;
import anda.travel.driver.util.zip.ZipManager;
import anda.travel.utils.RxUtil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    /**
     * Push opCodes (SocketPushUtil posts them as OrderEvent codes): an order changed, an order
     * dispatched to this driver; a passenger's cancel push comes as OrderEvent(2).
     */
    static final int OP_ORDER_CHANGED = 20203;
    static final int OP_DISPATCH = 20204;
    static final int ORDER_CANCELLED = 2;

    private final HomeContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;
    private final MessageRepository messageRepository;
    private final DispatchRepository dispatchRepository;
    private Context context;
    /**
     * Starts empty, so a module tap before the first successful fetchAct shows home_module_none.
     * Each successful fetch replaces the whole list.
     */
    private List<HtmlActEntity> acts = new ArrayList<>();

    @Inject
    public HomePresenter(HomeContract.View view, OrderRepository orderRepository,
                         UserRepository userRepository, MessageRepository messageRepository,
                         DispatchRepository dispatchRepository, OfflineRepository offlineRepository,
                         DutyRepository dutyRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.messageRepository = messageRepository;
        this.dispatchRepository = dispatchRepository;
    }

    @Override
    public void bindContext(Context context) {
        this.context = context;
    }

    @Override
    public void onResume() {
        // EventBus throws when a subscriber registers twice, so the check matters when onResume
        // runs again without a pause in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refresh();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void release() {
        // The check is needed because onPause may already have unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        detach();
    }

    @Override
    public void refresh() {
        // Fires three independent requests, and their results reach the view in any order.
        loadHomePage();
        refreshMessages();
        fetchAct(null);
    }

    @Override
    public void checkVersion() {
        // Errors are swallowed, so a failed check simply shows no dialog.
        subscriptions.add(userRepository.getUpgradeInfo("1")
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onUpgradeInfo, e -> { }));
    }

    private void onUpgradeInfo(UpgradeEntity entity) {
        try {
            // Compares the server's versionNo with the installed versionName. The dialog appears
            // only when the server version is strictly newer.
            String current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (isNewer(entity.versionNo, current)) {
                view.showUpgrade(entity);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares dotted version numbers part by part; a missing part counts as 0 (1.0 = 1.0.0).
     */
    static boolean isNewer(String version, String current) {
        // A missing version on either side never counts as newer.
        if (version == null || current == null) {
            return false;
        }
        String[] versionParts = version.split("\\.");
        String[] currentParts = current.split("\\.");
        for (int i = 0; i < Math.max(versionParts.length, currentParts.length); i++) {
            // Each non-digit character becomes '0', so "3b" reads as 30. As an example, "2.1"
            // against "2.0.9" gives i=0: 2=2, then i=1: 1>0, so true. An empty part such as in
            // "1..2", or one too large for int, throws NumberFormatException.
            int versionPart = i < versionParts.length ? Integer.parseInt(versionParts[i].replaceAll("\\D", "0")) : 0;
            int currentPart = i < currentParts.length ? Integer.parseInt(currentParts[i].replaceAll("\\D", "0")) : 0;
            if (versionPart != currentPart) {
                return versionPart > currentPart;
            }
        }
        // Every part was equal, for example "1.0" and "1.0.0", so the same version never prompts.
        return false;
    }

    @Override
    public void fetchAct(String type) {
        subscriptions.add(userRepository.reqActHtmlList()
                .compose(RxUtil.applySchedulers())
                .subscribe(list -> {
                    // The type argument is not used. The list is kept for onModuleClick as well as
                    // being shown.
                    acts = list;
                    view.showActivities(list);
                }, e -> { }));
    }

    @Override
    public void loadHomePage() {
        subscriptions.add(userRepository.reqHomePage()
                .map(HomePageVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onHomePage,
                        e -> showNetworkError(e, R.string.network_error, view, userRepository)));
    }

    private void onHomePage(HomePageVO vo) {
        view.showHomePage(vo);
        // An order dispatched and not yet confirmed is not ongoing: confirming it opens it (DutyPresenter).
        HomeOngoingUtil.setOngoing(vo.orderDetailBean != null && vo.driverDispatchLog == null);
        view.showOrder(vo.orderDetailBean);
        DispatchVO dispatch = vo.driverDispatchLog;
        // The stored dispatch is read before it is overwritten, so the new one can be compared
        // with what was stored.
        DispatchVO shown = dispatchRepository.getDispatch();
        if (dispatch == null) {
            // When the server reports no dispatch, the stored one is cleared, so a later dispatch
            // with any uuid opens the dialog again.
            dispatchRepository.setDispatch(null);
            view.showDispatch(null);
            return;
        }
        dispatchRepository.setDispatch(dispatch);
        view.showDispatch(dispatch);
        // The dialog opens only for a uuid that differs from the stored one. Repeated refreshes of
        // the same dispatch update the panel without reopening it.
        if (shown == null || !dispatch.uuid.equals(shown.uuid)) {
            DispatchDialogActivity.start(context);
        }
    }

    @Override
    public void loadOrder() {
        subscriptions.add(orderRepository.reqHomeStatus()
                .map(entity -> entity.orderDetailBean == null ? null : OrderVO.createFrom(entity.orderDetailBean))
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showOrder, e -> { }));
    }

    @Override
    public DispatchVO getDispatch() {
        return dispatchRepository.getDispatch();
    }

    /**
     * Shows the driver's unread messages with their count and reminds of the newest one not seen
     * before (messages are kept locally by uuid to tell which are new).
     */
    @Override
    public void refreshMessages() {
        // The argument 1 is passed through unchanged, and failures are ignored.
        subscriptions.add(userRepository.reqMessages(1)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onMessages, e -> { }));
    }

    private void onMessages(List<AndaMessageEntity> messages) {
        List<AndaMessageEntity> unread = new ArrayList<>();
        for (AndaMessageEntity each : messages) {
            // Only entries with status 0 are shown and counted. For example, 5 messages with 2 at
            // status 0 gives a badge of 2.
            if (each.status == 0) {
                unread.add(each);
            }
        }
        view.showMessages(unread);
        view.showBadge("message", unread.size());
        // The full list, not only the status-0 entries, goes to saveNewMessages. Only the first
        // entry of its result gets a reminder.
        subscriptions.add(messageRepository.saveNewMessages(messages)
                .compose(RxUtil.applySchedulers())
                .subscribe(saved -> {
                    if (!saved.isEmpty()) {
                        handleMessage(saved.get(0));
                    }
                }, e -> { }));
    }

    @Override
    public void handleMessage(AndaMessageEntity message) {
        // Requires the context bound through bindContext.
        RemindActivity.start(context, message.typeStr, message.content);
    }

    @Override
    public void handleMessageFrom(String key, AndaMessageEntity response) {
    }

    @Override
    public void fetchData(String type) {
    }

    /**
     * Opens the module's page from the H5 template unpacked at launch (files/html/{uuid}/index.html).
     */
    @Override
    public void onModuleClick(String module) {
        // The first act whose module code matches and whose unpacked index.html exists wins. A
        // match with no file is skipped, and the search goes on. module must be non-null.
        for (HtmlActEntity act : acts) {
            File page = new File(ZipManager.dir(context, act.getUuid()), "index.html");
            if (module.equals(act.getModuleCode()) && page.exists()) {
                WebActivity.start(context, Uri.fromFile(page).toString(), act.getModuleName());
                return;
            }
        }
        view.toast(R.string.home_module_none);
    }

    /**
     * Shows the last known position at once, then the next fix of a one-shot location request.
     */
    @Override
    public void requestLocation() {
        // The last saved position is shown at once, or a "locating" toast when none is saved yet.
        LatLng last = userRepository.getLatLng();
        if (last == null) {
            view.toast(R.string.home_locating);
        } else {
            view.showLocation(last);
        }
        // A new client is created per call, and the listener stops it on its first callback, so
        // each call yields one fix. That fix is saved as the next call's immediate position.
        AMapLocationClient client = new AMapLocationClient(context);
        client.setLocationListener(location -> {
            client.stopLocation();
            LatLng fix = new LatLng(location.getLatitude(), location.getLongitude());
            userRepository.saveLatLng(fix);
            view.showLocation(fix);
        });
        client.startLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Only these three codes reload the home page. Every other order event is ignored.
        if (event.code == OP_DISPATCH || event.code == OP_ORDER_CHANGED || event.code == ORDER_CANCELLED) {
            loadHomePage();
        }
    }

    /**
     * 1: a pushed message was stored (reminded at once); 2: stored messages were deleted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.code == 1) {
            // For code 1, the first stored unread message is reminded. Both code 1 and code 2 then
            // refetch the list, so code 1 leaves two requests in flight.
            subscriptions.add(messageRepository.getUnreadMessage()
                    .compose(RxUtil.applySchedulers())
                    .subscribe(list -> {
                        if (!list.isEmpty()) {
                            handleMessage(list.get(0));
                        }
                    }, e -> { }));
        }
        if (event.code == 1 || event.code == 2) {
            refreshMessages();
        }
    }
}
