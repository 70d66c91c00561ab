// Stand-in for JMessage's UserInfo (cn.jpush.im.android.api.model).
package cn.jpush.im.android.api.model;

import java.io.File;

public class UserInfo {

    private final String userName;
    private final String appKey;
    private String nickname;
    private File avatarFile;

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
        this.nickname = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * @return null when no avatar was uploaded
     */
    public File getAvatarFile() {
        return avatarFile;
    }

    public void setAvatarFile(File avatarFile) {
        this.avatarFile = avatarFile;
    }

    public enum Field {
        /**
         * Only nickname here; JMessage's Field also names gender, birthday, signature and others.
         */
        nickname
    }
}
