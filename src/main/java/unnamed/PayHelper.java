/*
 * Starts order payment from DoPayData. When the server sends a reason, pay first shows it in a
 * confirm dialog whose positive button continues into startPay. startPay refreshes the order list
 * and detail, then opens either the in-app pay web page or the Alipay service. bindAlipayFromJson
 * handles the no-Alipay-account error.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.order.pojo.orderlist.dopay.DoPayData;
import com.taobao.cun.bundle.alipay.AlipayProxy;
import com.taobao.cun.bundle.order.pay.PayWebViewActivity;
import com.taobao.cun.config.AppConfig;

import org.json.JSONObject;

public class PayHelper {
    public static void pay(Activity activity, DoPayData doPayData) {
        if (activity == null || doPayData == null)
            return;
        if (!TextUtils.isEmpty(doPayData.reason)) {
            showReasonDialog(activity, doPayData, doPayData.reason);
        } else {
            startPay(activity, doPayData);
        }

    }



    private static void showReasonDialog(Activity activity, DoPayData doPayData, String reason) {
        DialogFactory.buildDialog(null, reason, "取消", activity)
                .setPositiveButton("确定", new PayDialogClickListener(activity, doPayData))
                .create().show();
    }


    static void startPay(Activity act, DoPayData doPayData) {

        // Returns silently unless canPay parses as true and both alipayUrl and signStr are
        // non-empty. In that case no refresh broadcast is sent.
        if (!Boolean.parseBoolean(doPayData.canPay) || TextUtils.isEmpty(doPayData.alipayUrl) || TextUtils.isEmpty(doPayData.signStr))
            return;

        // Refreshes are broadcast before payment launches; the list refresh is not marked
        // immediate.
        BroadcastHelper.refreshOrderList(act);
        BroadcastHelper.sendDetailRefresh(act);

        String payUrl = doPayData.alipayUrl;
        BuyDetailState buyDetailState = new BuyDetailState();
        // payType "2" pays in PayWebViewActivity, adding the payer login id, card number and a
        // source tag when BuyDetailState has payer info. Every other type goes through the Alipay
        // service with signStr and a callback that ignores the result.
        if ("2".equals(doPayData.payType)) {
            if (buyDetailState.hasPayerInfo()) {
                payUrl = payUrl + "&payer_login_id=" + buyDetailState.getPayerLoginId() + "&payer_card_no=" + buyDetailState.getPayerCardNo() + "&source=rural_tao";
            }
            if (AppConfig.isDaily()) {
                if ("1".equals(doPayData.payType)) {
                    payUrl = doPayData.alipayUrl.replace("maliprod.alipay.com", "mobileclientgw.stable.alipay.net");
                } else if (!"2".equals(doPayData.payType)) {
                    payUrl = doPayData.alipayUrl.replace("maliprod.alipay.net", "mobileclientgw.stable.alipay.net");
                }
            }
            Intent intent = new Intent(act.getApplication(), PayWebViewActivity.class);
            intent.putExtra("url", payUrl);
            intent.putExtra("title", act.getResources().getString(AppResources5.StringIds.order_payment_title));
            act.startActivity(intent);
        } else {//alipay
            MessageCenterBundle.getInstance().getService(AlipayProxy.class).pay2(act, doPayData.signStr, new NoOpPayCallback());
        }
    }


    public static void bindAlipayFromJson(JSONObject json) {
        if (json != null) {
            bindAlipay(json.optString("signStr"));
        }
    }

    /**
     * Any Throwable from the binding call is swallowed, and only the length of the sign string is
     * logged.
     */
    private static void bindAlipay(String str) {
        try {
            if (str != null) {
                MessageCenterBundle.getInstance().getService().bindAlipay("order", str);
                // the sign string itself is not written to the log
                LogUtils2.debug("bindAlipay signStr", "length=" + str.length());
            }
        } catch (Throwable exp) {
        }
    }
}
