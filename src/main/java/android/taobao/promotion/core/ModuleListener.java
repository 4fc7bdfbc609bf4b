package android.taobao.promotion.core;

import android.taobao.promotion.bean.EventData;

/**
 * 模块监听器，实体方法为回调方法
 * 
 */
public interface ModuleListener {
    /**
     * 模块回调方法
     */
    void onModuleEvent(Module.Type type, EventData data);
}
