package com.taobao.order.common;

import android.app.Activity;
import android.os.Handler;

/**
 * Registers an order page's event handlers on the event center of its name space, and removes them.
 */
public interface IEventRegister {

    void init(String nameSpace, Activity activity, IActivityHelper helper);

    void registerNormalEvent();

    void registerSpecialEvent(Handler reloadHandler, int eventType);

    void onDestroy();
}
