/*
 * Puts the self-check screen's view into the dependency graph by returning the instance given to
 * the constructor.
 */
package anda.travel.driver.module.main.mine.help.check.dagger;

import anda.travel.driver.module.main.mine.help.check.ListenerCheckContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ListenerCheckModule {

    private final ListenerCheckContract.View view;

    public ListenerCheckModule(ListenerCheckContract.View view) {
        this.view = view;
    }

    @Provides
    ListenerCheckContract.View provideView() {
        return view;
    }
}
