/*
 * Stores and reads pushed AndaMessageEntity records through LitePal. Every method wraps its
 * database work in Observable.fromCallable, so nothing touches the database until subscription,
 * and the work runs on whatever thread subscribes. Reads pass through newestFirst before they are
 * returned, and getAllMessageByPage slices that sorted list in memory.
 */
package anda.travel.driver.data.message;

import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.user.UserRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.litepal.crud.DataSupport;

import rx.Observable;

/**
 * 推送消息，保存在 LitePal；status 0 未读，1 已读。列表按推送时间从新到旧
 */
@Singleton
public class MessageRepository {

    private static final int STATUS_UNREAD = 0;
    private static final int STATUS_READ = 1;

    private final UserRepository mUserRepository;

    @Inject
    public MessageRepository(UserRepository userRepository) {
        mUserRepository = userRepository;
    }

    public Observable<List<AndaMessageEntity>> getUnreadMessage() {
        // Filters rows whose status equals STATUS_UNREAD, then sorts the result newest first.
        return Observable.fromCallable(() -> newestFirst(
                DataSupport.where("status = ?", String.valueOf(STATUS_UNREAD)).find(AndaMessageEntity.class)));
    }

    public Observable<List<AndaMessageEntity>> getAllMessage() {
        return Observable.fromCallable(() -> newestFirst(DataSupport.findAll(AndaMessageEntity.class)));
    }

    /**
     * @param page 从 0 开始
     */
    public Observable<List<AndaMessageEntity>> getAllMessageByPage(int page, int size) {
        // Loads and sorts every message, then slices in memory. With 25 messages and a size of 10,
        // page 2 gives from 20 and to 25, which is five items, while page 3 clamps both to 25 and
        // returns an empty list. A negative page or size makes an index negative, and subList then
        // throws IndexOutOfBoundsException.
        return getAllMessage().map(all -> {
            int from = Math.min(page * size, all.size());
            int to = Math.min(from + size, all.size());
            // Copied into a new ArrayList so the result does not share the backing sorted list.
            return new ArrayList<>(all.subList(from, to));
        });
    }

    public Observable<Boolean> saveMessage(AndaMessageEntity entity) {
        return Observable.fromCallable(entity::save);
    }

    /**
     * @return 更新的条数
     */
    public Observable<Integer> readMessage(AndaMessageEntity entity) {
        return Observable.fromCallable(() -> {
            // The status is changed in memory before save, so the passed entity stays marked read
            // even when save returns false and 0 is emitted.
            entity.status = STATUS_READ;
            return entity.save() ? 1 : 0;
        });
    }

    /**
     * 保存本地还没有的消息（按 uuid），返回新消息
     */
    public Observable<List<AndaMessageEntity>> saveNewMessages(List<AndaMessageEntity> messages) {
        return Observable.fromCallable(() -> {
            List<AndaMessageEntity> saved = new ArrayList<>();
            for (AndaMessageEntity each : messages) {
                // Querying the database for each message also drops duplicates within one batch:
                // the first copy is saved, and a later copy then finds its uuid and is skipped.
                // Messages whose save fails are left out of the returned list.
                if (DataSupport.where("uuid = ?", each.uuid).find(AndaMessageEntity.class).isEmpty() && each.save()) {
                    saved.add(each);
                }
            }
            return saved;
        });
    }

    public Observable<Integer> deleteAllMessage() {
        // Emits the number of rows deleted.
        return Observable.fromCallable(() -> DataSupport.deleteAll(AndaMessageEntity.class));
    }

    private static List<AndaMessageEntity> newestFirst(List<AndaMessageEntity> list) {
        List<AndaMessageEntity> sorted = new ArrayList<>(list);
        // Compares b before a on pushTime, which gives descending order; sorting the copy leaves
        // the caller's list untouched.
        Collections.sort(sorted, (a, b) -> Long.compare(b.pushTime, a.pushTime));
        return sorted;
    }
}
