/*
 * Holds an UploadPointRepository field that stays null until a component injects this instance.
 */
package anda.travel.driver.client;

import anda.travel.driver.data.uploadpoint.UploadPointRepository;

import javax.inject.Inject;

/**
 * 位置批量上传的长连接客户端（上传点记录在 UploadPointRepository）；创建者调用 AppComponent.inject(NettyClient)
 */
public class NettyClient {

    @Inject
    UploadPointRepository mUploadPointRepository;
}
