/*
 * Bridges a remote payment binder to local payment calls. createServiceBinder hands out an
 * AlixPayServiceStub that holds the adapter only weakly, so each binder method forwards to the
 * adapter while it is reachable and otherwise returns an empty string, false or nothing. Payment
 * paths turn their input into a key="value" order string joined by & and pass it to PayEntry.pay,
 * whose result is returned. Registering a callback wraps it and stores the wrapper in the
 * CallbackManager singleton and, when one exists, in the MspInitAssistService instance; removal
 * clears both.
 */
package com.alipay.android.app;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alipay.android.app.pay.IAlixPayCallback;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;

import unnamed.PayEntry;
import unnamed.CallbackManager;
import unnamed.GlobalConfig;
import unnamed.ResultBuilder;
import unnamed.TradeInfoHolder;
import unnamed.ChannelInfoManager;

/**
 * 支付服务入口
 *
 */
public class WallServiceAdapter implements IServiceAdapter {

    /**
     * Trade number from the latest encodeTradeInfo call, also stored in TradeInfoHolder.
     */
    private String tradeNo;

    public class AliPayServiceStub {
    }

    /**
     * Binder stub given to remote callers; every method checks the weak reference before
     * delegating to the adapter.
     */
    public class AlixPayServiceStub extends IAlixPay.Stub {

        /**
         * Held weakly so the binder does not keep the adapter alive; get() returns null once the
         * adapter is collected, hence the checks below.
         */
        private WeakReference<IServiceAdapter> adapterRef;

        public AlixPayServiceStub(IServiceAdapter wallServiceAdapter) {
            adapterRef = new WeakReference<IServiceAdapter>(wallServiceAdapter);
        }

        @Override
        public String Pay(String orderInfo) {
            // Pay goes straight to encodeOrder, so orderInfo must already be a complete order
            // string.
            return adapterRef.get() != null ? adapterRef.get().encodeOrder(orderInfo) : "";
        }

        @Override
        public String test() {
            return adapterRef.get() != null ? adapterRef.get().checkStatus() : "";
        }

        @Override
        public void registerCallback(IRemoteServiceCallback callback) {

            if (adapterRef.get() != null) {
                adapterRef.get().addCallback(callback);
            }

        }

        @Override
        public void unregisterCallback(IRemoteServiceCallback callback) {
            if (adapterRef.get() != null) {
                adapterRef.get().removeCallback(callback);
            }
        }

        @Override
        public String prePay(String orderInfo) {
            // Returns whatever preparePay yields, which in this adapter is always an empty string.
            return adapterRef.get() != null ? (adapterRef.get().preparePay(orderInfo)) : "";
        }

        @Override
        public void deployFastConnect() {
            if (adapterRef.get() != null) {
                adapterRef.get().warmUp();
            }
        }

        @Override
        public boolean manager(String mchId) {
            // The merchant id is extended by appendBizContext before it is paid.
            return adapterRef.get() != null ? adapterRef.get().appendBizContext(mchId) : false;
        }
    }

    @Override
    public String encodeTradeInfo(String tradeNo, String externToken, String partner) {
        // Each value is wrapped in double quotes, e.g. tradeNo T1, token X, partner P gives
        // trade_no="T1"&extern_token="X"&partner="P"&app_name="tb".
        final String pay = String.format(
                "trade_no=\"%s\"&extern_token=\"%s\"&partner=\"%s\"&app_name=\"tb\"", tradeNo,
                externToken, partner);
        // The trade number is stored locally and in the shared TradeInfoHolder before paying, so
        // it is already visible to other code when PayEntry.pay starts.
        this.tradeNo = tradeNo;
        TradeInfoHolder.getInstance().setTradeNo(tradeNo);
        return PayEntry.pay(pay);
    }

    @Override
    public String checkStatus() {
        return "OK";
    }

    @Override
    public void addCallback(IRemoteServiceCallback callback) {
        // A null callback is ignored and leaves any earlier registration in place.
        if (callback != null) {
            // The wrapper forwards startActivity to the remote callback, adapting it to the
            // IRemoteCallback type the managers store.
            IRemoteCallback callback2 = new IRemoteCallback() {

                @Override
                public void startActivity(String url, String query, int reqCode, Bundle extraData) throws RemoteException {
                    callback.startActivity(url, query, reqCode, extraData);
                }
            };
            CallbackManager.getInstance().setRemoteCallback(callback2);
            MspInitAssistService initAssistService = MspInitAssistService.getInstance();
            // getInstance can return null, so the assist service is only updated when it exists.
            if (initAssistService != null) {
                initAssistService.setRemoteCallback(callback2);
            }
        }
    }

    @Override
    public void removeCallback(IRemoteServiceCallback callback) {
        // The argument is not consulted: whatever callback is currently registered is cleared.
        CallbackManager.getInstance().clearRemoteCallback();
        MspInitAssistService initAssistService = MspInitAssistService.getInstance();
        if (initAssistService != null) {
            initAssistService.clearRemoteCallback();
        }
    }

    @Override
    public void warmUp() {

    }

    @Override
    public String encodeOrder(String out_trade_no) {
        // Passes the string unchanged to PayEntry.pay and returns its result.
        return PayEntry.pay(out_trade_no);
    }

    @Override
    public String preparePay(String orderInfo) {
        return "";
    }

    @Override
    public boolean appendBizContext(String merchantId) {
        // Null or empty ids are passed on unchanged; otherwise a bizcontext parameter is appended,
        // e.g. M1 becomes M1&bizcontext="{"biz_type":"payment_setting"}".
        String bizContext = !TextUtils.isEmpty(merchantId) ?
                (merchantId + "&bizcontext=\"{\"biz_type\":\"payment_setting\"}\"") :
                merchantId;
        PayEntry.pay(bizContext);
        // The pay result is discarded, so true is returned whatever PayEntry.pay does.
        return true;
    }

    @Override
    public String parseSignUrl(String signUrl) {
        String result;
        try {
            // Part 0 is the address tested against the host rule and part 1 the query; a URL
            // without '?' makes split[1] throw, which the catch turns into the error result.
            String[] split = signUrl.split("\\?");
            if (isAllowedHost(split[0])) {
                String[] params = split[1].split("&");
                result = encodeOrder(extractParams(split[0], params));
            } else {
                // Rejected hosts throw so they share the catch's error path.
                throw new MalformedURLException();
            }
        } catch (Exception e) {
            // Any failure, including a null signUrl, yields ResultBuilder's error result instead
            // of propagating.
            result = ResultBuilder.buildErrorResult();
        }
        return result;
    }

    private String extractParams(String scheme, String[] params) {

        String result;
        // Addresses containing alipay get a rebuilt token order; all others, so those with taobao
        // but not alipay, pass the raw signStr value through.
        if (scheme.contains("alipay")) {
            result = buildTokenParams(params);
        } else {
            result = extractSignStr(params);
        }

        return result;
    }

    private String extractSignStr(String[] params) {
        // The first parameter containing signStr wins; when none does, null is returned and
        // encodeOrder receives null.
        for (String param : params) {
            if (param.contains("signStr")) {
                // Takes everything after signStr=, e.g. signStr=abc gives abc.
                return param.substring(param.indexOf("signStr=") + "signStr=".length());
            }
        }
        return null;
    }

    private String buildTokenParams(String[] params) {
        String sid = null, appevn = null, trade_no = null, payPhaseId = null;
        // Keys are tested with contains in this order, so a parameter is assigned to the first key
        // it contains; one containing both sid and trade_no counts as sid.
        for (String param : params) {
            if (param.contains("sid")) {
                sid = param.substring(param.indexOf("sid=") + "sid=".length());
            } else if (param.contains("trade_no")) {
                trade_no = param.substring(param.indexOf("trade_no=") + "trade_no=".length());
            } else if (param.contains("appevn")) {
                appevn = param.substring(param.indexOf("appevn=") + "appevn=".length());
            } else if (param.contains("payPhaseId")) {
                payPhaseId = param.substring(param.indexOf("payPhaseId=") + "payPhaseId=".length());
            }
        }

        // A missing sid or trade_no appears as the text null inside the quotes; partner and app
        // name are fixed.
        String order = "extern_token=\"" + sid + "\"&trade_no=\"" + trade_no
                + "\"&app_name=\"tb\"&partner=\"TAOBAO_PARTNER_ORDER\"";
        // Optional keys are appended only when found and non-empty.
        if (!TextUtils.isEmpty(appevn)) {
            order += "&appevn=\"" + appevn + "\"";
        }
        if (!TextUtils.isEmpty(payPhaseId)) {
            order += "&payPhaseId=\"" + payPhaseId + "\"";
        }
        return order;
    }

    private boolean isAllowedHost(String url) {
        // A substring test on the text before '?'; either word may appear anywhere in it, scheme
        // included.
        return url.contains("alipay") || url.contains("taobao");
    }

    @Override
    public boolean hasChannelInfo() {
        // True when the channel manager holds a non-empty channel string.
        return !TextUtils.isEmpty(ChannelInfoManager.getInstance().getChannelInfo());
    }

    @Override
    public void addPayCallback(IAlixPayCallback callback) {

        if (callback != null) {
            IAlipayCallback callback2 = new IAlipayCallback() {

                @Override
                public void startActivity(String url, String query, int reqCode, Bundle extraData) throws RemoteException {
                    callback.startActivity(url, query, reqCode, extraData);
                }
            };
            CallbackManager.getInstance().setAlipayCallback(callback2);
            MspInitAssistService initAssistService = MspInitAssistService.getInstance();
            if (initAssistService != null) {
                initAssistService.setAlipayCallback(callback2);
            }
        }
    }

    @Override
    public void removePayCallback(IAlixPayCallback callback) {
        CallbackManager.getInstance().clearAlipayCallback();
        MspInitAssistService initAssistService = MspInitAssistService.getInstance();
        if (initAssistService != null) {
            initAssistService.clearAlipayCallback();
        }
    }

    @Override
    public String getChannelInfo() {

        // Channel info is exposed only when the global channel type is AliChannelInfo; otherwise
        // null.
        return "AliChannelInfo".equals(GlobalConfig.channelType) ? ChannelInfoManager.getInstance().getChannelInfo() : null;
    }

    @Override
    public IBinder getDefaultBinder() {

        return null;
    }

    @Override
    public IBinder createServiceBinder() {
        // Each call creates a new stub bound to this adapter.
        return new AlixPayServiceStub(this);
    }

    @Override
    public IBinder getAssistBinder() {
        // Uses getBoundInstance rather than getInstance, and returns null when no such instance
        // exists.
        MspInitAssistService initAssistService = MspInitAssistService.getBoundInstance();
        return initAssistService != null ? initAssistService.getBinder(this) : null;
    }
}
