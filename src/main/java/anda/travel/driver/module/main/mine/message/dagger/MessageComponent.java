package anda.travel.driver.module.main.mine.message.dagger;

import anda.travel.annotation.FragmentScope;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.message.MessageFragment;

import dagger.Component;

/**
 * 注意每次修改此模块之后都要重新编译，Dagger 才会重新生成相关代码
 * 到 {@link MessageFragment}
 */
@FragmentScope
@Component(modules = MessageModule.class, dependencies = AppComponent.class)
public interface MessageComponent {

    // 将依赖注入到 MessageFragment
    void inject(MessageFragment messageFragment);
}
