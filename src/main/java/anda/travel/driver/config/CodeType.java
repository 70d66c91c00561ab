/*
 * Single SMS-check purpose, MODIFY, whose getType value 2 is what the server receives.
 */
package anda.travel.driver.config;

/**
 * Purpose of an SMS code check; the type value is sent to the server.
 */
public enum CodeType {
    MODIFY(2);

    private final int type;

    CodeType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
