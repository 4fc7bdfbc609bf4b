/*
 * Close-button handler that finishes the activity and then clears the DecodeTask's running flag.
 * finish only schedules destruction, so the flag is cleared before the activity is gone.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.taobao.cun.service.qrcode.activity.QRCodeActivity;

public class QrCloseClickListener implements View.OnClickListener {
    final QRCodeActivity.DecodeTask state;
    final Activity activity;

    public QrCloseClickListener(QRCodeActivity.DecodeTask state, Activity activity) {
        this.state = state;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.finish();
        state.running = false;
    }
}
