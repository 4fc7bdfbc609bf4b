/*
 * Directory names, each starting with the platform separator, for joining onto a storage root. For
 * example, AVATAR_DIR is /images/avatar on Android.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
    public static final String APP_DIR = File.separator + "cuntao_app";
    public static final String IMAGE_DIR = File.separator + "images";
    public static final String AVATAR_DIR = IMAGE_DIR + File.separator + "avatar";
    public static final String IMG_DIR = IMAGE_DIR + File.separator + "img";
    public static final String PHOTO_ALBUM_DIR = File.separator + "photoAlbum";
    public static final String UPDATE_DIR = File.separator + "update";

    /**
     * Puts /data in front of the data directory path; on Android, where that path is /data, the
     * result is /data/data.
     */
    public static final String DATA_ROOT = "/data" + Environment.getDataDirectory().getAbsolutePath();
}
