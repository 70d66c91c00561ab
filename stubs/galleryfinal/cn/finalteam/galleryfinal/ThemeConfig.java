// Stand-in for GalleryFinal's ThemeConfig (cn.finalteam.galleryfinal): the gallery's colours.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    private final int titleBarBgColor;
    private final int fabNornalColor;
    private final int fabPressedColor;
    private final int checkSelectedColor;

    /**
     * Colours are only held, with no getters reading them here, unlike GalleryFinal's ThemeConfig.
     */
    private ThemeConfig(Builder builder) {
        titleBarBgColor = builder.titleBarBgColor;
        fabNornalColor = builder.fabNornalColor;
        fabPressedColor = builder.fabPressedColor;
        checkSelectedColor = builder.checkSelectedColor;
    }

    public static class Builder {

        private int titleBarBgColor;
        private int fabNornalColor;
        private int fabPressedColor;
        private int checkSelectedColor;

        public Builder setTitleBarBgColor(int color) {
            titleBarBgColor = color;
            return this;
        }

        public Builder setFabNornalColor(int color) {
            fabNornalColor = color;
            return this;
        }

        public Builder setFabPressedColor(int color) {
            fabPressedColor = color;
            return this;
        }

        public Builder setCheckSelectedColor(int color) {
            checkSelectedColor = color;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
