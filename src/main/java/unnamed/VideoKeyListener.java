/*
 * Dialog key listener for VideoPlayerActivity. Back dismisses the dialog, finishes the activity
 * and consumes the key; any other key returns false, so the dialog handles it as usual.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.taobao.browser.activity.VideoPlayerActivity;

public class VideoKeyListener implements DialogInterface.OnKeyListener {
        final VideoPlayerActivity activity;
        public VideoKeyListener(VideoPlayerActivity activity){
            this.activity = activity;
        }
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                activity.finish();
                return true;
            }
            return false;
        }
    }
