/*
 * Builds a QR-code request for a given value. The constructor fills fixed type, mode and app id
 * fields and derives qrCodeDomain from AppConfig.baseUrl.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.bundle.personalcenter.proxy.QrCodeRequest;
import com.taobao.cun.bundle.personalcenter.proxy.QrCodeResponse;
import com.taobao.cun.config.AppConfig;
import com.taobao.cun.network.BaseProxy;

public class QrCodeCall extends BaseProxy.Param<QrCodeResponse> {

    public QrCodeCall(Message message, String qrValue) {
        super(message);
        QrCodeRequest request = new QrCodeRequest();
        request.type = "url";
        request.mode = "1";
        request.qrValue = qrValue;
        request.appId = "your_app_id";
        String baseUrl = AppConfig.baseUrl;
        if (baseUrl.contains("http://")) {
            request.qrCodeDomain = baseUrl.replace("http://", "") + "/m";
        } else if (baseUrl.contains("https://")) {
            request.qrCodeDomain = baseUrl.replace("https://", "") + "/m";
        } else {
            request.qrCodeDomain = baseUrl + "/m";
        }

        setRequestData(request);
    }


    /**
     * Callback shape for reporting whether a QR code was obtained, together with its value.
     */
    public interface ResultCallback {
        void onResult(boolean success, String qrCode);
    }
}
