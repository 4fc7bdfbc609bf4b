/*
 * Base for proxies that run work on a background HandlerThread, shared by thread name. Each
 * instance registers itself in a static list and binds a Handler to the looper named by
 * getThreadName(), creating and starting that thread on first use. Work is posted as a Message
 * whose what packs a serial number with an 8-bit type. Subclasses decode the type in
 * handleMessage, and callers can use the same value to cancel queued work. releaseAll quits every
 * thread and releases every registered instance.
 */
package com.alibaba.icbu.openatm.proxy;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractProxy implements Handler.Callback {

    //共享线程池
    private static HashMap<String, HandlerThread> threads = new HashMap<String, HandlerThread>();

    /**
     * Locks on the class object, which is also the lock releaseAll holds while quitting threads,
     * so a thread is not created while the map is being torn down.
     */
    static private synchronized Looper obtainLooper(String name) {
        HandlerThread mHandlerThread = threads.get(name);
        if (mHandlerThread == null) {
            mHandlerThread = new HandlerThread(name);
            mHandlerThread.start();
            threads.put(name, mHandlerThread);
        }
        return mHandlerThread.getLooper();

    }

    public static void releaseAll() {
        synchronized (AbstractProxy.class) {
            for (HandlerThread thread : threads.values()) {
                thread.quit();
            }
            threads.clear();
        }
        synchronized (instances) {
            for (AbstractProxy instance : instances) {
                instance.release();
            }
            instances.clear();
        }
    }

    protected abstract void release();

    protected Handler handler;

    private static final Vector<AbstractProxy> instances = new Vector<AbstractProxy>();

    private static AtomicInteger sequence = new AtomicInteger(0);

    public AbstractProxy() {
        instances.add(this);
        // getThreadName is called from this constructor, so a subclass override runs before that
        // subclass's own fields are set. With the default name, every proxy shares the single
        // "atm-proxy" thread.
        handler = new Handler(obtainLooper(getThreadName()), this);
    }

    public void cancelMessages(int typeAndSerial) {
        // Removes only messages with exactly this what that are still queued; work that is already
        // running is not stopped.
        handler.removeMessages(typeAndSerial);
    }


    protected int send(byte type, ProxyParam.BaseParam param) {
        return sendDelayed(type, param, 0);
    }

    protected int sendDelayed(byte type, ProxyParam.BaseParam param, long delayMs) {
        // 高位为递增序号，低 8 位为消息类型
        int typeAndSerial = (sequence.incrementAndGet() << 8 | (type & 0xFF));
        Message msg = handler.obtainMessage(typeAndSerial);
        msg.obj = param;
        handler.sendMessageDelayed(msg, delayMs);
        return typeAndSerial;
    }

    protected int extractType(int typeAndSerial) {
        return typeAndSerial & 0xFF;
    }

    protected String getThreadName() {
        return "atm-proxy";
    }

}
