/*
 * Sends a request by numeric id and parameter map, reporting to a listener.
 */
package unnamed;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.Map;

public interface RequestSender {

    void send(int requestId,
              IRemoteBaseListener listener,
              Map<String, Object> paramMap);
}
