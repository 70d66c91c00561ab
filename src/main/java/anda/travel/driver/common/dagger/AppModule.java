/*
 * Supplies the app-wide bindings: the Context given at construction, an SP built from it, and one
 * Retrofit service per API interface. Each service comes from RetrofitUtil.getService with that
 * API's base URL from ApiConfig. Every provider is @Singleton, so within one component each is
 * built once and later requests reuse it.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.ApiConfig;
import anda.travel.driver.api.CarpoolOrderApi;
import anda.travel.driver.api.CarpoolOrderApiNew;
import anda.travel.driver.api.DriverApi;
import anda.travel.driver.api.OfflineApi;
import anda.travel.driver.api.OrderApi;
import anda.travel.driver.api.RootApi;
import anda.travel.network.RetrofitUtil;
import anda.travel.utils.SP;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    /**
     * The API providers read this field directly, while provideSP receives the same Context
     * through the Context binding.
     */
    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    public SP provideSP(Context context) {
        return new SP(context);
    }

    @Provides
    @Singleton
    public DriverApi provideDriverApi(SP sp) {
        // The base URL is read only when this binding is first built, so a later change in
        // ApiConfig does not reach an instance that already exists.
        return RetrofitUtil.getService(context, DriverApi.class, ApiConfig.getDriverUrl(), sp, false);
    }

    @Provides
    @Singleton
    public OrderApi provideOrderApi(SP sp) {
        return RetrofitUtil.getService(context, OrderApi.class, ApiConfig.getOrderUrl(), sp, false);
    }

    @Provides
    @Singleton
    public CarpoolOrderApi provideCarpoolOrderApi(SP sp) {
        return RetrofitUtil.getService(context, CarpoolOrderApi.class, ApiConfig.getCarpoolOrderUrl(), sp, false);
    }

    @Provides
    @Singleton
    public CarpoolOrderApiNew provideCarpoolOrderApiNew(SP sp) {
        return RetrofitUtil.getService(context, CarpoolOrderApiNew.class, ApiConfig.getCarpoolOrderNewUrl(), sp, false);
    }

    @Provides
    @Singleton
    public OfflineApi provideOfflineApi(SP sp) {
        return RetrofitUtil.getService(context, OfflineApi.class, ApiConfig.getOfflineUrl(), sp, false);
    }

    @Provides
    @Singleton
    public RootApi provideRootApi(SP sp) {
        return RetrofitUtil.getService(context, RootApi.class, ApiConfig.getRootUrl(), sp, false);
    }
}
