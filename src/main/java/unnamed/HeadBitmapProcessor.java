/*
 * Turns a downloaded head bitmap into a drawable for the head loader. The bitmap goes through
 * ImageProcessor.transform, is wrapped with the context's resources, and is marked offline when
 * the attached map says so.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Map;

class HeadBitmapProcessor implements ImageLoader4.Processor {
    final Context context;

    final HeadImageLoader helper;

    HeadBitmapProcessor(HeadImageLoader helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public Drawable process(Bitmap bitmap, Map<String, Object> attached) {
        Bitmap b = ImageProcessor.transform(bitmap, 0);
        BitmapDrawable bd = new BitmapDrawable(this.context.getResources(), b);
        if (attached != null) {
            Boolean onlineKey = (Boolean) attached.get("onlineKey");
            // Only an explicit FALSE marks it; a missing key, a null map or TRUE leaves the normal
            // look.
            if (Boolean.FALSE.equals(onlineKey)) {
                ImageProcessor.markOffline(bd);
            }
        }
        return bd;
    }

}
