/*
 * Starts the two home page network calls. Each task is built with the caller's Message and passed
 * to execute2. The task is returned so that its parsed fields can be read afterwards.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.network.BaseProxy;

public class HomeProxy extends BaseProxy {
    public Param requestHomepage(Message callback) {
        Param task = new HomepageProxy(callback);
        execute2(task);
        return task;
    }

    public Param requestHomeItems(int pageNo, int pageNum, Message callback) {
        Param task = new HomeItemsProxy(pageNo, pageNum, callback);
        execute2(task);
        return task;
    }
}
