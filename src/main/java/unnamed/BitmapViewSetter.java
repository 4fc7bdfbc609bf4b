/*
 * Callback that MarketViews registers with ImageLoader2 to place a loaded bitmap on its target
 * view. An ImageView gets it as its image, a TextView gets it as a top compound drawable, and any
 * other view gets it as its background. This follows the same branching as
 * MarketViews.setResource, so a placeholder and the loaded image land in the same slot.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

final class BitmapViewSetter implements ImageLoader2.ImageCallback {
    @Override
    public void onImageLoaded(View view, Bitmap bmp, Map<String, Object> opts) {
        Exist.record(Exist.probe() ? 1 : 0);
        Resources res = view.getResources();
        if (view instanceof ImageView) {
            ((ImageView)view).setImageBitmap(bmp);
        } else if (view instanceof TextView) {
            ((TextView)view).setCompoundDrawablesWithIntrinsicBounds(
                    null, new BitmapDrawable(res, bmp), null, null);
        } else {
            view.setBackgroundDrawable(new BitmapDrawable(res, bmp));
        }
    }
}
