/*
 * Singleton Tracker, created lazily, that forwards each report to a single TBS.Page call: open
 * goes to create, close to enter, error to leave, send to destroy and receive to buttonClicked.
 */
package unnamed;

import com.taobao.statistic.TBS;

public class PageTracker implements Tracker {

    /**
     * 单例持有者
     */
    static class InstanceHolder {
        /**
         * The holder class is initialised on the first getInstance call, so the JVM builds the
         * instance once, thread-safely, without explicit locking.
         */
        private static final PageTracker INSTANCE = new PageTracker();
    }

    /**
     * 获取单例
     * 
     * @return 追踪工具实例
     */
    public static PageTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void reportOpen(String pageName) {
        TBS.Page.create(pageName);
    }

    @Override
    public void reportClose(String pageName) {
        TBS.Page.enter(pageName);
    }

    @Override
    public void reportError(String pageName) {
        TBS.Page.leave(pageName);
    }

    @Override
    public void reportSend(String pageName) {
        TBS.Page.destroy(pageName);
    }

    @Override
    public void reportReceive(String pageName) {
        TBS.Page.buttonClicked(pageName);
    }

}
