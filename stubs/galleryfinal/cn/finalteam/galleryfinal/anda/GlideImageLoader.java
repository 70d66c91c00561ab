// Stand-in for the GalleryFinal fork's GlideImageLoader (cn.finalteam.galleryfinal.anda): the loader and the photo folders.
package cn.finalteam.galleryfinal.anda;

import android.os.Environment;

import java.io.File;

import cn.finalteam.galleryfinal.ImageLoader;

public class GlideImageLoader implements ImageLoader {

    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "ANDA" + File.separator;

    public static final String PhotoPath = ROOT + "photo" + File.separator;
    public static final String EditPath = ROOT + "edit" + File.separator;
}
