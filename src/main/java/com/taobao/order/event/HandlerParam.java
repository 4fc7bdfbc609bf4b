/*
 * Holds the activity and activity helper that subscribers use to navigate, finish the page or
 * build callbacks. The activity can be replaced later, while the helper is fixed at construction.
 */
package com.taobao.order.event;

import android.app.Activity;

import com.taobao.order.common.IActivityHelper;

public class HandlerParam {
    private Activity act;
    private IActivityHelper actHelper;

    public HandlerParam(Activity act, IActivityHelper actHelper) {
        this.act = act;
        this.actHelper = actHelper;
    }

    public IActivityHelper getActHelper() {
        return actHelper;
    }

    public Activity getAct() {
        return act;
    }

    public void setAct(Activity act) {
        this.act = act;
    }
}
