// Stand-in for Walle (com.meituan.android.walle): this build writes no channel into the APK.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /**
     * Returns null, as Walle does for a package without a channel block.
     */
    public static String getChannel(Context context) {
        return null;
    }
}
