/*
 * Reads MTOP responses for the order screens. It maps the JSON "data" payload onto pay or
 * error-redirect objects and classifies failures such as a missing Alipay account. It also picks
 * the text for long error toasts: either the server's own message, or a fixed message chosen by
 * error category.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.order.pojo.orderlist.dopay.DoPayData;

import java.io.UnsupportedEncodingException;

import mtopsdk.mtop.domain.MtopResponse;

public class MtopResponseHelper {

    /**
     * Decodes the body as UTF-8, reads the "data" field as a JSON string and maps it onto
     * DoPayData. Returns null if the UTF-8 decode throws, so callers need a null check.
     */
    public static DoPayData parseDoPayData(MtopResponse mtopResponse) {
        DoPayData doPayData = null;
        try {
            JSONObject json = JSONObject.parseObject(new String(mtopResponse.getBytedata(), "utf-8"));
            String data = json.getString("data");
            doPayData = JSONObject.parseObject(data, DoPayData.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return doPayData;
    }


    /**
     * Follows the same steps as parseDoPayData but maps into MessageUrl, whose message and
     * targetUrl OrderPresenter.onSuccess inspects.
     */
    public static MessageUrl parseErrorData(MtopResponse mtopResponse)
    {
        MessageUrl messageUrl =null;
        try {
            JSONObject json= JSONObject.parseObject(new String(mtopResponse.getBytedata(),"utf-8"));
            String data = json.getString("data");
            messageUrl= JSONObject.parseObject(data, MessageUrl.class);
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return messageUrl;
    }
    /**
     * 显示错误信息（Toast提示）
     */
    public static void showErrorToast(MtopResponse mtopResponse) {

        String errorMsg = getErrorMessage(mtopResponse);
        DialogHelper.showLongToast(AppInitializer.getContext(), errorMsg);
    }

    /**
     * 显示错误信息
     */
    public static void showErrorMessage(MtopResponse mtopResponse) {
        String errorMsg = getFriendlyErrorMessage(mtopResponse);
        DialogHelper.showLongToast(AppInitializer.getContext(), errorMsg);
    }

    /**
     * 是否是由于没有支付宝用户导致失败
     */
    public static boolean isNoAlipayUser(MtopResponse mtopResponse) {
        return mtopResponse != null
                && !TextUtils.isEmpty(mtopResponse.getRetCode())
                && mtopResponse.getRetCode().equals("NoAlipayUserError");

    }

    /**
     * True only for a non-null response that ErrorPopupView.isErrorResponse accepts.
     */
    public static boolean isSessionInvalid(MtopResponse mtopResponse) {
        if (mtopResponse != null && ErrorPopupView.isErrorResponse(mtopResponse)) {
            return true;
        }
        return false;
    }

    private static String getErrorMessage(MtopResponse mtopResponse) {
        String errorMsg = null;

        if (mtopResponse != null && !TextUtils.isEmpty(mtopResponse.getRetMsg())) {
            errorMsg = mtopResponse.getRetMsg();
        } else {
            errorMsg = "操作失败，请稍后再试！";
        }

        return errorMsg;
    }



    public static String getFriendlyErrorMessage(MtopResponse mtopResponse) {
        String errorMsg = null;
        // The order of checks matters. A response flagged as both a system error and a network
        // error gets the overload text, because system errors are tested first. Null and
        // unclassified responses fall back to the generic retry text.
        if (mtopResponse == null) {
            errorMsg = "操作失败，请稍后再试！";
        } else if (mtopResponse.isSystemError()) {
            errorMsg = "哎哟喂，被挤爆啦，请稍后重试";
        } else if (mtopResponse.is41XResult()) {
            errorMsg = "哎哟喂，被挤爆啦，请稍后重试";
        } else if (mtopResponse.isApiLockedResult()) {
            errorMsg = "哎哟喂，被挤爆啦，请稍后重试";
        } else if (mtopResponse.isNetworkError()) {
            errorMsg = "加载失败，请检查您当前的网络环境!";
        } else {
            errorMsg = "操作失败，请稍后再试！";
        }

        return errorMsg;
    }
}
