/*
 * Dagger module that supplies the screen given to its constructor as NoticeListContract.View for
 * NoticeListPresenter.
 */
package anda.travel.driver.module.notice.list.dagger;

import anda.travel.driver.module.notice.list.NoticeListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeListModule {

    private final NoticeListContract.View view;

    public NoticeListModule(NoticeListContract.View view) {
        this.view = view;
    }

    @Provides
    NoticeListContract.View provideView() {
        return view;
    }
}
