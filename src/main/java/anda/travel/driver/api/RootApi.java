/*
 * Declares the app-level Retrofit calls: remote config looked up by package name, system config,
 * upgrade info, and the H5 activity template list and version check. All are POSTs returning
 * RxJava 1 Observables, and only the @FormUrlEncoded ones send form fields.
 */
package anda.travel.driver.api;

import java.util.List;

import anda.travel.driver.configurl.MyConfig;
import anda.travel.driver.data.entity.HtmlActEntity;
import anda.travel.driver.data.entity.HtmlVersionEntity;
import anda.travel.driver.data.entity.SysConfigEntity;
import anda.travel.driver.data.entity.UpgradeEntity;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 应用级接口（配置、升级、H5模板）
 */
public interface RootApi {

    @FormUrlEncoded
    @POST("getConfig")
    Observable<MyConfig> getConfig(@Field("packageName") String packageName);

    @POST("sysConfig")
    Observable<SysConfigEntity> sysConfig();

    @FormUrlEncoded
    @POST("getUpgradeInfo")
    Observable<UpgradeEntity> getUpgradeInfo(@Field("type") String type);

    @POST("reqActHtmlList")
    Observable<List<HtmlActEntity>> reqActHtmlList();

    /**
     * Both fields are plain strings; a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("reqActHtmlVersion")
    Observable<HtmlVersionEntity> reqActHtmlVersion(@Field("versionNo") String versionNo, @Field("uuid") String uuid);
}
