/*
 * Shows order search results in the shared list in search mode, without a tab bar and always on
 * page 0. The key comes from the intent extra, or else from the Uri query parameter of the same
 * name, and is never null after onCreate. Each resume and each broadcast-driven refresh passes
 * that key to requestData. The limit helper handles back-key dismissal as in the plain list.
 */
package com.taobao.order.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.helper.DefaultLimitHelper;
import com.taobao.order.list.utils.TabType;
import com.taobao.trade.order.core.R;

/**  搜索列表 */
public class OrderCoreSearchResultActivity extends OrderListBaseActivity {
    /** 传递过程中搜索关键字的key */
    public static String SEARCH_KEY = "searchKey";
    private DefaultLimitHelper mLimitHelper;
    private String mSearchKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //  先从 extra 读取关键字, 没有时再从 Uri 参数读取
        if (getIntent() != null) {
            // Any exception from reading the extra is ignored, which leaves the key at its empty
            // default.
            try {
                mSearchKey = getIntent().getStringExtra(SEARCH_KEY);
            } catch (Exception e) {
                // do nothing
            }

            if (TextUtils.isEmpty(mSearchKey) && getIntent().getData() != null) {
                String queryKey = getIntent().getData().getQueryParameter(SEARCH_KEY);
                if (queryKey != null) {
                    // Only the Uri value is trimmed; an extra such as " shoes " is kept as given.
                    mSearchKey = queryKey.trim();
                }
            }
        }

        if (mSearchKey == null) {
            mSearchKey = "";
        }

        if (getListManager() != null) {
            // Search mode always starts from the ALL tab code, and OrderListManager then shows
            // page 0 whatever tab is current.
            getListManager().initialize(TabType.ALL.getValue(), this, this, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitle(getString(R.string.order_search));
        requestData(false, mSearchKey);
    }

    @Override
    public String getUTPageName() {
        return "OrderSearchResultList";
    }

    @Override
    public IEventRegister getEventRegister() {
        return null;
    }

    @Override
    public void setLimitViewVisible(boolean visible) {
        if (mLimitHelper == null) {
            mLimitHelper = new DefaultLimitHelper(this);
        }
        mLimitHelper.setDialogVisible(visible);
    }

    @Override
    public void refreshActivity() {
        requestData(false, mSearchKey);
    }

    @Override
    public String getNameSpace() {
        return OrderCoreSearchResultActivity.class.getSimpleName() + hashCode();
    }

    /**
     * Read by LimitDialogHelper so that a limit-dialog refresh repeats the same search.
     */
    public String getSearchKey() {
        return mSearchKey;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        if (keyCode == KeyEvent.KEYCODE_BACK && mLimitHelper != null && mLimitHelper.isShowing()) {
            mLimitHelper.setDialogVisible(false);
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
