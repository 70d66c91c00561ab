/*
 * Loads evaluation data from the user repository, converts it into an EvaluationVO and hands it to
 * the view. Whatever the outcome, the view is then told to stop refreshing.
 */
package anda.travel.driver.module.main.mine.evaluation;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.EvaluationVO;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

/**
 * 评价
 */

public class EvaluationPresenter extends BasePresenter implements EvaluationContract.Presenter {


    UserRepository repository;
    EvaluationContract.View view;


    @Inject
    public EvaluationPresenter(UserRepository repository, EvaluationContract.View view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void loadEvaluates() {
        // The mapping comes before applySchedulers, so the thread the conversion runs on depends
        // on that transformer. doAfterTerminate calls onLoadComplete after onEvaluationLoaded or
        // onError has run, on both success and failure.
        repository.getEvaluates()
                .map(EvaluationVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(this::onLoadComplete)
                .subscribe(this::onEvaluationLoaded, this::onError);

    }

    private void onLoadComplete() {
        view.stopRefreshing();
    }

    private void onEvaluationLoaded(EvaluationVO evaluationVO) {

        view.showEvaluation(evaluationVO);
    }

    /**
     * Failures are reported through showNetworkError with R.string.network_error.
     */
    private void onError(Throwable error) {

        showNetworkError(error, R.string.network_error, view, repository);
    }
}
