/*
 * Wraps one LimitDialog tied to an order-list activity. Showing it installs a refresh listener
 * that re-requests data through that activity, and hiding it dismisses it. A null activity at
 * construction leaves both fields null, so every later call does nothing and isShowing returns
 * false.
 */
package com.taobao.order.list;

import com.taobao.tao.util.LimitDialog;

/** 限流弹窗的显示与刷新 */
public class LimitDialogHelper {
    private LimitDialog limitDialog;
    private OrderListBaseActivity activity;

    public LimitDialogHelper(OrderListBaseActivity activity) {
        if (activity != null) {
            this.activity = activity;
            limitDialog = new LimitDialog(activity);
        }
    }

    /** 显示或隐藏 LimitDialog */
    public void setDialogVisible(boolean visible) {
        if (limitDialog != null) {
            if (visible) {
                limitDialog.setDialogType(1);
                // On refresh, requestData(true, ...) sets the base refresh flag, and the manager
                // then calls onLimitRetry. A search-result activity passes its current key so the
                // results stay filtered; any other list passes null.
                limitDialog.setOnRefreshListener(new LimitDialog.OnLimitRefreshListener() {
                    @Override
                    public void onLimitRefresh() {
                        if (activity instanceof OrderCoreSearchResultActivity) {
                            activity.requestData(true, ((OrderCoreSearchResultActivity)activity).getSearchKey());
                        } else {
                            activity.requestData(true, null);
                        }
                    }
                });
                limitDialog.show();
            } else {
                limitDialog.dismiss();
            }
        }
    }

    public boolean isShowing() {
        return limitDialog == null ? false : limitDialog.isShowing();
    }
}
