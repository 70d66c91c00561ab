/*
 * Describes the injection setup for the verification-code screen: a CodeModule and an AppComponent
 * supply what inject places into a CodeActivity.
 */
package anda.travel.driver.module.account.code.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.code.CodeActivity;

import dagger.Component;

@FragmentScope
@Component(modules = CodeModule.class, dependencies = AppComponent.class)
public interface CodeComponent {
    void inject(CodeActivity activity);
}
