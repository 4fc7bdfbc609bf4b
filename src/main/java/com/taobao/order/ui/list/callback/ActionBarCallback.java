/*
 * Binds an action bar to a fragment: it stores the caller's listener, initializes the activity
 * state helper from the fragment's activity if needed, then asks the action bar manager to load
 * the bar for the given basic info with no storage component. The load callback is built from this
 * object and the fragment, and getListener reads back the listener stored here.
 */
package com.taobao.order.ui.list.callback;

import android.content.Context;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import pnf.this_.object.does.not.Exist;

import unnamed.ActionBarLoadCallback;
import unnamed.ActionBarLoadListener;
import unnamed.ActionBarManager;
import unnamed.ActivityStateHelper;

/**
 * 消息返回参数定义
 */
public class ActionBarCallback {

    /**
     * 消息事件类型
     */
    public static enum ActionBarEventType {
        CURRENT_VIEW_URL, // 当前页面url
        NATIVE_LIST // 本地原生页面可见类型
    }

    /**
     * 消息监听器
     */
    public static interface ActionBarListener {
        public void onActionBarEvent(ActionBarEventType type, String value);
    }

    private ActionBarListener listener;

    public void bindActionBar(AbsFragment fragment, BasicInfo basicInfo, ActionBarListener listener) {
        Exist.record(Exist.check() ? 1 : 0);
        // Replaces any listener from an earlier bind; getListener returns null until the first
        // bind.
        this.listener = listener;
        ActionBarLoadCallback callback = new ActionBarLoadCallback(this, fragment);
        // The helper is initialized once, by the first fragment activity that binds.
        if (!ActivityStateHelper.isInitialized()) {
            ActivityStateHelper.init(fragment.getActivity());
        }
        ActionBarManager.getInstance().loadActionBar((Context) fragment.getActivity(), basicInfo, (StorageComponent) null, (ActionBarLoadListener) callback);
    }

    public static ActionBarListener getListener(ActionBarCallback callback) {
        Exist.record(Exist.check() ? 1 : 0);
        return callback.listener;
    }
}
