/*
 * Lifecycle contract for MVP presenters, driven by the view calling attach and detach in turn.
 */
package anda.travel.driver.common.impl;

public interface IBasePresenter {

    /**
     * Called when the view is shown (again).
     */
    void attach();

    /**
     * Called when the view goes away: stops the presenter's requests.
     */
    void detach();
}
