package anda.travel.driver.data.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.data.entity.AndaMessageEntity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageRepositoryTest {

    private MessageRepository repository;

    @Before
    public void setUp() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        repository = new MessageRepository(null);
    }

    private AndaMessageEntity message(String uuid, long pushTime) {
        AndaMessageEntity entity = new AndaMessageEntity();
        entity.setUuid(uuid);
        entity.setPushTime(pushTime);
        entity.setContent("内容 " + uuid + " ' or 1=1 --");
        return entity;
    }

    private static String uuids(List<AndaMessageEntity> list) {
        StringBuilder sb = new StringBuilder();
        for (AndaMessageEntity entity : list) sb.append(entity.uuid).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void savedMessagesAreReadBackNewestFirstAndReadingOneTakesItOffTheUnreadList() {
        assertTrue(repository.saveMessage(message("m1", 1000)).toBlocking().single());
        assertTrue(repository.saveMessage(message("m3", 3000)).toBlocking().single());
        AndaMessageEntity m2 = message("m2", 2000);
        assertTrue(repository.saveMessage(m2).toBlocking().single());

        assertEquals("m3 m2 m1", uuids(repository.getAllMessage().toBlocking().single()));
        assertEquals("内容 m1 ' or 1=1 --", repository.getAllMessage().toBlocking().single().get(2).content);

        assertEquals(1, (int) repository.readMessage(m2).toBlocking().single());
        assertEquals("m3 m1", uuids(repository.getUnreadMessage().toBlocking().single()));
        assertEquals(3, repository.getAllMessage().toBlocking().single().size());

        assertEquals("m1", uuids(repository.getAllMessageByPage(1, 2).toBlocking().single()));
        assertEquals(3, (int) repository.deleteAllMessage().toBlocking().single());
        assertTrue(repository.getAllMessage().toBlocking().single().isEmpty());
    }
}
