/*
 * Sends one POST request for the interaction data of a list of rate ids on behalf of the logged-in
 * user, and keeps the listener that should receive the result. The remote listener is created once
 * per instance and registered on every request. The static getListener and decodeResponse methods
 * give other classes access to the stored listener and to UTF-8 decoding.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.fragment.comment.helper.DetailInteractQueryBusiness$1;
import com.taobao.android.detail.model.comment.InteractInfo;
import com.taobao.android.detail.model.comment.QueryInteractDatasMTOPRequest;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.io.UnsupportedEncodingException;
import java.util.List;

import mtopsdk.mtop.domain.MethodEnum;

import pnf.this_.object.does.not.Exist;

public class InteractQuerier {
   private InteractQueryListener listener;
   private RemoteBusiness business;
   private IRemoteBaseListener remoteListener = new DetailInteractQueryBusiness$1(this);

   public void query(List<String> rateIds, InteractQueryListener listener) {
      Exist.b(Exist.a()?1:0);
      QueryInteractDatasMTOPRequest mtopRequest = new QueryInteractDatasMTOPRequest();
      mtopRequest.setRateIds(rateIds);
      mtopRequest.setCurrentUserId(AdapterRegistry.getLoginAdapter().getUserId());
      // The parameters are serialized once into the data string. dataParams is then set to null,
      // so only that string stays on the request.
      mtopRequest.setData(JSONObject.toJSONString(mtopRequest.dataParams));
      mtopRequest.dataParams = null;
      // Each call builds a new RemoteBusiness and replaces the previous reference, while the same
      // remote listener is registered on each one.
      this.business = RemoteBusiness.build(mtopRequest);
      this.business.setBizId(97);
      this.business.reqMethod(MethodEnum.POST);
      this.business.retryTime(1);
      this.business.registeListener(this.remoteListener);
      this.business.startRequest();
      this.listener = listener;
   }

   public static InteractQueryListener getListener(InteractQuerier querier) {
      Exist.b(Exist.a()?1:0);
      return querier.listener;
   }

   public static String decodeResponse(InteractQuerier querier, byte[] bytes) {
      Exist.b(Exist.a()?1:0);
      return querier.decodeUtf8(bytes);
   }

   private String decodeUtf8(byte[] bytes) {
      Exist.b(Exist.a()?1:0);

      String result;
      try {
         // Returns null only if UTF-8 is unsupported, but the Java platform requires every runtime
         // to support it.
         result = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException ignored) {
         result = null;
      }

      return result;
   }

   public interface InteractQueryListener {
      void onInteractsQueried(List<InteractInfo> interacts);
   }
}
