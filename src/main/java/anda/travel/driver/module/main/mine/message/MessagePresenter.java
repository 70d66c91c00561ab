/*
 * Drives the message list screen. attach loads the messages from the user repository. Opening a
 * message shows its detail and, if it is unread, reports it read and reloads the list. Every
 * request runs through RxUtil.applySchedulers and joins the inherited subscriptions, and failures
 * go to showNetworkError with the network_error string.
 */
package anda.travel.driver.module.main.mine.message;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {

    /**
     * The value openMessage checks to skip the read request; it is also written into the entity
     * once the read call succeeds.
     */
    private static final int STATUS_READ = 1;

    private final MessageContract.View view;
    private final UserRepository userRepository;
    private final MessageRepository messageRepository;
    private final OrderRepository orderRepository;

    @Inject
    public MessagePresenter(MessageContract.View view, UserRepository userRepository,
                            MessageRepository messageRepository, OrderRepository orderRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.messageRepository = messageRepository;
        this.orderRepository = orderRepository;
    }

    @Override
    public void attach() {
        loadMessages();
    }

    @Override
    public void loadMessages() {
        subscriptions.add(userRepository.reqMessages(1)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showMessages,
                        e -> showNetworkError(e, R.string.network_error, view, userRepository)));
    }

    @Override
    public void openMessage(AndaMessageEntity message) {
        // The detail opens before any request, so it shows even for read messages and when the
        // read call fails.
        view.showMessageDetail(message);
        if (message.status == STATUS_READ) {
            return;
        }
        subscriptions.add(userRepository.readMessage(message.uuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> {
                    // The local entity is marked read before the reload, so opening this same
                    // object again sends no further request.
                    message.status = STATUS_READ;
                    loadMessages();
                }, e -> showNetworkError(e, R.string.network_error, view, userRepository)));
    }
}
