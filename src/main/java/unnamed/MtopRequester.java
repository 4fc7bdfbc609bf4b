/*
 * Sends a POST request through RemoteBusiness with one retry and biz id 20. The response goes to
 * an OrderDoRequest$1 listener built from the activity, the callback and the request code. When a
 * callback is given, it is told the request started and the activity's mask is shown.
 */
package unnamed;

import android.app.Activity;

import com.taobao.share.OrderDoRequest$1;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;

public class MtopRequester {
    public static void sendRequest(IMTOPDataObject request, Class<? extends BaseOutDo> outClass, 
            BaseRequestCallback callback, final int requestCode, final Activity activity) {
        RemoteBusiness business = (RemoteBusiness) RemoteBusiness
                .build(AppInitializer.getContext(), request, AppEnvironment.getInstance().getTtid())
                .registeListener(new OrderDoRequest$1(activity, callback, requestCode)).reqMethod(MethodEnum.POST).retryTime(1);
        business.setBizId(20);
        
        business.startRequest(outClass);
        // The start notice and the mask come after startRequest, so they run only if startRequest
        // returns without throwing.
        if (callback != null) {
            callback.onRequestStart();
            MaskUtils.showMask(activity);
        }
    }
}
