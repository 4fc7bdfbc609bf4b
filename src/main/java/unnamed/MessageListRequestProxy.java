/*
 * Request task for one page of messages. It wraps the callback Message and fills a
 * WmcMessageListRequest with the type id, the older-messages flag and the starting message id, for
 * MessageProxy.getMessageList to execute.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.bundle.messagecenter.mtop.WmcMessageListRequest;
import com.taobao.cun.bundle.messagecenter.mtop.WmcMessageListResponse;
import com.taobao.cun.network.BaseProxy;

public class MessageListRequestProxy extends BaseProxy.Param<WmcMessageListResponse> {
    public MessageListRequestProxy(Message message, String messageTypeId, boolean isOld, String fromId) {
        super(message);
        WmcMessageListRequest requestData = new WmcMessageListRequest();
        requestData.messageTypeId = messageTypeId;
        requestData.isOld = isOld;
        requestData.fromId = fromId;
        setRequestData(requestData);
    }
}
