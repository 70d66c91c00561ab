// Stand-in for CacheWebView (ren.yale.android.cachewebviewlib): holds the cache settings; WebViews load without a cache layer.
package ren.yale.android.cachewebviewlib;

import android.content.Context;

public class WebViewCacheInterceptor {

    public static class Builder {

        final Context context;
        long cacheSize;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setCacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }
    }
}
