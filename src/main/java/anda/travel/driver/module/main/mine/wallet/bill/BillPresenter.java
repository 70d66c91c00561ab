/*
 * Fetches one page of bills from the user repository and hands the result to the bill view.
 * loadBills maps the raw reply with BillVO.createFrom and applies RxUtil's schedulers. It shows
 * the loading view on subscribe and hides it once the stream ends, sends a success to
 * view.showBills, and sends an error to the shared network error handling and then to
 * view.showBillsFailed.
 */
package anda.travel.driver.module.main.mine.wallet.bill;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.BillVO;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

/**
 * 账单
 */

public class BillPresenter extends BasePresenter implements
    BillContract.Presenter {

  UserRepository userRepository;
  BillContract.View view;

  @Inject
  public BillPresenter(UserRepository userRepository, BillContract.View view) {
    this.userRepository = userRepository;
    this.view = view;
  }

  @Override
  public void loadBills(int page, int mode, String startDate, String endDate, String type) {
    // Each request's subscription is added to the inherited subscriptions collection.
    subscriptions.add(userRepository.reqBills(page, mode, startDate, endDate, type)
        .map(BillVO::createFrom).compose(RxUtil.applySchedulers()).doOnSubscribe(() -> showLoading())
        .doAfterTerminate(() -> hideLoading()).subscribe(vo -> showBills(vo),
        e -> showError(e)));
  }

  private void showLoading() {
    view.showLoadingView(true);
  }

  private void hideLoading() {
    view.hideLoadingView();
  }

  private void showBills(BillVO vo) {
    view.showBills(vo);
  }

  private void showError(Throwable e) {
    // The error message is handled first, and then the view sets its page number back.
    showNetworkError(e, R.string.network_error, view, userRepository);
    view.showBillsFailed();
  }
}
