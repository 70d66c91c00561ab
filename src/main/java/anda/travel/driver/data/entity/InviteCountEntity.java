/*
 * Invitation statistics: two counts held as strings and two InvitedInfo lists, one for invited
 * people and one for first rides. Both a no-argument and a full constructor exist; the full one
 * sets all four fields directly.
 */
package anda.travel.driver.data.entity;

import java.util.List;

public class InviteCountEntity {
    public String inviteCount;
    public String firstRideCount;
    public List<InvitedInfo> invitedInfos;
    public List<InvitedInfo> firstRideInfos;

    public InviteCountEntity() {
    }

    public InviteCountEntity(String inviteCount, String firstRideCount, List<InvitedInfo> invitedInfos,
                             List<InvitedInfo> firstRideInfos) {
        this.inviteCount = inviteCount;
        this.firstRideCount = firstRideCount;
        this.invitedInfos = invitedInfos;
        this.firstRideInfos = firstRideInfos;
    }

    /**
     * Name and mobile of one invited person, both strings read through getters.
     */
    public static class InvitedInfo {
        public String passName;
        public String passMobile;

        public String getPassName() {
            return passName;
        }

        public String getPassMobile() {
            return passMobile;
        }
    }

    public String getInviteCount() {
        return inviteCount;
    }

    public String getFirstRideCount() {
        return firstRideCount;
    }

    public List<InvitedInfo> getInvitedInfos() {
        return invitedInfos;
    }

    public List<InvitedInfo> getFirstRideInfos() {
        return firstRideInfos;
    }
}
