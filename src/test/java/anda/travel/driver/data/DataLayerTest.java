package anda.travel.driver.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import anda.travel.driver.StandInServerRule;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.network.RequestError;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void requestsCarryTheTokenOfTheLoginAndAreRefusedWithoutIt() {
        UserRepository users = Application.getAppComponent().getUserRepository();
        try {
            // Made before any login, so no token is sent.
            users.getUserInfoFromRemote().toBlocking().single();
            fail("answered without a login");
        } catch (RequestError e) {
            // single rethrows the repository's RequestError, carrying the server's return code of
            // 91002.
            assertEquals(91002, e.getReturnCode());
        }

        DriverEntity driver = users.login(StandInServerRule.PHONE, StandInServerRule.PASSWORD).toBlocking().single();

        // Matching uuids show the request now carries the token from the login just made.
        assertEquals(driver.uuid, users.getUserInfoFromRemote().toBlocking().single().uuid);
    }
}
