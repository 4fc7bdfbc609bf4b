/*
 * Opens a seller chat for an order. When both the activity and the storage component are present,
 * SessionController starts a session with the component's seller nick.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.sdk.component.biz.StorageComponent;

public class SellerContactHelper {
    public static void contactSeller(Activity activity, StorageComponent storageProto){
        if(activity!=null&&storageProto!=null){
            JSONObject bizInfoObject = new JSONObject();
            bizInfoObject.put("orderStatus", storageProto.getOrderStatus());
            MessageCenterBundle.getInstance().findService(SessionController.class).start(activity, storageProto.getSellerNick());
        }
    }
}
