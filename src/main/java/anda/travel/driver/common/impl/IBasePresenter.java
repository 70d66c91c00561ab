package anda.travel.driver.common.impl;

public interface IBasePresenter {

    /**
     * Called when the view is shown (again).
     */
    void start3();

    /**
     * Called when the view goes away: stops the presenter's requests.
     */
    void detach();
}
