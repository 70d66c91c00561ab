/*
 * Presenter for the driver centre, given its view and the shared UserRepository through
 * constructor injection; both are kept in final fields, and no further methods are defined.
 */
package anda.travel.driver.module.account.center;

import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;

import javax.inject.Inject;

public class DriverCenterPresenter extends BasePresenter implements DriverCenterContract.Presenter {

    private final DriverCenterContract.View view;
    private final UserRepository repository;

    @Inject
    public DriverCenterPresenter(DriverCenterContract.View view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }
}
