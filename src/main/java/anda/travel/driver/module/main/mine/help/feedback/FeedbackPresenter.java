/*
 * Loads pages of feedback and submits new feedback through UserRepository, reporting each outcome
 * to FeedbackContract.View. Loading turns each raw entry of a page into a FeedbackVO and hands the
 * whole list to the view in one call. Submitting checks for empty text, wraps the request in a
 * loading indicator and splits failures into server errors and network errors.
 */
package anda.travel.driver.module.main.mine.help.feedback;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.FeedbackVO;
import anda.travel.network.RequestError;
import anda.travel.utils.RxUtil;

import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter
        implements FeedbackContract.Presenter {

    UserRepository userRepository;
    FeedbackContract.View view;

    @Inject
    public FeedbackPresenter(UserRepository userRepository, FeedbackContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadFeedbacks(final int pageNumber) {

        // toList emits exactly one list once the page completes. An empty page still yields an
        // empty list, which the view treats as no entries or as the end of the list.
        userRepository.getFeedbacks(pageNumber)
                // emit the page's entries one by one
                .flatMapIterable(list -> list)
                .map(FeedbackVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(
                        this::showFeedbacks,
                        this::handleLoadError
                );
    }

    private void showFeedbacks(final List<FeedbackVO> data) {
        view.showFeedbacks(data);
    }

    private void handleLoadError(Throwable error) {
        // The view is told about the failure after the error message, so it can roll back its page
        // number.
        showNetworkError(error, R.string.network_error, view, userRepository);
        view.showFeedbacksFailed();
    }

    @Override
    public void submitFeedback(final String feedback) {
        // Null or empty text shows a prompt and sends no request.
        if (TextUtils.isEmpty(feedback)) {
            view.toast("请输入您宝贵的建议或意见");
            return;
        }

        // The loading view shows on subscribe and hides after success or error alike, since
        // doAfterTerminate runs in both cases.
        userRepository.addFeedback(feedback)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showSubmitting)
                .doAfterTerminate(this::hideSubmitting)
                .subscribe(
                        this::onSubmitSuccess,
                        this::handleSubmitError
                );
    }

    private void showSubmitting() {
        view.showLoadingView(true);
    }

    private void hideSubmitting() {
        view.hideLoadingView();
    }

    private void onSubmitSuccess(final String result) {
        view.showPushSuccess();
    }

    private void handleSubmitError(final Throwable error) {
        // A RequestError carries the server return code and message, which go to the view
        // unchanged; any other error gets the generic network error string.
        if (error instanceof RequestError) {
            RequestError requestError = (RequestError) error;
            view.showError(requestError.getReturnCode(), requestError.getMessage());
        } else {
            showNetworkError(error, R.string.network_error, view, userRepository);
        }
    }
}
