/*
 * Base for models that run on the main looper and broadcast events to subscribed Handlers.
 * Subclasses call register to join a static list. destroyAll walks that list, calls each
 * onDestroy, clears the list and then resets TalkingModel. dispatchEvent first drops pending
 * messages with the same code queued on the model itself, then posts a copy to every subscriber.
 */
package com.alibaba.icbu.openatm.model;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Vector;

public class BaseModel extends Handler {
    /**
     * register does no duplicate check, so registering one model twice calls its onDestroy twice
     * in destroyAll.
     */
    private static ArrayList<BaseModel> models = new ArrayList<BaseModel>();

    private Vector<Handler> handlers = new Vector<Handler>();

    BaseModel() {
        // The main looper makes handleMessage in subclasses run on the UI thread.
        super(Looper.getMainLooper());
    }

    public void addHandler(Handler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(Handler handler) {
        handlers.remove(handler);
        // Once the last subscriber leaves, any messages and callbacks still queued on this model
        // are dropped.
        if (handlers.size() == 0) {
            removeCallbacksAndMessages(null);
        }
    }

    public void clearHandlers() {
        handlers.clear();
        removeCallbacksAndMessages(null);
    }

    protected boolean hasNoHandlers() {
        return handlers.isEmpty();
    }

    protected static void register(BaseModel model) {
        models.add(model);
    }

    public static void destroyAll() {
        for (BaseModel model : models) {
            model.onDestroy();
        }
        models.clear();
        TalkingModel.reset();
        TalkingModel.destroyAll2();
    }

    protected void onDestroy() {
    }

    protected void dispatchEvent(int what, int isSuccess) {
        // Defaults: flag 0 and obj null; the other short forms below use isSuccess 1.
        dispatchEvent(what, isSuccess, 0, null);
    }

    protected void dispatchEvent(int what) {
        dispatchEvent(what, null);
    }

    protected void dispatchEvent(int what, Object obj) {
        dispatchEvent(what, 1, 0, obj);
    }

    protected void dispatchEvent(int what, int isSuccess, int flag, Object obj) {
        removeMessages(what);
        // Walks subscribers from the end, so with handlers [A, B], B's message is posted first.
        for (int i = handlers.size() - 1; i >= 0; i--) {
            handlers.get(i).obtainMessage(
                    what,
                    isSuccess,
                    flag,
                    obj).sendToTarget();
        }
    }

    protected <T, V> ArrayList<V> mapList(ArrayList<T> srcData, ISelector<T, V> selector) {
        // A null list gives null and an empty list gives an empty result; each element is mapped
        // in order.
        if (srcData == null) {
            return null;
        }
        ArrayList<V> result = new ArrayList<V>();
        for (T src : srcData) {
            result.add(selector.select(src));
        }
        return result;
    }

    public interface ISelector<T, V> {
        V select(T obj);
    }
}
