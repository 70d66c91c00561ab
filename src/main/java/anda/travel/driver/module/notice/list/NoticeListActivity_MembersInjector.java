/*
 * Dagger members injector for NoticeListActivity. injectMembers takes a presenter from the
 * provider on every call and assigns it directly to the activity's presenter field, so that field
 * must stay non-private and in this package.
 */
package anda.travel.driver.module.notice.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeListActivity_MembersInjector implements MembersInjector<NoticeListActivity> {
    private final Provider<NoticeListPresenter> presenterProvider;

    public NoticeListActivity_MembersInjector(Provider<NoticeListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NoticeListActivity> create(Provider<NoticeListPresenter> presenterProvider) {
        return new NoticeListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NoticeListActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(NoticeListActivity instance, NoticeListPresenter presenter) {
        instance.presenter = presenter;
    }
}
