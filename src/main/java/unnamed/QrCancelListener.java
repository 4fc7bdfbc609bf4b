/*
 * When the dialog is cancelled, clears the DecodeTask's running flag. The dialog argument itself
 * is not used.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.cun.service.qrcode.activity.QRCodeActivity;

public class QrCancelListener implements DialogInterface.OnCancelListener {
    final QRCodeActivity.DecodeTask state;

    public QrCancelListener(QRCodeActivity.DecodeTask state) {
        this.state = state;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        state.running = false;
    }
}
