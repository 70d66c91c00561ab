/*
 * Holds the CodeContract.View given at construction and hands that same instance to the Dagger
 * graph whenever one is needed.
 */
package anda.travel.driver.module.account.code.dagger;

import anda.travel.driver.module.account.code.CodeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CodeModule {

    private CodeContract.View view;

    public CodeModule(CodeContract.View view) {
        this.view = view;
    }

    @Provides
    CodeContract.View provideView() {
        return this.view;
    }
}
