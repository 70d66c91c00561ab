// Stand-in for GalleryFinal's CoreConfig (cn.finalteam.galleryfinal): loader, theme, features and folders.
package cn.finalteam.galleryfinal;

import android.content.Context;

import java.io.File;

public class CoreConfig {

    private final Context context;
    private final ImageLoader imageLoader;
    private final ThemeConfig themeConfig;
    private final FunctionConfig functionConfig;
    private final File takePhotoFolder;
    private final File editPhotoCacheFolder;

    /**
     * Values are only held, because this stub has no getters; in GalleryFinal the gallery reads
     * them through getters.
     */
    private CoreConfig(Builder builder) {
        context = builder.context;
        imageLoader = builder.imageLoader;
        themeConfig = builder.themeConfig;
        functionConfig = builder.functionConfig;
        takePhotoFolder = builder.takePhotoFolder;
        editPhotoCacheFolder = builder.editPhotoCacheFolder;
    }

    public static class Builder {

        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;
        private FunctionConfig functionConfig;
        private File takePhotoFolder;
        private File editPhotoCacheFolder;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public Builder setTakePhotoFolder(File folder) {
            this.takePhotoFolder = folder;
            return this;
        }

        public Builder setEditPhotoCacheFolder(File folder) {
            this.editPhotoCacheFolder = folder;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
