/*
 * Keeps the action bar's message badge and the overflow menu's items in step with message
 * broadcasts. onCreate registers a receiver for three actions and holds the activity.
 * onMessageUpdateReceived writes label mode and count into the static ActionPublicMenuData holders
 * and then calls the activity's onUpdate. onPrepareMenu and updateExpandableActionItemView copy
 * those holders into the menu items and the external view. Click handlers send the reset
 * broadcasts, which come back through the receiver, so onCreate must run first; after onDestroy
 * the activity is null and updates are dropped.
 */
package android.support.v7.taobao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.appcompat.R;
import android.support.v7.internal.view.menu.MenuItemImpl;
import android.support.v7.taobao.util.Globals;
import android.support.v7.taobao.util.MessageActionProvider;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.taobao.android.nav.Nav;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on the three first-level items that onCreatePanelMenu wires to this instance.
 */
public class PublicMenuWrapper implements MenuItem.OnMenuItemClickListener {

    public static final String NAV_URL_MSG_CENTER_CATEGORY = "http://m.taobao.com/go/msgcentercategory";
    public static final String NAV_URL_HOME_PAGE = "http://m.taobao.com/index.htm";
    /**
     * Preference key: when it is absent, onShowOverflow treats it as true;
     * onOverflowMenuItemClicked writes false once the NEW_TAG item is clicked.
     */
    public static final String SHOW_NEW_TAG = "isShowNewTag";

    /**
     * Set in onCreate and cleared in onDestroy; onMessageUpdateReceived returns early while it is
     * null, but the click handlers use it without a check.
     */
    private ActionBarActivity mActivity;

    /**
     * Optional view; when set, each onPrepareMenu call refreshes it from the first-level data.
     */
    private ExpandableActionItemView mExternalItemView;

    /**
     * Every action in the filter goes to the one handler, which branches on the action string.
     */
    private PublicMessageBroadcastReceiver mReceiver = new PublicMessageBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onMessageUpdateReceived(intent);
        }
    };

    public PublicMenuWrapper() {

    }

    /**
     * Clicks on the view are routed to onMessageActionItemClicked, and the view is synced with the
     * current first-level data at once rather than waiting for the next onPrepareMenu.
     */
    public void setCustomMessageView(ExpandableActionItemView button) {
        mExternalItemView = button;
        mExternalItemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onMessageActionItemClicked((ExpandableActionItemView) v);
            }
        });
        updateExpandableActionItemView(mExternalItemView);
    }

    public void onCreate(ActionBarActivity activity) {
        Log.d("PublicMenuWrapper", "registerReceiver");
        IntentFilter intentFilter = new IntentFilter("com.taobao.taobao.intent.action.PUBLIC_MESSAGE");
        intentFilter.addAction("com.taobao.taobao.intent.action.RESET_FIRST_LEVEL");
        intentFilter.addAction("com.taobao.taobao.intent.action.RESET_SECOND_LEVEL");
        // Receives the public-message update and both reset actions.
        activity.registerReceiver(mReceiver, intentFilter);
        mActivity = activity;
    }

    public void onDestroy(Activity activity) {
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered, for example if onDestroy runs without a matching onCreate, so the error is
        // only printed.
        try {
            activity.unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mActivity = null;
    }

    public void onMessageUpdateReceived(Intent intent) {
        if (mActivity == null) {
            return;
        }
        Log.d("PublicMenuWrapper", "onMessageBroadcastReceived");
        if (intent.getAction().equals("com.taobao.taobao.intent.action.PUBLIC_MESSAGE")) {
            // The extra carries an ordinal; when it is missing, DOT_ONLY's ordinal is the default.
            MenuItemImpl.LabelMode labelMode =
                MenuItemImpl.LabelMode.valueOf(intent.getIntExtra("label_mode",
                    MenuItemImpl.LabelMode.DOT_ONLY.ordinal()));
            int messageCount = intent.getIntExtra("msg_count", 0);
            
            // Keeps a numbered badge from being downgraded: with first-level DOT_WITH_NUMBER and
            // count 5, an incoming DOT_ONLY returns here, changing neither level and skipping
            // onUpdate.
            if (ActionPublicMenuData.sPublicDataForFirstLevel.getMessageCount() != 0 && 
                    ActionPublicMenuData.sPublicDataForFirstLevel.getLabelMode() == MenuItemImpl.LabelMode.DOT_WITH_NUMBER &&
                    labelMode == MenuItemImpl.LabelMode.DOT_ONLY) {
                //activity的 sPublicDataForSecondLevel可能已经update为ActionPublicMenuData.sPublicDataForFirstLevel
                //这里不再update为DOT_ONLY
                return;
            } else {
                // Both levels get the same mode and count, so the badge and the overflow item
                // agree.
                ActionPublicMenuData.sPublicDataForFirstLevel.setLabelMode(labelMode);
                ActionPublicMenuData.sPublicDataForFirstLevel.setMessageCount(messageCount);
                ActionPublicMenuData.sPublicDataForSecondLevel.setLabelMode(labelMode);
                ActionPublicMenuData.sPublicDataForSecondLevel.setMessageCount(messageCount);
                Log.d("PublicMenuWrapper", labelMode.ordinal() + "");
            }
        } else if (intent.getAction().equals("com.taobao.taobao.intent.action.RESET_FIRST_LEVEL")) {
            // Only the first-level count is cleared, so the overflow item keeps showing its count.
            ActionPublicMenuData.sPublicDataForFirstLevel.setMessageCount(0);
        } else if (intent.getAction().equals("com.taobao.taobao.intent.action.RESET_SECOND_LEVEL")) {
            // Clears both counts; label modes are left as they were.
            ActionPublicMenuData.sPublicDataForFirstLevel.setMessageCount(0);
            ActionPublicMenuData.sPublicDataForSecondLevel.setMessageCount(0);
        }
        // Runs after every branch: while the overflow menu is open, the first-level count is
        // forced to 0. A new message arriving then leaves the count only on the second level.
        if ((mActivity.getSupportActionBar() != null) && mActivity.getSupportActionBar().isOverFlowMenuShowing()) {
            ActionPublicMenuData.sPublicDataForFirstLevel.setMessageCount(0);
        }
        mActivity.onUpdate();
    }

    // 一级菜单
    public void onCreatePanelMenu(Menu menu, MenuInflater menuInflater) {
        long time0 = System.currentTimeMillis();
        if (menu != null) {
            menuInflater.inflate(R.menu.navigation_menu, menu);
            menu.findItem(R.id.action_ww).setOnMenuItemClickListener(this);
            menu.findItem(R.id.action_main).setOnMenuItemClickListener(this);
            menu.findItem(R.id.action_service).setOnMenuItemClickListener(this);
            Log.d("PublicMenuWrapper", "onCreatePanelMenu cost " + (System.currentTimeMillis() - time0));
        }
    }
    
    // 一级菜单
    public void onPreparePanelMenu(Menu menu, MenuInflater menuInflater) {
        long time0 = System.currentTimeMillis();
        if (menu != null) {
            MenuItem ww = menu.findItem(R.id.action_ww);
            MenuItem menuMain = menu.findItem(R.id.action_main);
            MenuItem handService = menu.findItem(R.id.action_service);
            //有时onCreatePanelMenu()没有掉用，导致menu.findItem返回null
            if(ww == null && menuMain == null){
                onCreatePanelMenu(menu, menuInflater);
            }
            Log.d("PublicMenuWrapper", "onPreparePanelMnu cost " + (System.currentTimeMillis() - time0));
        }
    }

    // 二级菜单
    public void onPrepareMenu(Menu menu) {
        long time0 = System.currentTimeMillis();
        if (mExternalItemView != null) {
            updateExpandableActionItemView(mExternalItemView);
        }
        if (menu == null) {
            return;
        }
        if (menu.findItem(R.id.action_ww) != null) {
            MenuItemImpl msgCenterItem = (MenuItemImpl) menu.findItem(R.id.action_ww);
            if (msgCenterItem != null) {
                msgCenterItem.setLabelMode(ActionPublicMenuData.sPublicDataForSecondLevel
                    .getLabelMode());
                msgCenterItem.setMsgCount(ActionPublicMenuData.sPublicDataForSecondLevel
                    .getMessageCount());
            }
        }
        if (menu.findItem(R.id.action_service) != null) {
            MenuItemImpl handServiceItem = (MenuItemImpl) menu.findItem(R.id.action_service);
            if (handServiceItem != null) {
                
                handServiceItem
                    .setLabelMode(ActionPublicMenuData.sPublicDataForHandService.getLabelMode());
                handServiceItem
                    .setMsgCount(ActionPublicMenuData.sPublicDataForHandService.getMessageCount());
            }
        }
        if (menu.findItem(R.id.action_public_msg) != null) {
            MenuItemImpl publicMsgItem = (MenuItemImpl) menu.findItem(R.id.action_public_msg);
            // The provider is handed this wrapper before onUpdate, so it can reach the wrapper
            // during the refresh.
            if (publicMsgItem != null && MenuItemCompat.getActionProvider(publicMsgItem) != null) {
                MessageActionProvider messageActionProvider = 
                        (MessageActionProvider)MenuItemCompat.getActionProvider(publicMsgItem);
                messageActionProvider.setWrapper(this);
                messageActionProvider.onUpdate();
            }
        }
        Log.d("PublicMenuWrapper", "updateMenu cost " + (System.currentTimeMillis() - time0));
    }

    /**
     * A message-item click broadcasts RESET_SECOND_LEVEL, which clears both counts in any
     * registered wrapper. A service-item click persists false for the new tag, so onShowOverflow
     * stops restoring it, and hides the tag at once.
     */
    public static void onOverflowMenuItemClicked(MenuItemImpl item) {
        if (item.getItemId() == R.id.action_ww) {
            Intent intent = new Intent();
            intent.setAction("com.taobao.taobao.intent.action.RESET_SECOND_LEVEL");
            Globals.getApplication().sendBroadcast(intent);
        } else if (item.getItemId() == R.id.action_service) {
            if (item.getLabelMode() == MenuItemImpl.LabelMode.NEW_TAG) {
                PreferenceManager.getDefaultSharedPreferences(
                    Globals.getApplication().getApplicationContext()).edit()
                    .putBoolean(SHOW_NEW_TAG, false).commit();
                item.setLabelMode(MenuItemImpl.LabelMode.NONE);
            }
        }
    }

    /**
     * Broadcasts the first-level reset; the receiver clears only the first-level count.
     */
    @Deprecated
    public static void onOverflowButtonClicked() {
        Intent intent = new Intent();
        intent.setAction("com.taobao.taobao.intent.action.RESET_FIRST_LEVEL");
        Globals.getApplication().sendBroadcast(intent);
    }
    
    /**
     * Sets only the service item's label mode from the preference; the default true gives NEW_TAG
     * until a click clears it. The count is untouched.
     */
    public static void onShowOverflow() {
        boolean showNewTag = PreferenceManager.getDefaultSharedPreferences(
                Globals.getApplication().getApplicationContext()).getBoolean(SHOW_NEW_TAG, true);
        ActionPublicMenuData.sPublicDataForHandService.setLabelMode(showNewTag ? MenuItemImpl.LabelMode.NEW_TAG
                : MenuItemImpl.LabelMode.NONE);
    }


    
    /**
     * 亲，这里主要是处理点击事件
     * 
     * @param cButton
     *            消息按钮
     */
    public void onMessageActionItemClicked(ExpandableActionItemView cButton) {
        Intent intent = new Intent();
        intent.setAction("com.taobao.taobao.intent.action.RESET_FIRST_LEVEL");
        Globals.getApplication().sendBroadcast(intent);
        Nav.a(mActivity).b(NAV_URL_MSG_CENTER_CATEGORY);
        if (!(mActivity instanceof OnMessageActionClickedListener) 
                || (!((OnMessageActionClickedListener) mActivity).onMessageActionCollected())) {
            TBS.Adv.ctrlClicked(CT.Button, "MsgCenter");
        }
    }
    
    /**
     * A count of 0 resets the view whatever the label mode; otherwise mode and count are passed
     * on.
     */
    public static void updateExpandableActionItemView(ExpandableActionItemView cButton) {
        Log.d("PublicMenuWrapper",
            "msgCount = " + ActionPublicMenuData.sPublicDataForFirstLevel.getMessageCount());
        Log.d(
            "PublicMenuWrapper",
            "labelMode = " + ActionPublicMenuData.sPublicDataForFirstLevel.getLabelMode().ordinal());
        if (ActionPublicMenuData.sPublicDataForFirstLevel.getMessageCount() == 0) {
            cButton.reset();
        } else {
            cButton.onProcessMessageUpdate(ActionPublicMenuData.sPublicDataForFirstLevel
                .getLabelMode(), ActionPublicMenuData.sPublicDataForFirstLevel.getMessageCount());
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean res = true;

        if (item.getItemId() == R.id.action_ww) {
            TBS.Adv.ctrlClicked(CT.Button, "wangwang");
            Nav.a(mActivity).b(NAV_URL_MSG_CENTER_CATEGORY);
        } else if (item.getItemId() == R.id.action_main) {
            Nav.a(mActivity).b(NAV_URL_HOME_PAGE);
            TBS.Adv.ctrlClicked(CT.Button, "Home");
        } else if (item.getItemId() == R.id.action_service) {
            Bundle bundle = new Bundle();
            // The activity's page data sits under "H5Data", so the JSON built from this bundle has
            // that single top-level key.
            bundle.putBundle("H5Data", mActivity.pageUserInfo());
            StringBuilder sb = new StringBuilder(mActivity.getString(R.string.zh_helper_url));
            String autoSet = null;
            // The bundle becomes JSON and is URL-encoded as UTF-8. For example
            // {"H5Data":{"k":"v"}} becomes %7B%22H5Data%22%3A%7B%22k%22%3A%22v%22%7D%7D after
            // "?args=". A null JSON leaves autoSet null, so no query is added.
            try {
                autoSet = assembleUrlString(bundle)!=null?
                          URLEncoder.encode(assembleUrlString(bundle).toString(), "utf-8"):null;
            } catch (UnsupportedEncodingException e) {}
            if(autoSet!=null){
                sb.append("?args=");
                sb.append(autoSet);
            }
            // The same bundle is passed along with the assembled URL.
            Nav.a(mActivity).a(bundle).b(sb.toString());
            TBS.Adv.ctrlClicked(CT.Button, "handService");
        } else {
            res = false;
        }

        return res;
    }

    /**
     * Converts a Bundle to JSON, turning nested Bundles into nested objects by recursion. A
     * JSONException, such as a non-finite double, stops the loop and returns null. A nested
     * failure puts null, which JSONObject treats as removing the key, so that key is dropped while
     * the outer loop goes on.
     */
    private JSONObject assembleUrlString(Bundle bundle) {
        JSONObject json = new JSONObject();
        for(String key : bundle.keySet()){
            try {
                if(bundle.get(key) instanceof Bundle){
                    json.put(key, assembleUrlString((Bundle) bundle.get(key)));
                }
                else {
                    json.put(key, bundle.get(key));
                }
            }
            catch (JSONException e) {
                json=null;
                break;
            }
        }
        return json;
    }
}
