/*
 * Holds an Activity, a layout id and a view for subclasses, and offers empty lifecycle and
 * list-click hooks for them to override; nothing here inflates the layout, so view stays null
 * until a subclass sets it.
 */
package com.taobao.android.cart.core.viewmanager;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

/**
 * 独立于Activity之外的ViewManager
 *
 */
public class BaseViewManager {

    protected Activity activity;

    protected View view;

    protected int mode = 0;

    protected int layoutId;

    /**
     * Only stores the arguments; until a subclass assigns view, getView returns null and
     * setVisibility does nothing.
     */
    public BaseViewManager(Activity activity, int layoutId) {
        this.activity = activity;
        this.layoutId = layoutId;
    }

    public View getView() {
        return view;
    }

    public void setVisibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}

    /**
     * Returns false by default, which in Android's long-click convention means the event was not
     * consumed.
     */
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {return false;}
}
