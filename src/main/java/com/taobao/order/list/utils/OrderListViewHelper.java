package com.taobao.order.list.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.OrderEngine;
import com.taobao.order.common.constants.CoreConstants;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.BasicInfo;
import com.taobao.trade.uikit.feature.features.PullToRefreshFeature;
import com.taobao.trade.uikit.feature.view.TListView;
import com.taobao.uikit.extend.component.TBErrorView;

/**
 * The order list's paging footer, its requests, and its error page.
 */
public class OrderListViewHelper {

    public interface OrderOnPullToRefreshListener {
        /** The list reached its end: load the next page. */
        void onPullUpToRefresh(PullToRefreshFeature pullToRefreshFeature);
    }

    public interface OrderListReLoadListener {
        void reLoad();
    }

    /**
     * A footer that loads the next page when the list reaches its end; no pull-down.
     */
    public static PullToRefreshFeature getPullToRefresh(final OrderOnPullToRefreshListener listener, Activity activity) {
        final PullToRefreshFeature feature = new PullToRefreshFeature(activity);
        feature.a(false);
        feature.b(true);
        feature.c(true);
        feature.a(CoreConstants.ORDER_LIST_FOOTER_TIPS);
        feature.a(new com.taobao.uikit.feature.features.PullToRefreshFeature.OnPullToRefreshListener() {
            @Override
            public void a() {
                feature.k();
            }

            @Override
            public void b() {
                if (listener != null) {
                    listener.onPullUpToRefresh(feature);
                } else {
                    feature.i();
                }
            }
        });
        return feature;
    }

    /**
     * Asks for a page of the tab's orders; with a search text, only the orders whose items match.
     */
    public static void requestList(String search, Activity activity, BasicInfo tab, String pageNo,
                                   OrderOperateCallback callback) {
        if (tab == null) {
            return;
        }
        if (TextUtils.isEmpty(search)) {
            OrderEngine.getInstance().queryOrderList(activity, tab, pageNo, callback);
        } else {
            JSONObject condition = new JSONObject();
            condition.put("itemTitle", search);
            OrderEngine.getInstance().searchOrder(activity, tab, pageNo, condition.toJSONString(), callback);
        }
    }

    /**
     * Shows the error page in place of the list, or the list again.
     */
    public static void setIsShowExceptionLayout(boolean show, View errorLayout, TListView listView) {
        if (errorLayout != null) {
            errorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (listView != null) {
            listView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Fills the error page with the message and a button that reloads.
     */
    public static void setIsShowNetErrorLayout(String message, Activity activity, View errorLayout,
                                               final OrderListReLoadListener listener) {
        if (!(errorLayout instanceof ViewGroup) || activity == null) {
            return;
        }
        ViewGroup container = (ViewGroup) errorLayout;
        container.removeAllViews();
        TBErrorView errorView = new TBErrorView(activity);
        errorView.setTitle(TextUtils.isEmpty(message) ? "网络不给力，请稍后再试" : message);
        errorView.setButton(TBErrorView.ButtonType.BUTTON_POSITIVE, "重新加载", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.reLoad();
                }
            }
        });
        container.addView(errorView);
        container.setVisibility(View.VISIBLE);
    }
}
