/*
 * Runnable whose run only calls onTimeOut on the MtopBridge.RbListener passed to its constructor.
 */
package unnamed;

import com.taobao.mtop.wvplugin.MtopBridge;

/**
 * timeout task
 */
public class TimeoutTask2 implements Runnable {

    final MtopBridge.RbListener listener;

    public TimeoutTask2(MtopBridge.RbListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onTimeOut();
    }
}
