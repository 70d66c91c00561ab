/*
 * Loads a driver's assessment statistics and tells the view which rows to show. checkDependDriver
 * reads a flag from the user repository and passes it straight to the view. loadAssessment
 * requests the given date range, maps the result to AssessmentStatisticalVO and delivers it to
 * showAssessment, or sends a failure to the shared network-error handling. Each request's
 * subscription is added to the inherited subscriptions container.
 */
package anda.travel.driver.module.main.mine.statistical;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.AssessmentStatisticalVO;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class AssessmentStatisticalPresenter extends BasePresenter implements AssessmentStatisticalContract.Presenter {

    UserRepository userRepository;
    AssessmentStatisticalContract.View view;

    @Inject
    public AssessmentStatisticalPresenter(UserRepository userRepository,AssessmentStatisticalContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    public void checkDependDriver(){
        boolean isDependDriver = userRepository.getIsDependDriver();
        view.showDependDriverRows(isDependDriver);
    }

    @Override
    public void loadAssessment(String startDate, String endDate) {
        // The loading view is shown when the request is subscribed and hidden after it ends with a
        // value or an error, so hideLoadingView runs once per request whatever the outcome.
        subscriptions.add(
                userRepository.reqAssessment(startDate, endDate)
                        .map(AssessmentStatisticalVO::createFrom)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(() -> {
                            showLoading();
                        })
                        .doAfterTerminate(() -> {
                            hideLoading();
                        })
                        .subscribe(
                                (vo) -> {
                                    onAssessmentLoaded(vo);
                                },
                                (e) -> {
                                    onLoadError(e);
                                }
                        )
        );
    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void onAssessmentLoaded(AssessmentStatisticalVO assessmentVO) {
        view.showAssessment(assessmentVO);
    }

    /**
     * Passes R.string.network_error as the message, along with the view and repository, to
     * BasePresenter's shared error handler.
     */
    private void onLoadError(Throwable err) {
        showNetworkError(err, R.string.network_error, view ,userRepository);
    }
}
