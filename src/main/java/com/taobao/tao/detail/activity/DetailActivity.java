/*
 * Hosts an item detail page. onCreate builds a ParameterModel from the launching intent, merges
 * location entries into its params map, hands the model to a DetailController, starts loading and
 * records tracking data. delayedCreate sets the layout, installs a placeholder action bar and
 * posts ad tracking with parsed coordinates. refreshActionBar later replaces that bar and
 * registers a broadcast receiver for message counts; onPause drops the receiver and onResume
 * registers it again. handleMessage and handleError turn controller results into a title, toasts,
 * a connection dialog or closing the page.
 */
package com.taobao.tao.detail.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.taodetail.TaobaoDetailInitializer;
import com.pnf.dex2jar3;
import com.taobao.android.detail.activity.DetailAppContext;
import com.taobao.android.detail.activity.base.TaobaoBaseActivity;
import com.taobao.android.detail.controller.DetailController;
import com.taobao.android.detail.kit.utils.PathTracker;
import com.taobao.android.detail.kit.view.widget.base.ConnectErrorDialog;
import com.taobao.android.detail.model.ParameterModel;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.optional.ActionBarMsgObserver;
import com.taobao.android.detail.protocol.adapter.optional.IActionBarMsgAdapter;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.provider.TBHotProvider;
import com.taobao.android.detail.provider.TBSeckillProvider;
import com.taobao.android.detail.provider.TBViewProvider;
import com.taobao.android.detail.sdk.event.basic.OpenSettingDialogEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.utils.DetailTLog;
import com.taobao.android.detail.sdk.vmodel.actionbar.ActionBarViewModel;
import com.taobao.android.detail.utils.AdUtils;
import com.taobao.android.detail.utils.DetailProfileUtils;
import com.taobao.android.detail.utils.LocationUtils;
import com.taobao.android.detail.view.widget.actionbar.ActionBarViewHolder;
import com.taobao.android.detail.view.widget.actionbar.TaoDetailActionBar;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.cun.bundle.detail.R;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.wireless.lang.CheckUtils;

import java.util.Map;
import java.util.Properties;

import mtopsdk.mtop.domain.MtopResponse;

public class DetailActivity extends TaobaoBaseActivity {
    private static final String KEY_LIST_PARAM = "list_param";
    private static final String KEY_LIST_TYPE = "list_type";
    private static final String KEY_TRACK_ATICON = "action";
    private static final String KEY_TRACK_OBJECT_ID = "object_id";
    private static final String KEY_TRACK_OBJECT_TYPE = "object_type";
    public static final String TAG = "DetailActivity";
    public static boolean isLowApi = Build.VERSION.SDK_INT < 11;
    public DetailController detailController;
    public String expectedPrice;
    /**
     * Only refreshActionBar sets this field. While it is null, onResume registers no receiver, so
     * the placeholder bar from loadDefaultActionBar gets no message-count updates from this
     * activity.
     */
    private ActionBarViewHolder mActionBarViewHolder;
    private TaoDetailActionBar mActionbar;
    private String mP4PClickId;
    public ParameterModel parameterModel;
    private RelativeLayout rlActionBarLayout;
    /**
     * Holds at most one receiver and is non-null only while that receiver is registered. This lets
     * onPause, onDestroy and registerBoradcastReceiver test it before calling unregisterReceiver.
     */
    private BroadcastReceiver mActionBarMsgReceiver = null;

    public DetailActivity() {
        this.mP4PClickId = "";
        TaobaoDetailInitializer.init(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        dex2jar3.mark(dex2jar3.check() ? 1 : 0);
        DetailProfileUtils.startProfile("load", true);
        PathTracker.logOnCreate(TAG);
        super.onCreate(savedInstanceState);
        setTrackedPageName("Page_Detail");
        // The model must exist before the controller is built and before track() runs, because
        // both read it.
        this.parameterModel = ParameterModel.fromIntent(getIntent());
        // Locks on the params map itself, so any other code that locks the same map sees all the
        // location entries appear in one step.
        synchronized (this.parameterModel.params) {
            this.parameterModel.params.putAll(LocationUtils.getLocation(getApplicationContext()));
        }
        this.detailController = new DetailController(this, this.parameterModel);
        this.detailController.load(true);
        InjectEngine.join("Detail", TBViewProvider.class, TBHotProvider.class, TBSeckillProvider.class);
        track();
    }

    private void track() {
        dex2jar3.mark(dex2jar3.check() ? 1 : 0);
        // Without an item id the open is logged as an invalid item, and no page properties are
        // set.
        if (TextUtils.isEmpty(this.parameterModel.getItemId())) {
            PathTracker.trackInvalidItem(TAG, "track", this.parameterModel.getSource(), this.parameterModel.getExtraParams());
            DetailTLog.traceOpen(this);
            return;
        }
        PathTracker.trackItem(TAG, "track", this.parameterModel.getSource(), this.parameterModel.getExtraParams());
        // List properties are attached only when both list type and list param are non-empty. The
        // object type is always item_id, with the item id as the object id.
        if (!TextUtils.isEmpty(this.parameterModel.getListType()) && !TextUtils.isEmpty(this.parameterModel.getListParam())) {
            Properties properties = new Properties();
            properties.put(KEY_LIST_TYPE, this.parameterModel.getListType());
            properties.put(KEY_LIST_PARAM, this.parameterModel.getListParam());
            properties.put(KEY_TRACK_ATICON, this.parameterModel.getAction());
            properties.put(KEY_TRACK_OBJECT_TYPE, "item_id");
            properties.put(KEY_TRACK_OBJECT_ID, this.parameterModel.getItemId());
            TrackUtils.updatePageProperties(this, null, properties);
        }
    }

    public void delayedCreate() {
        dex2jar3.mark(dex2jar3.check() ? 1 : 0);
        CommonUtils.init();
        // The layout must be set before loadDefaultActionBar, which looks up actionbar_layout
        // inside it.
        setContentView(R.layout.detail_activity_new);
        loadDefaultActionBar();
        DetailAppContext.register(this);
        // pageParam is static, so entries left by an earlier detail page are removed before this
        // page tracks anything.
        TrackUtils.pageParam.clear();
        // Posting defers the location read and ad tracking until after delayedCreate returns.
        this.mHandler.post(new Runnable() {
            public void run() {
                dex2jar3.mark(dex2jar3.check() ? 1 : 0);
                Map<String, String> locationInfo = LocationUtils.getLocation(DetailActivity.this.getApplicationContext());
                AdUtils.trackAdParams(DetailActivity.this.parameterModel, DetailActivity.this.mP4PClickId);
                double longitude = 0.0d;
                double latitude = 0.0d;
                // A missing, null or non-numeric value throws and is logged, and the coordinate
                // keeps 0.0. The two parses are independent in effect: with longitude "120.1" and
                // no latitude entry, the ad is tracked with longitude 120.1 and latitude 0.0.
                try {
                    longitude = Double.valueOf((String) locationInfo.get("longitude")).doubleValue();
                    latitude = Double.valueOf((String) locationInfo.get("latitude")).doubleValue();
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
                AdUtils.trackItemView(DetailActivity.this.parameterModel, latitude, longitude);
            }
        });
    }

    public View getMask() {
        return this.mMask;
    }

    /**
     * Renders an empty ActionBarViewModel as a placeholder. The holder stays local and is never
     * stored in mActionBarViewHolder. LayoutParams(-1, -1) is MATCH_PARENT in both directions.
     */
    protected void loadDefaultActionBar() {
        dex2jar3.mark(dex2jar3.check() ? 1 : 0);
        this.rlActionBarLayout = (RelativeLayout) findViewById(R.id.actionbar_layout);
        ActionBarViewModel vm = new ActionBarViewModel();
        ActionBarViewHolder vh = new ActionBarViewHolder(this);
        this.mActionbar = (TaoDetailActionBar) vh.makeView(vm);
        vh.render(vm);
        this.rlActionBarLayout.addView(this.mActionbar, new RelativeLayout.LayoutParams(-1, -1));
    }

    public TaoDetailActionBar getDetailActionBar() {
        return this.mActionbar;
    }

    protected View loadDefaultMask() {
        dex2jar3.mark(dex2jar3.check() ? 1 : 0);
        return this.mInflater.inflate(R.layout.taodetail_loading_mask, null);
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Only the model field is replaced. The controller built in onCreate was given the earlier
        // model, and the new params lack the location entries that onCreate merged in.
        this.parameterModel = ParameterModel.fromIntent(intent);
    }

    public void onStart() {
        PathTracker.logOnStart(TAG);
        super.onStart();
    }

    public void onResume() {
        dex2jar3.mark(dex2jar3.check() ? 1 : 0);
        PathTracker.logOnResume(TAG);
        // An IllegalStateException from the base class is logged rather than rethrown, so the
        // receiver, controller and tracking steps below still run.
        try {
            super.onResume();
        } catch (IllegalStateException e) {
            LogUtils.logException(e);
        }
        // Re-registers the receiver that onPause removed and refreshes the message count. This
        // happens only after refreshActionBar has run.
        if (this.mActionBarViewHolder != null) {
            registerBoradcastReceiver(this.mActionBarViewHolder);
            updateActionBarMsg(this.mActionBarViewHolder);
        }
        // Unregistering first and then registering again puts the activity back after finish() or
        // an earlier registration, including the one made in delayedCreate.
        DetailAppContext.unregister(this);
        DetailAppContext.register(this);
        if (this.detailController != null) {
            this.detailController.onResume();
        }
        if (this.parameterModel != null) {
            String source = this.parameterModel.getSource();
            if ("wangxin".equals(source) || TextUtils.isEmpty(this.parameterModel.getFrom())) {
            }
            AdUtils.trackResume(this.parameterModel);
        }
        if (this.mActionbar != null) {
            // Sets the bar's current transparency on itself again, so the value is applied anew
            // after resuming.
            this.mActionbar.setTransparency(this.mActionbar.getTransparency());
        }
    }

    protected void onPostResume() {
        try {
            super.onPostResume();
        } catch (IllegalStateException e) {
            LogUtils.logException(e);
        } catch (IllegalArgumentException e2) {
            LogUtils.logException(e2);
        }
    }

    protected void onRestart() {
        super.onRestart();
        AdUtils.trackRestart(this.parameterModel);
    }

    /**
     * The unregister and event-center teardown happen before super.finish(). onDestroy unregisters
     * again, so both paths end with the activity removed.
     */
    public void finish() {
        DetailAppContext.unregister(this);
        EventCenterCluster.destroy(this);
        super.finish();
    }

    public void onDestroy() {
        dex2jar3.mark(dex2jar3.check() ? 1 : 0);
        PathTracker.logOnDestroy(TAG);
        DetailAppContext.unregister(this);
        // Model and controller are nulled after teardown. Methods that run later, such as refresh,
        // getModel and handleKeyDown, check these fields for null and then do nothing or return
        // null or false.
        if (this.parameterModel != null) {
            this.parameterModel = null;
        }
        if (this.detailController != null) {
            this.detailController.onDestroy();
            this.detailController = null;
        }
        // A receiver registered after onPause is unregistered here before the reference is
        // dropped.
        if (this.mActionBarMsgReceiver != null) {
            unregisterReceiver(this.mActionBarMsgReceiver);
        }
        this.mActionBarMsgReceiver = null;
        // Detaches all child views before the root reference is dropped.
        if (this.mRootView != null) {
            this.mRootView.removeAllViews();
            this.mRootView = null;
        }
        DetailProfileUtils.resetProfiles();
        super.onDestroy();
    }

    public void onPause() {
        PathTracker.logOnPause(TAG);
        if (this.detailController != null) {
            this.detailController.onPause();
        }
        // Unregisters and clears the receiver so that onResume can register it fresh.
        if (this.mActionBarMsgReceiver != null) {
            unregisterReceiver(this.mActionBarMsgReceiver);
            this.mActionBarMsgReceiver = null;
        }
        AdUtils.trackPause();
        super.onPause();
    }

    public void onStop() {
        PathTracker.logOnStop(TAG);
        if (this.detailController != null) {
            this.detailController.onStop();
        }
        super.onStop();
    }

    protected boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Returns false once the controller is gone, leaving the key unhandled.
        return this.detailController != null ? this.detailController.onKeyDown(keyCode, event) : false;
    }

    public boolean handleMessage(Message msg) {
        dex2jar3.mark(dex2jar3.check() ? 1 : 0);
        boolean isMsgProcessed = true;
        switch (msg.what) {
            // Shows the network error toast and closes the page.
            case 256:
                CommonUtils.showToast(R.string.network_err_tip);
                finish();
                break;
            case 257:
                if (this.mActionbar != null) {
                    // Anything other than a non-empty String clears the title to "".
                    if (msg.obj == null || !(msg.obj instanceof String) || TextUtils.isEmpty((String) msg.obj)) {
                        this.mActionbar.setTitle("");
                    } else {
                        this.mActionbar.setTitle((String) msg.obj);
                    }
                }
                // Runs whether or not an action bar exists.
                supportInvalidateOptionsMenu();
                break;
            default:
                isMsgProcessed = super.handleMessage(msg);
                break;
        }
        return isMsgProcessed;
    }

    /**
     * Each error branch shows its own feedback. The method returns true for a network error and
     * for a response with an empty message, and false otherwise, including for null. For example,
     * a response that is not an error but carries message "x" shows a toast "x" and returns false.
     */
    public boolean handleError(MtopResponse mtopResponse) {
        dex2jar3.mark(dex2jar3.check() ? 1 : 0);
        if (mtopResponse == null) {
            showCommonError();
            return false;
        } else if (mtopResponse.isSystemError()) {
            showCommonError();
            return false;
        } else if (mtopResponse.is41XResult()) {
            showCommonError();
            return false;
        } else if (mtopResponse.isApiLockedResult()) {
            showCommonError();
            return false;
        } else if (mtopResponse.isNetworkError()) {
            // The dialog gets no retry listener and does not dismiss itself.
            ConnectErrorDialog dialog = getConnectErrorDialog();
            dialog.setRetryListener(null);
            dialog.setAutoDismiss(false);
            dialog.showDialog();
            return true;
        } else if (CheckUtils.isEmpty(mtopResponse.getRetMsg())) {
            // An empty return message shows nothing and still reports true.
            return true;
        } else {
            CommonUtils.showToast(mtopResponse.getRetMsg());
            return false;
        }
    }

    /**
     * Does nothing if there is no adapter, the action string is empty or no receiver is created;
     * in those cases any receiver already registered is kept.
     */
    private void registerBoradcastReceiver(ActionBarMsgObserver actionBarMsgObserver) {
        dex2jar3.mark(dex2jar3.check() ? 1 : 0);
        IActionBarMsgAdapter adapter = DetailAdapterManager.getActionBarMsgAdapter();
        if (adapter != null) {
            String actionString = adapter.getMsgAction();
            if (!TextUtils.isEmpty(actionString)) {
                BroadcastReceiver receiver = adapter.createMsgReceiver(actionBarMsgObserver);
                if (receiver != null) {
                    // Unregisters the previous receiver before replacing it, so the activity never
                    // holds two registrations for action-bar messages.
                    if (this.mActionBarMsgReceiver != null) {
                        unregisterReceiver(this.mActionBarMsgReceiver);
                        this.mActionBarMsgReceiver = null;
                    }
                    this.mActionBarMsgReceiver = receiver;
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(actionString);
                    registerReceiver(this.mActionBarMsgReceiver, intentFilter);
                }
            }
        }
    }

    private void updateActionBarMsg(ActionBarMsgObserver actionBarMsgObserver) {
        IActionBarMsgAdapter adapter = DetailAdapterManager.getActionBarMsgAdapter();
        if (adapter != null) {
            adapter.updateMsgCount(actionBarMsgObserver);
        }
    }

    public void showCommonError() {
        // Shows one fixed toast text for every generic failure.
        CommonUtils.showToast("小二很忙，系统很累，请稍后重试");
    }

    public void refresh() {
        dex2jar3.mark(dex2jar3.check() ? 1 : 0);
        if (this.detailController != null) {
            // Reloads through the existing controller with false, where onCreate's first load
            // passes true. Does nothing after onDestroy.
            this.detailController.load(false);
        }
    }

    public DetailController getController() {
        return this.detailController;
    }

    public NodeBundleWrapper getModel() {
        // Returns null before onCreate and after onDestroy.
        return this.detailController == null ? null : this.detailController.getNodeBundle();
    }

    public Handler getHandler() {
        return this.mHandler;
    }

    /** The page's own view (detail_activity_new), where the comment page is laid over the main page; null before it is built. */
    public View getContentView() {
        return this.mRootView == null ? null : this.mRootView.getChildAt(0);
    }

    public void refreshActionBar(ActionBarViewModel actionBarViewModel) {
        dex2jar3.mark(dex2jar3.check() ? 1 : 0);
        // Looks up the layout when delayedCreate has not set it yet, which assumes the content
        // view already contains actionbar_layout.
        if (this.rlActionBarLayout == null) {
            this.rlActionBarLayout = (RelativeLayout) findViewById(R.id.actionbar_layout);
        }
        // Removes the placeholder bar or the previous bar before a new one is added.
        if (this.rlActionBarLayout.getChildCount() > 0) {
            this.rlActionBarLayout.removeAllViews();
        }
        // With a null model the bar area is left empty and no receiver is registered.
        if (actionBarViewModel != null) {
            ActionBarViewHolder viewHolder = new ActionBarViewHolder(this);
            this.mActionBarViewHolder = viewHolder;
            this.mActionbar = (TaoDetailActionBar) viewHolder.makeView(actionBarViewModel);
            // The view is added before render here, while loadDefaultActionBar renders before
            // adding.
            this.rlActionBarLayout.addView(this.mActionbar, new RelativeLayout.LayoutParams(-1, -1));
            viewHolder.render(actionBarViewModel);
            registerBoradcastReceiver(this.mActionBarViewHolder);
            updateActionBarMsg(this.mActionBarViewHolder);
        }
    }

    public Map<String, String> getDetailParameters() {
        // Returns the model's own params map rather than a copy, so changes made by a caller
        // affect this activity's parameters.
        return this.parameterModel == null ? null : this.parameterModel.params;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Key code 25 is KeyEvent.KEYCODE_VOLUME_DOWN. Only repeated events, that is a held
            // key, post OpenSettingDialogEvent. Every key still goes on to the base class.
            case 25:
                if (event.getRepeatCount() > 0) {
                    EventCenterCluster.post(this, new OpenSettingDialogEvent());
                    break;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
