/*
 * Singleton built by injection with an SP instance, which it keeps in mSP; it exposes no methods.
 */
package anda.travel.driver.data.location;

import anda.travel.utils.SP;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationRepository {

    private final SP mSP;

    @Inject
    public LocationRepository(SP sp) {
        mSP = sp;
    }
}
