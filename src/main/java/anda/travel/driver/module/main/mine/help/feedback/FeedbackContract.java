package anda.travel.driver.module.main.mine.help.feedback;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.FeedbackVO;

import java.util.List;

/**
 * The presenter calls showFeedbacks once per loaded page and showPushSuccess after a submit. It
 * calls showError with the server return code when a submit request fails, and
 * showFeedbacksFailed when a page fails to load.
 */
public interface FeedbackContract {
    interface View extends IBaseView<Presenter> {

        void showFeedbacks(List<FeedbackVO> list);
        void showError(int returnCode, String message);
        void showPushSuccess();
        void showFeedbacksFailed();

    }

    interface Presenter extends IBasePresenter {

        /**
         * pageNumber starts at 1.
         */
        void loadFeedbacks(int pageNumber);
        void submitFeedback(String content);

    }
}
