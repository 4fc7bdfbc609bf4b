/*
 * Base for panels shown as a full-screen, focusable PopupWindow. The constructor asks the subclass
 * for its content view. show passes the data to setData first, then shows the window anchored at
 * the bottom.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.pnf.dex2jar2;

/**
 * Panel是一个全屏的PopupWindow
 */
public abstract class AbsPanel<T> implements Screen<T> {
    protected Activity activity;

    protected PopupWindow popupWindow;
    private View contentView;

    public AbsPanel(Activity activity) {
        this.activity = activity;
        // This runs inside the constructor, before subclass field initialisers, so an override
        // cannot rely on its own fields already being set.
        contentView = createContentView();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // ADJUST_RESIZE lets the window shrink when the soft keyboard opens.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 子类必须返回有效的ContentView
     */
    public abstract View createContentView();

    public void show(T component) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        setData(component);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
