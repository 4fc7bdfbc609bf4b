// Stand-in for the hybrid web container's (WindVane) file helper.
package android.taobao.windvane.file;

import java.io.File;

public class FileAccesser {

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
