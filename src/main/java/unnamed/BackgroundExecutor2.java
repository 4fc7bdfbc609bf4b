/*
 * Lazily creates one shared executor with a single worker thread. The holder class defers
 * construction until getInstance is first called, and the constructor starts that thread at once
 * so the first task does not wait for it.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

//创建一个单例实例
public class BackgroundExecutor2 {
    static class InstanceHolder {
        private static BackgroundExecutor2 INSTANCE = new BackgroundExecutor2();
    }

    public static BackgroundExecutor2 getInstance() {//返回单例实例
        return InstanceHolder.INSTANCE;
    }

    /**
     * Field initializers run before this body, so executor is already set here even though it is
     * declared further down.
     */
    private BackgroundExecutor2() {
        executor.prestartCoreThread();
    }

    private ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

}
