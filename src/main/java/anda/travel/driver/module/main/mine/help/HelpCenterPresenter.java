/*
 * Loads the system config to show the driver service phone, and passes log-upload requests to
 * AnalyzeRepository before telling the user with a toast.
 */
package anda.travel.driver.module.main.mine.help;

import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class HelpCenterPresenter extends BasePresenter implements HelpCenterContract.Presenter {

    private final UserRepository userRepository;
    private final HelpCenterContract.View view;
    private final AnalyzeRepository analyzeRepository;

    @Inject
    public HelpCenterPresenter(UserRepository userRepository, HelpCenterContract.View view,
                               AnalyzeRepository analyzeRepository) {
        this.userRepository = userRepository;
        this.view = view;
        this.analyzeRepository = analyzeRepository;
    }

    @Override
    public void attach() {
        // The subscription is added to the inherited subscriptions collection. Errors are ignored,
        // so a failed load leaves the phone view as it was.
        subscriptions.add(userRepository.sysConfig()
                .compose(RxUtil.applySchedulers())
                .subscribe(config -> view.showServicePhone(config.drvTaxiServerPhone), e -> {
                }));
    }

    @Override
    public void uploadLog() {
        // The toast follows this call at once; nothing here waits for or checks an upload result.
        analyzeRepository.uploadLogData();
        view.toast("日志已提交上传");
    }
}
