/*
 * Drives one order-detail query for an activity. init stores the order id and refresh flag, start
 * asks OrderEngine for the detail with this object as callback, and cancel stops it through the
 * returned BasicInfo handle. The Mtop callbacks then switch the screen between loading, limit,
 * error and content views. A usable first main order is filtered and handed to the listener. A bad
 * or failed reply shows a toast and closes the activity, and a system error shows a retry view or
 * the limit page. The operate callbacks do nothing.
 */
package com.taobao.order.detail.client;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.order.OrderEngine;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.AbsClient;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IClientListener;
import com.taobao.order.common.helper.ResponseHelper;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.list.utils.OrderTools;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.order.utils.WarnCode;
import com.taobao.trade.order.core.R;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * @ClassName: QueryDetailClient
 * @Description: 负责和平台层交互的客户端
 */

public class QueryDetailClient extends AbsClient implements OrderOperateCallback {

    private static final String tag = QueryDetailClient.class.getSimpleName();
    private AbsActivity activity;
    private String orderId;
    private View errorView;
    /**
     * Handle of the running query. start sets it, and onMtopEnd or cancel clears it, so cancel
     * after completion does nothing.
     */
    private BasicInfo queryInfo = null;
    private boolean initialized = false;
    /**
     * Passed unchanged into queryOrderDetail by start.
     */
    private boolean forceRefresh = false;

    public QueryDetailClient(AbsActivity activity, IActivityHelper activityHelper, IClientListener listener) {
        super(activity, activityHelper, listener);
        this.activity = activity;
    }

    @Override
    public void onNative(BasicInfo info, StorageComponent storage, Map<String, Object> extraParams) {
        // 不做处理
    }

    @Override
    public void onNativeUrl(BasicInfo info, StorageComponent storage, Map<String, String> extraParams) {
        // 不做处理
    }

    @Override
    public void onH5(BasicInfo info, String url, boolean needLogin) {
        // 不做处理
    }

    @Override
    public void onAlert(BasicInfo info, StorageComponent storage, String title, String msg) {
        // 不做处理
    }

    @Override
    public void onToast(BasicInfo info, StorageComponent storage, String msg) {
        // 不做处理
    }

    @Override
    public void onMtopStart() {
        // 不做处理
    }

    @Override
    public void onMtopEnd() {
        // Dropping the handle here means a later cancel will not call cancelQuery for a query that
        // has already ended.
        this.queryInfo = null;
        if (activityHelper != null) {
            activityHelper.setLoadingViewVisible(false);
        }
    }

    @Override
    public void onMtopSuccess(BasicInfo info, MtopResponse response, List<MainOrderCell> mainOrderCells, PageComponent page) {
        activity.setLoadingViewVisible(false);
        activity.setLimitViewVisible(false);
        toggleErrorView(false, null);
        // 收到回包之后更新mainOrderCell
        if(mainOrderCells != null && mainOrderCells.size() >= 1) {
            MainOrderCell mainOrderCell = mainOrderCells.get(0);
            if (mainOrderCell != null && mainOrderCell.getStorageComponent() != null && mainOrderCell.getOrderCells() != null) {
                if (listener != null) {
                    // OrderTools.filterData turns the main order into the list of cells that is
                    // handed to the listener together with the storage.
                    List<OrderCell> data = OrderTools.filterData(mainOrderCell);
                    StorageComponent storage = mainOrderCell.getStorageComponent();
                    listener.onData(storage, data);
                }
            } else {
                onMtopError(info, null);
                OrderProfiler.e(tag, "订单详情onSuccess解析Storage或者orderCells为null");
            }
        } else {
            onMtopError(info, null);
            OrderProfiler.e(tag, "订单详情onSuccess解析MainOrderCell为null");
        }
    }

    @Override
    public void onMtopError(BasicInfo info, MtopResponse response) {
        activity.setLoadingViewVisible(false);
        activity.setLimitViewVisible(false);
        toggleErrorView(false, null);
        // errorCode stays empty when there is no response, as in the calls from onMtopSuccess. It
        // is logged as the detail of warning 21002.
        String errorCode = "";
        if (response != null) {
            errorCode = response.getRetCode();
        }
        OrderProfiler.onWarn(WarnCode.FROM_DETAIL, "21002", errorCode);
        // This local activity from activityRef shadows the field. The toast uses the AbsActivity
        // field, while finish is called on the activityRef copy, and neither runs when activityRef
        // yields null.
        Activity activity = activityRef.get();
        if (activity != null) {
            ResponseHelper.showErrorToast(response, this.activity);
            // 直接退出
            activity.finish();
        }
    }

    @Override
    public void onMtopSystemError(BasicInfo info, MtopResponse response) {
        String errorCode = "";
        if (response != null) {
            errorCode = response.getRetCode();
        }
        OrderProfiler.onWarn(WarnCode.FROM_DETAIL, "21002", errorCode);
        // A limited response shows the limit page and leaves the error view as it is. Any other
        // system error shows the error view with the response's tip and hides the loading view
        // through activityHelper.
        if(ResponseHelper.isLimit(response)) {
            // 限流页
            activity.setLimitViewVisible(true);
        } else {
            // 系统级错误调用mtop
            activity.setLimitViewVisible(false);
            toggleErrorView(true, ResponseHelper
                    .getSystemErrorTips(response));

            if (activityHelper != null) {
                activityHelper.setLoadingViewVisible(false);
            }
        }
    }

    /**
     * Must run before start, which otherwise throws a RuntimeException.
     */
    public void init(String orderId, boolean forceRefresh) {
        this.orderId = orderId;
        this.initialized = true;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void start() {
        if (!initialized) {
            throw new RuntimeException("Client not initialized, call init function!");
        }
        Activity activity = activityRef.get();
        // 开始查询
        if (activity != null) {
            try {
                // The returned BasicInfo is kept so cancel can stop this query. If
                // queryOrderDetail throws NumberFormatException, the activity is closed instead.
                queryInfo = OrderEngine.getInstance().queryOrderDetail(activityRef.get(), orderId,
                        forceRefresh, this);
            } catch (NumberFormatException e) {
                activity.finish();
            }
        }
    }

    @Override
    public void cancel() {
        if (queryInfo != null) {
            OrderEngine.getInstance().cancelQuery(queryInfo);
            this.queryInfo = null;
        }
    }

    /**
     * errorView is looked up once and cached, while the content list is looked up on each call.
     * The two are swapped so that one is visible and the other gone. An empty tip falls back to
     * the net_error_tips string, and the retry button asks activityHelper to refresh the activity.
     */
    private void toggleErrorView(boolean isError, String errorTip) {
        if (activity != null) {
            if (errorView == null) {
                errorView = activity.findViewById(R.id.order_net_error_view);
            }
            View contentView = activity.findViewById(R.id.order_detail_lv);
            if (isError) {
                String errorTips = errorTip;
                if (TextUtils.isEmpty(errorTip)) {
                    errorTips = activity.getString(R.string.net_error_tips);
                }
                TextView tv_error_tips = (TextView) errorView.findViewById(R.id.tv_error_tips);
                tv_error_tips.setText(errorTips);
                errorView.findViewById(R.id.button_retry).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (activityHelper != null) {
                            activityHelper.refreshActivity();
                        }
                    }
                });
                errorView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
            } else {
                errorView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
            }
        }
    }

}
