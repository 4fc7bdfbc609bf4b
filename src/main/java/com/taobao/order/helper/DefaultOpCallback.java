/*
 * Handles the order buttons: native events, native links, web links and the results of remote
 * calls. onNative opens the seller chat or lists the cancel reasons, then sends the chosen reason
 * back through OrderEngine with this same callback. onNativeUrl resolves the order id and
 * dispatches to NavigateHelper or the rate page. onMtopSuccess starts payment when needed, then
 * refreshes the list and detail pages and reloads the current one.
 */
package com.taobao.order.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.common.AbsDefaultEventCallback;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.helper.ActivityHelper;
import com.taobao.order.common.helper.ResponseHelper;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;
import com.taobao.tao.rate.net.IBusinessListener;
import com.taobao.tao.rate.net.mtop.model.main.query.old.GetOrderRateInfoResponse;
import com.taobao.tao.rate.sdk.engine.RateSDK;
import com.taobao.tao.rate.ui.commit.MainRateActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;
import unnamed.MtopResponseHelper;
import unnamed.PayHelper;

/**
 * What an order button does on the list and detail pages: cancel asks for a reason first, rating
 * opens the rate page with the order's rate form, an added rate its web page, talking to the seller
 * the chat, logistics and web links open their pages, an
 * item row opens the order's detail (on the list) or the item (on the detail), and an operation
 * that succeeds refreshes the order pages.
 */
public class DefaultOpCallback extends AbsDefaultEventCallback {

    /**
     * Passed to RateSDK.open as its second argument before the rate form is queried.
     */
    private static final int RATE_PACKAGE_ID = 17;

    /**
     * Fallback for events that arrive without their own component; it is set through
     * setStorageComponent.
     */
    private StorageComponent mStorageComponent;

    public DefaultOpCallback(Activity activity, IActivityHelper helper) {
        super(activity, helper);
    }

    public void setStorageComponent(StorageComponent storageComponent) {
        mStorageComponent = storageComponent;
    }

    private StorageComponent storage(StorageComponent component) {
        return component != null ? component : mStorageComponent;
    }

    /**
     * talkww opens the chat with the order's seller; cancelOrder offers the template's reasons; the
     * chosen key goes with the next event.
     */
    @Override
    public void onNative(final BasicInfo info, final StorageComponent component, Map<String, Object> fields) {
        // talkww does not return here; control reaches the next check, which returns because the
        // id is not cancelOrder.
        if (info != null && "talkww".equals(info.eventId) && storage(component) != null) {
            NavigateHelper.navigate2Chat(activity, storage(component).getSellerNick());
        }
        if (info == null || activity == null || !"cancelOrder".equals(info.eventId)) {
            return;
        }
        // Each reason gives a key and a value; a JSONObject is used as it is, and anything else is
        // converted with JSON.toJSON. keys and values are filled together, so a dialog row index
        // picks the matching key.
        Object reasons = fields != null ? fields.get("reasons") : null;
        final List<String> keys = new ArrayList<String>();
        List<String> values = new ArrayList<String>();
        if (reasons instanceof List) {
            for (Object reason : (List<?>) reasons) {
                JSONObject json = reason instanceof JSONObject ? (JSONObject) reason : (JSONObject) JSON.toJSON(reason);
                if (json != null) {
                    keys.add(json.getString("key"));
                    values.add(json.getString("value"));
                }
            }
        }
        // Inside the listener, this would be the listener itself, so the callback is captured here
        // to be passed back to the engine.
        final DefaultOpCallback callback = this;
        new AlertDialog.Builder(activity)
                .setTitle(info.text)
                .setItems(values.toArray(new String[values.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject data = new JSONObject();
                        // Example: picking a row whose key is 3 sends {"reasonId":"3"} as the
                        // event data.
                        data.put("reasonId", keys.get(which));
                        OrderEngine.getInstance().triggerEvent(activity, info, data.toJSONString(), storage(component), callback);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onNativeUrl(BasicInfo info, StorageComponent component, Map<String, String> params) {
        if (info == null || activity == null) {
            return;
        }
        StorageComponent storage = storage(component);
        // The orderId parameter takes precedence; when it is missing or empty, the component's
        // main order id is used.
        String orderId = params != null ? params.get("orderId") : null;
        if (TextUtils.isEmpty(orderId) && storage != null) {
            orderId = storage.getMainOrderId();
        }
        String eventId = info.eventId;
        // The plain and mall variants share a handler; an event id that matches none of these
        // branches does nothing.
        if ("rateOrder".equals(eventId) || "tmallRateOrder".equals(eventId)) {
            openRate(orderId);
        } else if ("appendRate".equals(eventId) || "tmallAppendRate".equals(eventId)) {
            NavigateHelper.navigate2AppendRate(activity, orderId, storage);
        } else if ("viewLogistic".equals(eventId)) {
            NavigateHelper.navigate2Logistic(activity, orderId, storage != null ? storage.getSellerId() : null);
        } else if ("item_orderNative".equals(eventId)) {
            NavigateHelper.navigate2OrderDetail(activity, orderId, params != null ? params.get("archive") : null);
        } else if ("item_itemNative".equals(eventId)) {
            NavigateHelper.navigate2ItemDetail(activity, params != null ? params.get("itemId") : null);
        }
    }

    /**
     * Asks for the order's rate form, then opens the rate page with it.
     */
    private void openRate(final String orderId) {
        // An empty order id opens nothing and starts no SDK session.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        final Activity host = activity;
        // When the account service is missing, a null user id is passed to the SDK.
        CommonAccountService accountService = BundlePlatform.getService(CommonAccountService.class);
        RateSDK.open(host, RATE_PACKAGE_ID, accountService != null ? accountService.getUserId() : null);
        RateSDK.getInstance().queryMainRate2(orderId, new IBusinessListener<GetOrderRateInfoResponse>() {
            @Override
            public void onSuccess(GetOrderRateInfoResponse data) {
                // The SDK is closed first on both outcomes, so each open is paired with exactly
                // one close.
                RateSDK.close();
                Intent intent = new Intent(host, MainRateActivity.class);
                intent.putExtra("orderId", orderId);
                // The whole response is serialised with fastjson and handed to the rate page as
                // the data extra.
                intent.putExtra("data", JSON.toJSONString(data));
                host.startActivity(intent);
            }

            @Override
            public void onError(ErrorType errorType, String errorCode, String errorMsg) {
                RateSDK.close();
                if (!TextUtils.isEmpty(errorMsg)) {
                    Toast.makeText(host, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onH5(BasicInfo info, String url, boolean isCurrentView) {
        NavigateHelper.navigate2Url(activity, url);
    }

    /**
     * An operation done: the order pages show the order's new state; a doPay answer also goes to
     * payment with its pay data.
     */
    @Override
    public void onMtopSuccess(BasicInfo info, MtopResponse response, List<MainOrderCell> orderCells, PageComponent pageComponent) {
        if (activity == null) {
            return;
        }
        // Payment runs before the toast and the refreshes; any other event only shows its text and
        // refreshes.
        if (info != null && "doPay".equals(info.eventId)) {
            PayHelper.pay(activity, MtopResponseHelper.parseDoPayData(response));
        }
        if (info != null && !TextUtils.isEmpty(info.text)) {
            Toast.makeText(activity, info.text, Toast.LENGTH_SHORT).show();
        }
        // Both broadcasts go out whichever page this is, so an open list page and an open detail
        // page both update; the current page is then reloaded directly through its helper.
        ActivityHelper.refreshOrderList(activity);
        ActivityHelper.refreshOrderDetail(activity);
        if (activityHelper != null) {
            activityHelper.refreshActivity();
        }
    }

    @Override
    public void onMtopError(BasicInfo info, MtopResponse response) {
        ResponseHelper.showErrorToast(response, activity);
    }
}
