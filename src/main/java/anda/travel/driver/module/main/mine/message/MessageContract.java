/*
 * The presenter loads the list and handles opening a message; the view renders either the whole
 * list or a single message's detail.
 */
package anda.travel.driver.module.main.mine.message;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.AndaMessageEntity;

import java.util.List;

public interface MessageContract {
    interface View extends IBaseView<Presenter> {

        void showMessages(List<AndaMessageEntity> list);

        void showMessageDetail(AndaMessageEntity message);
    }

    interface Presenter extends IBasePresenter {

        void loadMessages();

        /**
         * 打开消息详情，并在服务端标记为已读
         */
        void openMessage(AndaMessageEntity message);
    }
}
