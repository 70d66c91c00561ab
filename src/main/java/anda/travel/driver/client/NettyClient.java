package anda.travel.driver.client;

import anda.travel.driver.common.Application;
import anda.travel.driver.data.uploadpoint.UploadPointRepository;

import javax.inject.Inject;

/**
 * 位置批量上传的长连接客户端（上传点记录在 UploadPointRepository）
 */
public class NettyClient {

    @Inject
    UploadPointRepository mUploadPointRepository;

    public NettyClient() {
        Application.getAppComponent().inject(this);
    }
}
