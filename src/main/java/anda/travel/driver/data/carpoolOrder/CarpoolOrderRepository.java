/*
 * Holds the two carpool order API clients received through constructor injection; marked
 * @Singleton, so a singleton-scoped component hands out one shared instance.
 */
package anda.travel.driver.data.carpoolOrder;

import anda.travel.driver.api.CarpoolOrderApi;
import anda.travel.driver.api.CarpoolOrderApiNew;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 拼车订单（拼车界面按类名加载，本工程未包含）
 */
@Singleton
public class CarpoolOrderRepository {

    private final CarpoolOrderApi mCarpoolOrderApi;
    private final CarpoolOrderApiNew mCarpoolOrderApiNew;

    @Inject
    public CarpoolOrderRepository(CarpoolOrderApi carpoolOrderApi, CarpoolOrderApiNew carpoolOrderApiNew) {
        mCarpoolOrderApi = carpoolOrderApi;
        mCarpoolOrderApiNew = carpoolOrderApiNew;
    }
}
