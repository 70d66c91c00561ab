/*
 * Turns a share code's url into invite statistics for the view: it pulls each actUuid value from
 * the url, fetches the counts from the user repository and hands one of the two lists in the
 * result to the view. The activity's title decides which list: exactly "成功邀请" gives invited
 * passengers, and any other title gives first-ride passengers. Requests are added to
 * subscriptions, while attach and detach do nothing here.
 */
package anda.travel.driver.module.main.mine.qrcode.invited;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.DrvCodeEntity;
import anda.travel.driver.data.entity.InviteCountEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class InvitedPresenter extends BasePresenter implements InvitedContract.Presenter {

    InvitedContract.View view;
    UserRepository userRepository;

    @Inject
    public InvitedPresenter(InvitedContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadInvitedData(DrvCodeEntity entity, String title) {
        String url = entity.getUrl();
        // The group takes the actUuid value up to the next '&' or the end: "x?actUuid=ab12&t=1" gives "ab12".
        Pattern pattern = Pattern.compile("actUuid=([^&]*)");
        Matcher matcher = pattern.matcher(url);
        // Each actUuid occurrence starts its own request, so a url with two occurrences yields two
        // results and the later reply replaces the list; a url with none loads nothing.
        while (matcher.find()) {

            subscriptions.add(userRepository.getInviteCount(matcher.group(1))
                    .compose(RxUtil.applySchedulers())
                    .subscribe(inviteCountEntity -> showResult(title, inviteCountEntity),
                            throwable -> handleError(throwable)));
        }

    }

    private void showResult(String title, InviteCountEntity inviteCountEntity) {
        // A null title throws here, because equals is called on the title rather than on the
        // literal.
        if (title.equals("成功邀请")) {
            view.showInvitedInfos(inviteCountEntity.getInvitedInfos());
        } else {
            view.showFirstRideInfos(inviteCountEntity.getFirstRideInfos());
        }

    }

    private void handleError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void attach() {

    }

    @Override
    public void detach() {

    }
}
