/*
 * Builds a driver-info presenter from the injected view and UserRepository. It keeps both in final
 * fields and declares no methods beyond what BasePresenter gives it.
 */
package anda.travel.driver.module.account.info;

import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;

import javax.inject.Inject;

public class DriverInfoPresenter extends BasePresenter implements DriverInfoContract.Presenter {

    private final DriverInfoContract.View view;
    private final UserRepository repository;

    @Inject
    public DriverInfoPresenter(DriverInfoContract.View view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }
}
