/*
 * Receives loaded images for ChatMessageAdapter and decides how each one is shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

class ImageLoadCallback2 implements ImageLoader.ImageLoadCallback {

    final ChatMessageAdapter adapter;
    
    ImageLoadCallback2(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoaded(ImageView imageView, Bitmap bitmap, Map<String, Object> attrs) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        boolean flag = false;
        // Only a non-null attrs map that contains the "trade_focus" key sets the flag; a null map
        // counts as unflagged.
        if (attrs != null && attrs.containsKey("trade_focus")) {
            flag = true;
        }
        // The density is set before either display path, so both paths get the same scaling.
        bitmap.setDensity(160);
        // Flagged images go straight into the view; all others go through the adapter's
        // applyImage.
        if (flag) {
            imageView.setImageBitmap(bitmap);
        } else {
            ChatMessageAdapter.applyImage(this.adapter, imageView, bitmap);
        }
    }
}
