/*
 * Click handler that calls QRCodeActivity's static launchGallery with the activity it was built
 * with.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.service.qrcode.activity.QRCodeActivity;

public class QrCodeClickListener implements View.OnClickListener{

    final QRCodeActivity activity;

    public QrCodeClickListener(QRCodeActivity qrCodeActivity){
        activity=qrCodeActivity;
    }
    @Override
    public void onClick(View v) {
        QRCodeActivity.launchGallery(activity);
    }
}
