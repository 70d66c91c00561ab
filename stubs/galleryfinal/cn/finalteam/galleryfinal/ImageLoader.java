// Stand-in for GalleryFinal's ImageLoader (cn.finalteam.galleryfinal): the loader the gallery would draw thumbnails with.
package cn.finalteam.galleryfinal;

import java.io.Serializable;

/**
 * Declares no methods, whereas GalleryFinal's ImageLoader declares displayImage and
 * clearMemoryCache.
 */
public interface ImageLoader extends Serializable {
}
