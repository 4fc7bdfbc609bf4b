/*
 * Hosts the product detail page on top of the base detail activity. onCreate copies the "address"
 * and "expectedPrice" extras from the intent, then registers a receiver whose messages close the
 * progress dialog unless isAddCart is set. On every resume the page's tracking properties are
 * refreshed with the item id and, if known, the station id. When a started activity returns
 * RESULT_OK, the public cart fields are sent to the cart service and the progress dialog is tied
 * to that request; any other result just closes the dialog. onDestroy unregisters all three
 * receivers.
 */
package com.taobao.cun.bundle.detail.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.agent.AgentMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.cart.CartProxy;
import com.taobao.cun.bundle.detail.R;
import com.taobao.cun.bundle.foundation.trace.AppMonitorHelper;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.profile.VillagerMessage;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.ui.NetworkProgressDialog;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.wireless.lang.Convert;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情页
 */
@TrackAnnotation(pageName = CTDetailActivity.PAGE_NAME, spm = "7857034")
public class CTDetailActivity extends DetailActivity {

    /**
     * Used by the class-level tracking annotation, so it has to stay a compile-time constant.
     */
    public static final String PAGE_NAME = "Page_CunProductDetail";

    /**
     * Becomes true only at the very end of onDestroy, after every receiver has been unregistered.
     */
    public boolean isDestroy   = false;

    /**
     * While true, agent messages leave the progress dialog open, so only the cart callback or a
     * non-OK activity result closes it.
     */
    public boolean isAddCart = false;

    /**
     * Holds the raw "address" extra, which is removed from the intent right after it is read.
     */
    public String addressJson;

    /**
     * The progress dialog currently shown, or null. closeProgress resets it to null, so the next
     * updateProgress opens a fresh dialog.
     */
    public NetworkProgressDialog progress;

    /**
     * Converted to a long item id for the cart request. A value that cannot be converted becomes
     * 0.
     */
    public String itemNumId;

    /**
     * Sent to the cart service as a JSON string, or as null when the map itself is null.
     */
    public HashMap<String, String> exParams;

    /**
     * Goes through its decimal string to an int quantity, so 3 becomes 3. A failed conversion
     * gives 0.
     */
    public long buyNum;

    public String skuId;

    // The buy-now receivers still waiting for their message; dropped at destroy.
    public MessageReceiver<AccountMessage> accountReceiver;

    public MessageReceiver<VillagerMessage> villagerReceiver;

    /**
     * Stays registered for AgentMessage from onCreate until onDestroy and ignores the message
     * contents.
     */
    private MessageReceiver<AgentMessage> receiver = new MessageReceiver() {

        @Override
        public void onMessage(Message msg) {
            AgentMessage instanceOfMsg = (AgentMessage) msg;
            closeProgressUnlessAddCart(instanceOfMsg);
        }

        public void closeProgressUnlessAddCart(final AgentMessage instanceOfMsg) {
            if (!isAddCart) {
                closeProgress();
            }
        }
    };

    /**
     * Sets item_id on every call. station_id is added only when the account service returns a
     * station whose id is non-blank, so "  " is left out.
     */
    private void initSpm() {
        Map<String, String> params = new HashMap<String, String>();

        CunAddress.Station station = BundlePlatform.getService(AccountService.class).getStation();
        String stationId = null;
        if (station != null) {
            stationId = station.id;
        }

        params.put("item_id", "" + parameterModel.getItemId());
        if (stationId != null && stationId.trim().length() != 0) {
            params.put("station_id", stationId);
        }

        TraceService traceService = BundlePlatform.getService(TraceService.class);
        traceService.updatePageProperties(this, params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base resume on every return to the page, so the page properties are set
        // again each time.
        initSpm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The extras are read before super.onCreate. Removing "address" means the base activity's
        // onCreate no longer finds it in the intent. If reading fails, the error is logged and
        // startup continues.
        Intent intent = getIntent();
        if (intent != null) {
            try {
                addressJson = intent.getStringExtra("address");
                expectedPrice = intent.getStringExtra("expectedPrice");
                intent.removeExtra("address");
            } catch (Exception e) {
                Logger.logErrorWithThrowable("CTDetailActivity", "onCreate",
                    e);
            }
        }

        AppMonitorHelper.markPageStart("DETAIL_PAGE");
        super.onCreate(savedInstanceState);
        // Registered only once the base activity has been created, and paired with the unregister
        // call in onDestroy.
        BundlePlatform.registerReceiver(AgentMessage.class, receiver);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BundlePlatform.unregisterReceiver(AgentMessage.class, receiver);
        BundlePlatform.unregisterReceiver(AccountMessage.class, accountReceiver);
        BundlePlatform.unregisterReceiver(VillagerMessage.class, villagerReceiver);
        isDestroy = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A non-OK result never reaches the cart service and only closes any open dialog.
        if (resultCode == RESULT_OK) {
            long numItem = Convert.toLong(itemNumId, 0L);
            int quantity = Convert.toInt(String.valueOf(buyNum), 0);

            CartProxy mCartProxy = BundlePlatform.getService(CartProxy.class);
            // The object fetchCart returns is used as the request handle. Both callbacks close the
            // dialog, and onError shows a toast only when the message has non-whitespace text.
            BaseProxy.Param param = (BaseProxy.Param) mCartProxy.fetchCart(numItem, quantity, skuId,
                exParams == null ? null : JSON.toJSONString(exParams), new CartProxy.Callback() {

                @Override
                public void onComplete() {
                    closeProgress();
                    CommonUtils.showToast(getString(R.string.add_cart_success));
                    BundlePlatform.getService(TraceService.class).setGlobalProperty("CUN_BUNDLE_PRODUCTDETAIL",
                        "AddCart");
                }

                @Override
                public void onError(String exception) {
                    closeProgress();
                    if (StringUtil.containsNonWhitespace(exception)) {
                        UIHelper.showImageTextToast(CTDetailActivity.this, R.drawable.toast_error, exception);
                    }
                    BundlePlatform.getService(TraceService.class).sendFullEvent("CUN_BUNDLE_PRODUCTDETAIL",
                        "AddCart", null, "101",
                        exception);
                }

            });

            // Runs right after fetchCart returns, so the dialog is tied to the request handle the
            // call gave back.
            updateProgress(param);
        } else {
            closeProgress();
        }
    }

    public void closeProgress() {
        if (progress != null) {
            UIHelper.closeProgressDialog(progress);
            progress = null;
        }
    }

    /**
     * A null handle only closes the dialog. If a dialog is already showing, it is kept and
     * cancelling it cancels this request. Otherwise a new dialog is shown for the request.
     */
    private void updateProgress(final BaseProxy.Param param) {
        if (param == null) {
            closeProgress();
            return;
        }
        if (progress != null && progress.isShowing()) {
            progress.setCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    param.cancel();
                }
            });
        } else {
            progress = UIHelper.showProgressDialog(this, param);
        }
    }
}
