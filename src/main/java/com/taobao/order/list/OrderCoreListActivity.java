/*
 * Hosts the native order list, or hands over to a web page instead. When a degrade URL is
 * non-empty, isDegradeToH5 accepts it and a navigation service is available, the page opens that
 * URL with the current tab code and finishes. Otherwise the shared OrderListManager is initialized
 * in list mode, and each resume asks the base class for data. The limit helper is created lazily
 * and, while it shows, takes the back key.
 */
package com.taobao.order.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.helper.DefaultLimitHelper;
import com.taobao.order.list.utils.ParseIntent;
import com.taobao.order.protocol.NavigateProtocol;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.order.utils.WarnCode;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.trade.order.core.R;

/** 订单列表 */
public class OrderCoreListActivity extends OrderListBaseActivity {

    @ExternalInject
    public Lazy<NavigateProtocol> mNavigate;
    private DefaultLimitHelper mLimitHelper;

    public OrderCoreListActivity() {
        // Injection runs in the constructor so mNavigate is filled before onCreate reads it.
        InjectEngine.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ParseIntent parseIntent = new ParseIntent();
        String currentTab = parseIntent.getOrderTypeByIntent(this.getIntent());
        String degradeH5 = getDegradeH5();
        if (!TextUtils.isEmpty(degradeH5) && isDegradeToH5(degradeH5)) {
            // The tab code is appended as one more query parameter; for example, tab "all" adds
            // "&tabCode=all" to the degrade URL.
            String url = degradeH5 + "&tabCode=" + currentTab;
            if (mNavigate != null) {
                NavigateProtocol navigateService = mNavigate.get();
                if (navigateService != null) {
                    navigateService.openUrl(this, url);
                    // Returning here skips list initialization and the profiler begin call. If the
                    // service is missing, the native list is built instead.
                    finish();
                    return;
                }
            }
        }
        if (getListManager() != null) {
            getListManager().initialize(currentTab, this, this, false);
        }
        OrderProfiler.commitBegin(WarnCode.MODULE, WarnCode.FROM_LIST, WarnCode.SHOW_PAGE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitle(getString(R.string.my_order));
        // With needUpdate false, the base class only sends the request when a refresh is pending
        // or the template manager has no valid instance.
        requestData(false, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getListManager() != null) {
            getListManager().onDestroy();
        }
    }

    @Override
    public String getUTPageName() {
        return "OrderList";
    }

    @Override
    public IEventRegister getEventRegister() {
        return null;
    }

    @Override
    public void setLimitViewVisible(boolean visible) {
        // Created on first use, so until a limit call arrives mLimitHelper stays null and
        // onKeyDown passes the back key on.
        if (mLimitHelper == null) {
            mLimitHelper = new DefaultLimitHelper(this);
        }
        mLimitHelper.setDialogVisible(visible);
    }

    @Override
    public void refreshActivity() {
        requestData(false, null);
    }

    @Override
    public String getNameSpace() {
        return OrderCoreListActivity.class.getSimpleName() + hashCode();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Back while the limit dialog shows closes the dialog and consumes the event instead of
        // leaving the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && mLimitHelper != null && mLimitHelper.isShowing()) {
            mLimitHelper.setDialogVisible(false);
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
