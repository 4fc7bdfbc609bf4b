// Stand-in for the hybrid web container's (WindVane) common helpers.
package android.taobao.windvane.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class CommonUtils {

    /** Decodes base64 image data (a leading comma, as after a data URL's header, is skipped). */
    public static Bitmap base64ToBitmap(String data) {
        if (data == null) {
            return null;
        }
        if (data.startsWith(",")) {
            data = data.substring(1);
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
