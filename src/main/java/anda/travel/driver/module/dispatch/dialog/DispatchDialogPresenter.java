/*
 * Reads the single current dispatch from the repository each time it needs it instead of keeping a
 * copy. attach closes the view when there is none; confirming posts an order event carrying the
 * dispatch uuid and then closes.
 */
package anda.travel.driver.module.dispatch.dialog;

import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.vo.DispatchVO;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DispatchDialogPresenter extends BasePresenter implements DisPatchDialogContract.Presenter {

    private final DisPatchDialogContract.View view;
    private final DispatchRepository dispatchRepository;

    @Inject
    public DispatchDialogPresenter(DisPatchDialogContract.View view, UserRepository userRepository,
                                   DispatchRepository dispatchRepository) {
        this.view = view;
        this.dispatchRepository = dispatchRepository;
    }

    @Override
    public void attach() {
        DispatchVO dispatch = dispatchRepository.getDispatch();
        if (dispatch == null) {
            view.close();
            return;
        }
        view.showDispatch(dispatch);
    }

    @Override
    public void dispatchComplete() {
        DispatchVO dispatch = dispatchRepository.getDispatch();
        // If the dispatch was cleared after the dialog appeared, no event is posted, but the view
        // still closes.
        if (dispatch != null) {
            EventBus.getDefault().post(new OrderEvent(12, dispatch.uuid));
        }
        view.close();
    }
}
