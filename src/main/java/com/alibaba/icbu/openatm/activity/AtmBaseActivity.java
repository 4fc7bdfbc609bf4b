/*
 * Base for the module's screens that ties each activity's lifecycle to shared app services.
 * onCreate pushes the activity onto the AtmContext stack, adds an optional network listener,
 * registers a local broadcast receiver and records page creation with the TBS logger under the
 * page type's name; onDestroy undoes each of these in turn. Subclasses supply getPageType and opt
 * in to events by overriding getLocalReceiveActions, onReceiveLocalAction and getNetworkListener.
 * Resume and pause flip the isPaused flag, report to the logger and dispatch an app-wide event
 * through AppChannel.
 */
package com.alibaba.icbu.openatm.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppChannel;
import com.alibaba.icbu.openatm.AppEvents;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.constant.TBSConstants;
import com.alibaba.icbu.openatm.framework.IOnNetworkChanged;
import com.alibaba.icbu.openatm.manager.NetworkManager;

public abstract class AtmBaseActivity extends Activity {
    /**
     * Created lazily by the first registerLocalReceiver call and reused after that; it stays null
     * when the subclass declares no actions, which lets unregisterLocalReceiver skip the
     * unregister call.
     */
    protected BroadcastReceiver receiver = null;

    public ProgressDialog progressDialog;
    /**
     * Ready-made click handler for a back button view: it logs a back click and finishes the
     * activity.
     */
    public BackButtonOnClickListener backBtnListener;

    private IOnNetworkChanged networkListener;
    private String mPageName = ""; // 页面名称
    /**
     * Set to false in onResume and true in onPause, so it reflects whichever of the two ran last.
     */
    private boolean isPaused;

    public abstract AtmPageType getPageType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AtmContext.getInstance() != null) {
            AtmContext.getInstance().pushActivity(this);
        }

        backBtnListener = new BackButtonOnClickListener();

        networkListener = getNetworkListener();
        if (networkListener != null) {
            NetworkManager.getInstance().addListener(networkListener);
        }

        registerLocalReceiver();

        // An empty page name turns off the pause and destroy logging below; for example, the type
        // image_preview yields the name "image_preview".
        mPageName = getPageType() == null ? "" : getPageType().name();
        if (AppRuntime.getTbsLogger() != null) {
            AppRuntime.getTbsLogger().pageCreated(mPageName);
        }
    }

    public void createPage(String controlName) {
    }

    @Override
    protected void onResume() {
        isPaused = false;
        if (!StringUtil.isBlank(mPageName)) {
            AppRuntime.getTbsLogger().pageResumed(mPageName);
        }
        super.onResume();
        AppChannel.getInstance().dispatchEvent(AppEvents.ACTIVITY_RESUMED);
    }

    @Override
    protected void onPause() {
        isPaused = true;
        if (!mPageName.equals(""))
            AppRuntime.getTbsLogger().pagePaused(mPageName);
        super.onPause();
        AppChannel.getInstance().dispatchEvent(AppEvents.ACTIVITY_PAUSED);
    }

    public boolean isPaused() {
        return isPaused;
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: the context stack entry, the network listener and the
        // receiver are released before super.onDestroy runs.
        if (!mPageName.equals(""))
            AppRuntime.getTbsLogger().pageDestroyed(mPageName);
        if (AtmContext.getInstance() != null) {
            AtmContext.getInstance().removeActivity(this);
        }

        if (networkListener != null) {
            NetworkManager.getInstance().removeListener(networkListener);
        }

        unregisterLocalReceiver();

        super.onDestroy();
    }

    public void registerLocalReceiver() {
        final String[] actions = this.getLocalReceiveActions();
        // With no actions, no receiver is created or registered.
        if (actions == null || actions.length == 0) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            // Blank entries are left out of the filter.
            if (StringUtil.isNotBlank(action)) {
                filter.addAction(action);
            }
        }

        if (this.receiver == null) {
            this.receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Logger.verbose(this.getClass().getName(), "onReceive");
                    String action = intent.getAction();

                    // Only the action string is passed on; the intent's extras do not reach
                    // subclasses.
                    onReceiveLocalAction(action);
                }
            };
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    public void unregisterLocalReceiver() {
        if (this.receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    protected String[] getLocalReceiveActions() {
        return null;
    }

    protected void onReceiveLocalAction(String action) {
    }

    protected IOnNetworkChanged getNetworkListener() {
        return null;
    }

    /**
     * A child activity hosted inside another returns its parent; otherwise the activity returns
     * itself.
     */
    public Activity getRealActivity() {
        //判断当前Activity是否为childActivity
        return isChild() ? getParent() : this;
    }

    public class BackButtonOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            AppRuntime.getTbsLogger().logClick(TBSConstants.back.name());
            finish();
        }
    }

}
