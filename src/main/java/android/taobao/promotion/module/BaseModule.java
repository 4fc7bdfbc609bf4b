/*
 * Shared base for modules, holding the context, the listener list and the last accuracy, which
 * sensor subclasses fill in and read. init, start and pause each run the AbstractLifecycle step
 * first and then log the module type.
 */
package android.taobao.promotion.module;

import android.content.Context;
import android.taobao.promotion.core.AbstractLifecycle;
import android.taobao.promotion.core.Module;
import android.taobao.promotion.core.ModuleListener;
import android.taobao.promotion.util.DLog;

import java.util.ArrayList;
import java.util.List;

/**
 * ModuleContainer creates each module through its (Context) constructor.
 */
public abstract class BaseModule extends AbstractLifecycle implements Module {

    protected List<ModuleListener> listeners;
    protected Accuracy accuracy;
    protected Context context;

    public BaseModule(Context context) {
        this.context = context;
        this.listeners = new ArrayList<ModuleListener>();
    }

    @Override
    public void addListener(ModuleListener listener) {
        // Duplicates are kept, so a listener added twice is notified twice per event.
        listeners.add(listener);
    }

    public List<ModuleListener> getListeners() {
        // Returns the field itself, so changes made by callers affect who gets notified.
        return listeners;
    }

    @Override
    public void init() {
        super.init();
        DLog.debug(getClass().getName(), "模块初始化：" + getType());
    }


    @Override
    public void start() {
        super.start();
        DLog.debug(getClass().getName(), "模块启动：" + getType());
    }

    @Override
    public void pause() {
        super.pause();
        DLog.debug(getClass().getName(), "模块停止：" + getType());
    }

}
