/*
 * Request task for the list of message types. It wraps the callback Message with a
 * WmcMessageTypeListRequest on which no fields are set, for MessageProxy to execute.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.bundle.messagecenter.mtop.WmcMessageTypeListRequest;
import com.taobao.cun.bundle.messagecenter.mtop.WmcMessageTypeListResponse;
import com.taobao.cun.network.BaseProxy;

public class MessageTypeListRequestProxy extends BaseProxy.Param<WmcMessageTypeListResponse> {
    public MessageTypeListRequestProxy(Message message) {
        super(message);
        WmcMessageTypeListRequest requestData = new WmcMessageTypeListRequest();
        setRequestData(requestData);
    }
}
