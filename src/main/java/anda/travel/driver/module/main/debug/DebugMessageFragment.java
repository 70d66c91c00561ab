/*
 * Provides a debug screen for exercising MessageRepository: two lists show unread and all
 * messages, and buttons add a test message, mark the newest unread one as read, delete everything,
 * reload both lists, or page through all messages. Each action logs a start time, runs the
 * repository call through RxUtil.applySchedulers and logs an end or error time in its callback.
 * Success callbacks refresh the lists, and saves and deletes also post a MessageEvent to the
 * default EventBus. The all-messages list is shared by full loads and paging, so whichever result
 * arrives last decides its contents.
 */
package anda.travel.driver.module.main.debug;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.event.MessageEvent;
import anda.travel.utils.Logger;
import anda.travel.utils.RxUtil;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class DebugMessageFragment extends BaseFragment {
    @Inject
    MessageRepository messageRepository;

    @BindView(R.id.recUnread)
    RecyclerView mRecUnread;
    @BindView(R.id.recAll)
    RecyclerView mRecAll;

    /**
     * unreadAdapter feeds recUnread and allAdapter feeds recAll; allAdapter receives full reloads,
     * first pages and appended pages alike.
     */
    DebugMessageAdapter unreadAdapter;
    DebugMessageAdapter allAdapter;

    /**
     * Paging state: currentPage starts at 0, and pageSize fixes each page request at 2 items.
     */
    int currentPage;
    int pageSize = 2;

    public static DebugMessageFragment newInstance() {
        return new DebugMessageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_debug_message, container, false);
        ButterKnife.bind(this, mView);
        // Injection runs before setupViews because setupViews immediately calls messageRepository;
        // ButterKnife binding also has to come first so the RecyclerViews are not null.
        Application.getAppComponent().inject(this);
        setupViews();
        return mView;
    }

    private void setupViews() {
        unreadAdapter = new DebugMessageAdapter(getContext());
        allAdapter = new DebugMessageAdapter(getContext());

        mRecUnread.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecUnread.setAdapter(unreadAdapter);

        mRecAll.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecAll.setAdapter(allAdapter);

        loadUnreadMessages();
        loadAllMessages();
    }

    @OnClick({R.id.btnDelete, R.id.btnRead, R.id.btnAdd, R.id.btnInitPage, R.id.btnNextPage, R.id.btnRefresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                addMessage();
                break;
            case R.id.btnDelete:
                deleteAllMessages();
                break;
            case R.id.btnRead:
                readLastMessage();
                break;
            case R.id.btnInitPage:
                loadFirstPage();
                break;
            case R.id.btnNextPage:
                loadNextPage();
                break;
            case R.id.btnRefresh:
                reloadMessages();
                break;
            default:
                break;
        }
    }

    /*
     * 加载未读消息
     * */
    private void loadUnreadMessages() {
        Logger.e("getUnreadMessage() ---> 执行时间：" + System.currentTimeMillis());
        messageRepository.getUnreadMessage()
            .compose(RxUtil.applySchedulers())
            .subscribe(this::onUnreadMessagesLoaded, DebugMessageFragment::onLoadUnreadMessagesError);
    }

    /*
     * 加载所有消息
     * */
    private void loadAllMessages() {
        Logger.e("getAllMessage() ---> 执行时间：" + System.currentTimeMillis());
        messageRepository.getAllMessage()
            .compose(RxUtil.applySchedulers())
            .subscribe(this::onAllMessagesLoaded, DebugMessageFragment::onLoadAllMessagesError);
    }

    /**
     * Replaces whatever unreadAdapter held with the loaded list.
     */
    private void onUnreadMessagesLoaded(List list) {
        Logger.e("getUnreadMessage() ---> 结束时间：" + System.currentTimeMillis());
        unreadAdapter.setData(list);
    }

    private void onAllMessagesLoaded(List list) {
        Logger.e("getAllMessage() ---> 结束时间：" + System.currentTimeMillis());
        allAdapter.setData(list);
    }

    /**
     * Error handlers only log the time; the Throwable is dropped and the list keeps its previous
     * contents.
     */
    private static void onLoadUnreadMessagesError(Throwable e) {
        Logger.e("getUnreadMessage() ---> 出错时间：" + System.currentTimeMillis());
    }

    private static void onLoadAllMessagesError(Throwable e) {
        Logger.e("getAllMessage() ---> 出错时间：" + System.currentTimeMillis());
    }

    /*
     * 添加一条消息
     * */
    private void addMessage() {
        Logger.e("saveMessage() ---> 执行时间：" + System.currentTimeMillis());
        messageRepository.saveMessage(createTestMessage())
            .compose(RxUtil.applySchedulers())
            .subscribe(this::onMessageSaved, DebugMessageFragment::onSaveMessageError);
    }

    /**
     * A successful save reloads both lists and posts MessageEvent with code 1; the Boolean result
     * is only logged, so a false result still triggers the reload and the event.
     */
    private void onMessageSaved(Boolean saved) {
        Logger.e("saveMessage() ---> 结束时间：" + System.currentTimeMillis() + "\n执行结果：" + saved);
        reloadMessages();
        EventBus.getDefault().post(new MessageEvent(1));
    }

    private static void onSaveMessageError(Throwable e) {
        Logger.e("saveMessage() ---> 出错时间：" + System.currentTimeMillis());
    }

    /*
     * 读最后一条消息
     * */
    private void readLastMessage() {
        // Picks the last row whose status column equals 1, queried through LitePal directly rather
        // than through the repository; toString is logged only when a row exists, and the result,
        // found or not, is handed to readMessage.
        AndaMessageEntity last = DataSupport.where("status = ?", String.valueOf(1)).findLast(AndaMessageEntity.class);
        if (last != null) Logger.e(last.toString());
        Logger.e("readMessage() ---> 执行时间：" + System.currentTimeMillis());
        messageRepository.readMessage(last)
            .compose(RxUtil.applySchedulers())
            .subscribe(this::onMessageRead, DebugMessageFragment::onReadMessageError);
    }

    /**
     * Only the unread list is reloaded after reading; the all-messages list is left as it was.
     */
    private void onMessageRead(Integer integer) {
        Logger.e("readMessage() ---> 结束时间：" + System.currentTimeMillis() + "\n执行结果：" + integer);
        loadUnreadMessages();
    }

    private static void onReadMessageError(Throwable e) {
        Logger.e("readMessage() ---> 出错时间：" + System.currentTimeMillis());
    }

    /*
     * 删除所有消息
     * */
    private void deleteAllMessages() {
        Logger.e("deleteAllMessage() ---> 执行时间：" + System.currentTimeMillis());
        messageRepository.deleteAllMessage()
            .compose(RxUtil.applySchedulers())
            .subscribe(this::onAllMessagesDeleted, DebugMessageFragment::onDeleteMessagesError);
    }

    /**
     * Same follow-up as after a save, but the event code is 2; the Integer result is only logged.
     */
    private void onAllMessagesDeleted(Integer integer) {
        Logger.e("deleteAllMessage() ---> 结束时间：" + System.currentTimeMillis() + "\n执行结果：" + integer);
        reloadMessages();
        EventBus.getDefault().post(new MessageEvent(2));
    }

    private static void onDeleteMessagesError(Throwable e) {
        Logger.e("deleteAllMessage() ---> 出错时间：" + System.currentTimeMillis());
    }

    /**
     * Builds a message whose uuid, push time, type and content all derive from one timestamp, e.g.
     * at 1700000000000 ms the uuid is "1700000000000" and the content "content1700000000000"; two
     * adds within the same millisecond get the same uuid.
     */
    private AndaMessageEntity createTestMessage() {
        AndaMessageEntity entity = new AndaMessageEntity();
        long currentTimeMillis = System.currentTimeMillis();
        entity.setUuid(String.valueOf(currentTimeMillis));
        entity.setPushTime(currentTimeMillis);
        entity.setTypeStr("typeStr" + currentTimeMillis);
        entity.setContent("content" + currentTimeMillis);
        entity.setLinkUrl("https://www.baidu.com/");
        return entity;
    }

    private void reloadMessages() {
        loadUnreadMessages();
        loadAllMessages();
    }

    /**
     * Resets paging to page 0 and replaces allAdapter's data with that page, discarding any full
     * list shown before.
     */
    private void loadFirstPage() {
        currentPage = 0;
        Logger.e("initPage() ---> 执行时间：" + System.currentTimeMillis());
        messageRepository.getAllMessageByPage(currentPage, pageSize)
            .compose(RxUtil.applySchedulers())
            .subscribe(this::onFirstPageLoaded, DebugMessageFragment::onFirstPageError);
    }

    private void onFirstPageLoaded(List list) {
        Logger.e("initPage() ---> 结束时间：" + System.currentTimeMillis());
        allAdapter.setData(list);
    }

    private static void onFirstPageError(Throwable e) {
        Logger.e("initPage() ---> 出错时间：" + System.currentTimeMillis());
    }

    /**
     * Increments before fetching, so after loadFirstPage successive presses request pages 1, 2, 3
     * and so on, each appended to allAdapter; pressing it without loadFirstPage starts at page 1
     * because currentPage defaults to 0. A failed request still leaves currentPage advanced.
     */
    private void loadNextPage() {
        currentPage++;
        Logger.e("nextPage() ---> 执行时间：" + System.currentTimeMillis());
        messageRepository.getAllMessageByPage(currentPage, pageSize)
            .compose(RxUtil.applySchedulers())
            .subscribe(this::onNextPageLoaded, DebugMessageFragment::onNextPageError);
    }

    private void onNextPageLoaded(List list) {
        Logger.e("nextPage() ---> 结束时间：" + System.currentTimeMillis());
        allAdapter.addData(list);
    }

    private static void onNextPageError(Throwable e) {
        Logger.e("nextPage() ---> 出错时间：" + System.currentTimeMillis());
    }
}
