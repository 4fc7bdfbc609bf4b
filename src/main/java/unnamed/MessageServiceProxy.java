/*
 * Single-instance network proxy for the message service. The nested ListRequest and ViewRequest
 * build request objects around a callback Message. getMessageList and getMessageView pass these
 * tasks to execute2 and return them. The only instance lives in a holder class that getInstance
 * reads.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.bundle.messagecenter.mtop.ComCuntaoMessageServiceMsgListRequest;
import com.taobao.cun.bundle.messagecenter.mtop.ComCuntaoMessageServiceMsgListResponse;
import com.taobao.cun.bundle.messagecenter.mtop.ComCuntaoMessageServiceMsgViewRequest;
import com.taobao.cun.bundle.messagecenter.mtop.ComCuntaoMessageServiceMsgViewResponse;
import com.taobao.cun.network.BaseProxy;

import pnf.this_.object.does.not.Exist;

public class MessageServiceProxy extends BaseProxy {


    public static class ListRequest extends Param<ComCuntaoMessageServiceMsgListResponse> {
        public ListRequest(Message callback, String type, long page) {
            super(callback);
            ComCuntaoMessageServiceMsgListRequest requestData = new ComCuntaoMessageServiceMsgListRequest();
            requestData.type = type;
            requestData.currentPage = page;
            // Page size is fixed at 10, so callers choose only the page; e.g. page 3 is sent as
            // currentPage 3 with pageSize 10.
            requestData.pageSize = 10;

            setRequestData(requestData);
        }
    }


    public static class ViewRequest extends Param<ComCuntaoMessageServiceMsgViewResponse> {

        public ViewRequest(Message callback) {
            super(callback);
            ComCuntaoMessageServiceMsgViewRequest requestData = new ComCuntaoMessageServiceMsgViewRequest();
            // No fields are set on the view request; it carries only the callback.
            setRequestData(requestData);
        }
    }


    public Param getMessageList(Message callback, String type, long page) {
        ListRequest task = new ListRequest(callback, type, page);
        execute2(task);
        return task;
    }

    public Param getMessageView(Message callback) {
        Exist.b(Exist.a() ? 1 : 0);
        ViewRequest task = new ViewRequest(callback);
        execute2(task);
        return task;
    }

    /**
     * Private, so getInstance is the only way to get the proxy.
     */
    private MessageServiceProxy() {

    }


    public static MessageServiceProxy getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        return InstanceHolder.instance;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the instance is created
     * lazily and exactly once without explicit locking.
     */
    static class InstanceHolder {
        private static MessageServiceProxy instance = new MessageServiceProxy();
    }
}
