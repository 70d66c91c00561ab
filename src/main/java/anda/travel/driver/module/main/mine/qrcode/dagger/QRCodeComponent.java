/*
 * Declares the injector for QRCodeActivity, combining QRCodeModule's bindings with what
 * AppComponent exposes, under FragmentScope.
 */
package anda.travel.driver.module.main.mine.qrcode.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.qrcode.QRCodeActivity;

import dagger.Component;

@FragmentScope
@Component(modules = QRCodeModule.class, dependencies = AppComponent.class)
public interface QRCodeComponent {
    void inject(QRCodeActivity activity);
}
