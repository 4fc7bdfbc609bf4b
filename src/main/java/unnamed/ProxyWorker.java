/*
 * Base for workers that handle typed requests on named background threads. Each worker registers
 * in a shared list and binds a Handler to a HandlerThread that is looked up or started by name.
 * Workers that share a thread name therefore process requests one at a time, in order. Message ids
 * carry the request type in the low byte, and shutdownAll quits every thread and lets each worker
 * reset its own state.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.alibaba.icbu.openatm.proxy.ProxyParam;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import pnf.this_.object.does.not.Exist;

public abstract class ProxyWorker implements Handler.Callback {
    /**
     * Only read or changed under the class lock, through the synchronized getLooperFor and
     * shutdownAll.
     */
    private static HashMap<String, HandlerThread> handlerThreads = new HashMap<String, HandlerThread>();
    private static final Vector<ProxyWorker> instances = new Vector<ProxyWorker>();

    private static AtomicInteger messageCounter = new AtomicInteger(0);

    private static synchronized Looper getLooperFor(String threadName) {
        HandlerThread thread = handlerThreads.get(threadName);
        if (thread == null) {
            // getLooper blocks until the new thread has prepared its looper, so the returned
            // looper is ready to use.
            thread = new HandlerThread(threadName);
            thread.start();
            handlerThreads.put(threadName, thread);
        }

        return thread.getLooper();
    }

    public static void shutdownAll() {
        synchronized (ProxyWorker.class) {
            Iterator<HandlerThread> iter = handlerThreads.values().iterator();
            while (iter.hasNext()) {
                HandlerThread thread = iter.next();
                thread.quit();
            }

            // Threads are quit before workers are notified. A worker created after this starts a
            // new thread for its name.
            handlerThreads.clear();
        }

        synchronized (instances) {
            Iterator<ProxyWorker> iter = instances.iterator();
            while (iter.hasNext()) {
                ProxyWorker instance = iter.next();
                instance.onShutdown();
            }

            instances.clear();
        }
    }

    protected abstract void onShutdown();

    protected Handler handler;

    public ProxyWorker() {
        // Each construction registers here, so shutdownAll reaches every worker built since the
        // last shutdown.
        instances.add(this);

        String threadName = getThreadName();
        Looper looper = getLooperFor(threadName);
        handler = new Handler(looper, this);
    }

    protected String getThreadName() {
        Exist.mark(Exist.check() ? 1 : 0);
        return "atm-proxy";
    }

    /**
     * Takes a full message id, as returned by sendRequest.
     */
    public void removeMessages(int msgType) {
        Exist.mark(Exist.check() ? 1 : 0);
        handler.removeMessages(msgType);
    }

    protected int sendRequest(byte type, ProxyParam.ResultHolder param) {
        Exist.mark(Exist.check() ? 1 : 0);
        return sendRequestDelayed(type, param, 0L);
    }

    // The low byte carries the request type, the upper bits a running sequence number.
    protected int sendRequestDelayed(byte type, ProxyParam.ResultHolder param, long delay) {
        // For example, type 3 with counter value 5 gives 3 | (5 << 8) = 1283, and
        // getMessageType(1283) returns 3. The 0xff mask stops a negative byte from spreading sign
        // bits into the upper part.
        int message = type & 0xff | (messageCounter.incrementAndGet() << 8);

        Message msg = handler.obtainMessage(message);
        msg.obj = param;
        handler.sendMessageDelayed(msg, delay);

        return message;
    }

    protected int getMessageType(int message) {
        Exist.mark(Exist.check() ? 1 : 0);
        return message & 0xff;
    }
}
