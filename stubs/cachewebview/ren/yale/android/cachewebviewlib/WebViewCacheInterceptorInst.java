// Stand-in for CacheWebView (ren.yale.android.cachewebviewlib): the shared instance keeps the settings it was given.
package ren.yale.android.cachewebviewlib;

public class WebViewCacheInterceptorInst {

    private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();

    private WebViewCacheInterceptor.Builder builder;

    public static WebViewCacheInterceptorInst getInstance() {
        return INSTANCE;
    }

    public void init(WebViewCacheInterceptor.Builder builder) {
        this.builder = builder;
    }
}
