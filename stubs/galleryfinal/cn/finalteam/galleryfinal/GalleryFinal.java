// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): keeps the configuration; no gallery screen is opened from this app's code.
package cn.finalteam.galleryfinal;

public final class GalleryFinal {

    private static CoreConfig coreConfig;

    private GalleryFinal() {
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }
}
