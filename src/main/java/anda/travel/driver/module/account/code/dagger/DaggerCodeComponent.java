/*
 * Builds a CodePresenter for every CodeActivity injection from the view in a CodeModule and the
 * UserRepository exposed by an AppComponent. Both sources must be given to the Builder before
 * build, which copies them into the component. Each inject call then creates a fresh presenter and
 * stores it in the activity, so injections never share a presenter.
 */
package anda.travel.driver.module.account.code.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.account.code.CodeActivity;
import anda.travel.driver.module.account.code.CodeActivity_MembersInjector;
import anda.travel.driver.module.account.code.CodePresenter;

import dagger.internal.Preconditions;

public final class DaggerCodeComponent implements CodeComponent {
    private CodeModule codeModule;

    private AppComponent appComponent;

    private DaggerCodeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new presenter on every call. A null view or a null repository stops here with a
     * NullPointerException instead of reaching the constructor.
     */
    private CodePresenter createPresenter() {
        return new CodePresenter(CodeModule_ProvideViewFactory.provideViewNonNull(codeModule), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final Builder builder) {
        this.codeModule = builder.codeModule;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(CodeActivity activity) {
        injectCodeActivity(activity);
    }

    /**
     * Returns the same activity it was given, after its presenter field has been set.
     */
    private CodeActivity injectCodeActivity(CodeActivity instance) {
        CodeActivity_MembersInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private CodeModule codeModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters reject null at once, and build refuses to continue if either setter was
         * never called, so a built component always holds both dependencies.
         */
        public CodeComponent build() {
            if (codeModule == null) {
                throw new IllegalStateException(CodeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCodeComponent(this);
        }

        public Builder codeModule(CodeModule codeModule) {
            this.codeModule = Preconditions.checkNotNull(codeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
