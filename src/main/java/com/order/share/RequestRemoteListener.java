package com.order.share;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.order.common.helper.ResponseHelper;
import com.taobao.tao.Globals;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Hears one order request: its start, its answer, or its failure; the last argument tells the
 * caller's own request code. A system failure shows its tip unless the listener handles it.
 */
public abstract class RequestRemoteListener {

    public void onStart() {
    }

    public abstract void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context, int callbackCode);

    public abstract void onError(int requestType, MtopResponse response, Object context, int callbackCode);

    public void onSystemError(int requestType, MtopResponse response, Object context, Activity activity, int callbackCode) {
        if (activity != null) {
            ResponseHelper.showSystemErrorToast(response, activity);
        } else {
            onErrorShowToast(response);
        }
    }

    /**
     * The text that tells the user what went wrong.
     */
    protected String getToastTips(MtopResponse response) {
        return ResponseHelper.getNormalErrorTips(response);
    }

    protected void onErrorShowToast(MtopResponse response) {
        String tips = getToastTips(response);
        if (!TextUtils.isEmpty(tips)) {
            Toast.makeText(Globals.getApplication(), tips, Toast.LENGTH_SHORT).show();
        }
    }
}
