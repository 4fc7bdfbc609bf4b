/*
 * Turns a downloaded tribe bitmap into a drawable by running ImageProcessor.transform and wrapping
 * the result with the context's resources. The attached map is ignored, so tribe images never get
 * the offline mark HeadBitmapProcessor can apply.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Map;

class TribeBitmapProcessor implements ImageLoader4.Processor {
    final Context context;

    final HeadImageLoader helper;

    TribeBitmapProcessor(HeadImageLoader helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public Drawable process(Bitmap bitmap, Map<String, Object> attached) {
        Bitmap b = ImageProcessor.transform(bitmap, 0);
        BitmapDrawable bd = new BitmapDrawable(this.context.getResources(), b);
        return bd;
    }

}
