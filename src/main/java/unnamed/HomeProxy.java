package unnamed;

import android.os.Message;

import com.taobao.cun.network.BaseProxy;

public class HomeProxy extends BaseProxy {
    /**
     * Each request builds its task, sends it, and returns it so the caller keeps a handle to the
     * sent task.
     */
    public RequestTask requestHomepage(Message callback) {
        RequestTask task = new HomepageProxy(callback);
        send(task);
        return task;
    }

    public RequestTask requestHomeItems(int pageNo, int pageNum, Message callback) {
        RequestTask task = new HomeItemsProxy(pageNo, pageNum, callback);
        send(task);
        return task;
    }
}
