/*
 * Declares the notice list injector: it draws the view from NoticeListModule and other bindings
 * from AppComponent, and inject fills a NoticeListActivity's fields.
 */
package anda.travel.driver.module.notice.list.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.notice.list.NoticeListActivity;

import dagger.Component;

@FragmentScope
@Component(
  modules = {
      NoticeListModule.class
  },
  dependencies = AppComponent.class
)
public interface NoticeListComponent {

  void inject(NoticeListActivity activity);
}
