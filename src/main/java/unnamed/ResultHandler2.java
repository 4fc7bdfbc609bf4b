/*
 * Routes messages for ImageLoader4 on the looper it was created on: what 1 goes to
 * handleLoadMessage, and what 2 carries a view, bitmap and DisplayInfo array for showImage.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ResultHandler2 extends Handler {

    final ImageLoader4 owner;

    ResultHandler2(ImageLoader4 owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            owner.handleLoadMessage(msg);
        } else if (msg.what == 2) {
            Object[] params = (Object[]) msg.obj;
            owner.showImage((ImageView) params[0], (Bitmap) params[1], (ImageLoader4.DisplayInfo) params[2]);
        }
    }

}
