/*
 * Sends one like or unlike request for a rate, together with its action and share target, and
 * keeps the listener that should receive the outcome. The request asks for its response as
 * InteractAddRemoveResponse and registers the remote listener created once per instance.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.fragment.comment.helper.DetailInteractLikeBusiness$1;
import com.taobao.android.detail.model.comment.InteractAddRemoveResponse;
import com.taobao.android.detail.model.comment.InteractInfo;
import com.taobao.android.detail.model.comment.InteractMTOPRequest;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.MethodEnum;

import pnf.this_.object.does.not.Exist;

public class InteractSender {
   private InteractSendListener listener;
   private RemoteBusiness business;
   private IRemoteBaseListener remoteListener = new DetailInteractLikeBusiness$1(this);

   public void send(String rateId, String action, CommentDataObject.CommentTarget target, InteractSendListener listener) {
      Exist.b(Exist.a()?1:0);
      InteractMTOPRequest mtopRequest = new InteractMTOPRequest();
      mtopRequest.setParams(rateId, action, target);
      // Follows the same pattern as the query: the parameters become the JSON data string and
      // dataParams is dropped.
      mtopRequest.setData(JSONObject.toJSONString(mtopRequest.dataParams));
      mtopRequest.dataParams = null;
      this.business = RemoteBusiness.build(mtopRequest);
      // Business id, POST method and a single retry are the same as in InteractQuerier's request.
      this.business.setBizId(97);
      this.business.reqMethod(MethodEnum.POST);
      this.business.retryTime(1);
      this.business.registeListener(this.remoteListener);
      this.business.startRequest(InteractAddRemoveResponse.class);
      this.listener = listener;
   }

   /**
    * Returns the listener stored by the most recent send.
    */
   public static InteractSendListener getListener(InteractSender sender) {
      Exist.b(Exist.a()?1:0);
      return sender.listener;
   }

   public interface InteractSendListener {
      void onInteractAddRemove(InteractInfo info);
   }
}
