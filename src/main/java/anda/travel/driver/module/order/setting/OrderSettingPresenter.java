/*
 * Drives the order-listening settings screen: it reads the driver's stored listener setting, shows
 * its remind type, car-pool state and appointment window in the view, lets the user edit them
 * through time dialogs, and sends the result to the server before storing it locally. The handlers
 * share listenerSetting, startTime and endTime. loadSetting assigns listenerSetting, so it must
 * run before the setters, the clear methods or saveSetting use it. Car-pool availability arrives
 * asynchronously and redraws the car-pool section when it comes back.
 */
package anda.travel.driver.module.order.setting;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.config.RemindType;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.OrderListenerEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.TimeVO;
import anda.travel.driver.widget.select.TimeDialog;
import anda.travel.utils.RxUtil;

import java.util.Calendar;

import javax.inject.Inject;

public class OrderSettingPresenter extends BasePresenter implements OrderSettingContract.Presenter {
    DutyRepository dutyRepository;
    OrderSettingContract.View view;

    UserRepository userRepository;
    /**
     * Whether the server reports car pooling as available; false until a status request returns
     * "1".
     */
    private boolean carPoolEnabled;

    //当前司机配置信息
    OrderListenerEntity listenerSetting;

    //显示给用户的时间
    TimeVO startTime;
    /**
     * Null means no bound is set; loadSetting also sets a bound to null when it is already in the
     * past.
     */
    TimeVO endTime;

    @Inject
    public OrderSettingPresenter(DutyRepository dutyRepository, UserRepository userRepository,
                                 OrderSettingContract.View view) {
        this.dutyRepository = dutyRepository;
        this.userRepository = userRepository;
        this.view = view;
    }

    public void release() {

    }

    public void loadSetting() {
        // This request is asynchronous, so showCarPoolSetting below uses whatever carPoolEnabled
        // already holds. onCarPoolStatus shows the car-pool section again once the status arrives.
        loadCarPoolStatus();
        listenerSetting = dutyRepository.getListenerSetting(userRepository.getLocalDriverUuid());
        int remindType = listenerSetting.getRemindType();
        view.showRemindTypeIndex(remindTypeToIndex(remindType));
        view.updateTagVisibility(remindType);
        view.showCarPoolSetting(carPoolEnabled, listenerSetting, remindType);

        startTime = TimeVO.createFrom(listenerSetting.getStartTime());
        endTime = TimeVO.createFrom(listenerSetting.getEndTime());
        // A stored bound earlier than now is dropped, so a saved start of yesterday 08:00 shows as
        // empty and is sent as "" on the next save.
        long current = System.currentTimeMillis();
        if (startTime != null && current > startTime.timeStmap) {
            startTime = null;
        }
        if (endTime != null && current > endTime.timeStmap) {
            endTime = null;
        }
        view.showStartTime(startTime == null ? "" : startTime.getStrTime());
        view.showEndTime(endTime == null ? "" : endTime.getStrTime());
    }

    /**
     * Maps the remind type to the view's option index: REALTIME gives 0, APPOINT gives 1, and any
     * other value gives 2.
     */
    private int remindTypeToIndex(int remindType) {
        if (remindType == RemindType.REALTIME.getType()) {
            return 0;
        } else if (remindType == RemindType.APPOINT.getType()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void setRemindType(RemindType remindType) {
        // Only the in-memory setting changes; nothing is persisted until saveSetting succeeds.
        listenerSetting.remindType = remindType.getType();
        view.updateTagVisibility(listenerSetting.remindType);
        view.showCarPoolSetting(carPoolEnabled, listenerSetting, listenerSetting.remindType);
    }

    @Override
    public void showStartTimeDialog() {
        new TimeDialog(view.getContext(), this::onStartTimeSelected).setSelectTime(startTime).
                builder().show();
    }

    private void onStartTimeSelected(TimeDialog dialog, TimeVO selectTime) {
        dialog.dismiss();
        startTime = selectTime;
        view.showStartTime(startTime.getStrTime());
        // Keeps the window ordered by clearing an end at or before the new start, e.g. an end of
        // 10:00 is dropped when the new start is 10:00.
        if (endTime != null && endTime.timeStmap <= startTime.timeStmap) {
            endTime = null;
            view.showEndTime("");
        }
    }

    @Override
    public void showEndTimeDialog() {
        // The latest allowed start is now plus two days; if startTime lies past that, the end
        // dialog is not opened and a toast is shown instead.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 2);
        TimeVO max = TimeVO.createFrom(c.getTimeInMillis());
        if (!isSelectableDate(startTime, max)) {
            view.toast("预约设置时间只能在3天内");
            return;
        }
        new TimeDialog(view.getContext(), this::onEndTimeSelected).setStartTime(startTime)
                .setSelectTime(endTime).builder().show();
    }

    private void onEndTimeSelected(TimeDialog dialog, TimeVO selectTime) {
        dialog.dismiss();
        endTime = selectTime;
        view.showEndTime(endTime.getStrTime());
    }

    //开始时间须早于最晚日期；同一天时须早于23点
    private boolean isSelectableDate(TimeVO select, TimeVO max) {
        if (select == null) {
            return true;
        }
        // Compares year, then month, then day, and looks at the hour only on the same day; a null
        // start passes. With max on the 12th, a start on the 11th passes and one on the 12th at
        // 22:00 passes, but one on the 12th at 23:00 or on the 13th fails.
        return select.year < max.year ? true :
                select.year == max.year ? (select.month < max.month ? true :
                        (select.month == max.month ? (select.day < max.day ? true :
                                (select.day > max.day || select.hour >= 23 ? false : true)) : false)) : false;
    }

    @Override
    public void clearStartTime() {
        startTime = null;
        listenerSetting.appointTimeStart = null;
    }

    @Override
    public void clearEndTime() {
        endTime = null;
        listenerSetting.appointTimeEnd = null;
    }

    @Override
    public void saveSetting() {
        int remindType = listenerSetting.getRemindType();
        // An absent bound is sent as an empty string and stored that way on the entity; a set
        // bound goes as its millisecond timestamp in decimal.
        String startTimeStr = startTime == null ? "" : String.valueOf(startTime.timeStmap);
        String endTimeStr = endTime == null ? "" : String.valueOf(endTime.timeStmap);
        listenerSetting.appointTimeStart = startTimeStr;
        listenerSetting.appointTimeEnd = endTimeStr;
        // The car-pool flag is read from the view's checkbox as 1 if checked and 2 if not, not
        // from listenerSetting.carPoolType. The loading view shows on subscribe and hides after
        // success or error.
        subscriptions.add(dutyRepository.reqSaveListenerSetting(remindType, startTimeStr, endTimeStr,
                view.isCarPoolChecked() ? 1 : 2)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::onSaveSucceeded, this::onSaveError));
    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void onSaveSucceeded(String data) {
        // The local save happens only after the server call succeeds, and then the view is told
        // the save finished.
        dutyRepository.saveListenerSetting(userRepository.getLocalDriverUuid(), listenerSetting);
        view.onSettingSaved();
    }

    private void onSaveError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view, this.userRepository);
    }

    @Override
    public void setOnSetting(boolean onSetting) {
        userRepository.setIsOnSetting(onSetting);
    }

    @Override
    public void setCarPoolChecked(boolean checked) {
        // Uses the same 1/2 encoding as the flag that saveSetting sends.
        listenerSetting.carPoolType = checked ? 1 : 2;
    }

    private void loadCarPoolStatus() {
        subscriptions.add(dutyRepository.isShowCarPool().compose(RxUtil.applySchedulers())
                .subscribe(this::onCarPoolStatus, this::onCarPoolError));
    }

    private void onCarPoolStatus(String status) {
        // Any status other than "1" turns car pooling off and forces carPoolType to 2 in the
        // stored setting; the car-pool section is redrawn in either case.
        carPoolEnabled = "1".equals(status);
        if (!"1".equals(status)) {
            OrderListenerEntity orderListenerEntity = dutyRepository
                    .getListenerSetting(userRepository.getLocalDriverUuid());
            orderListenerEntity.carPoolType = 2;
            dutyRepository.saveListenerSetting(userRepository.getLocalDriverUuid(), orderListenerEntity);
        }
        view.showCarPoolSetting(carPoolEnabled, listenerSetting, listenerSetting.getRemindType());
    }

    private void onCarPoolError(Throwable error) {
        // On failure, car pooling is marked off in storage, but carPoolEnabled keeps its earlier
        // value and the view is not redrawn.
        OrderListenerEntity orderListenerEntity = dutyRepository
                .getListenerSetting(userRepository.getLocalDriverUuid());
        orderListenerEntity.carPoolType = 2;
        dutyRepository.saveListenerSetting(userRepository.getLocalDriverUuid(), orderListenerEntity);
    }
}
