/*
 * Runs anonymize and remove requests for a rate through RateSDK and reports progress with local
 * broadcasts. Each request is followed at once by a start broadcast. Its listener later sends the
 * matching anonymize or remove broadcast with the rate id on success, and an end broadcast on both
 * success and error, so listeners can pair start with end. open and close are counted like the
 * other engines, holding the application context only while the count is above zero.
 */
package com.taobao.tao.rate.kit.engine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.tao.rate.kit.broadcast.RateOpAPI;
import com.taobao.tao.rate.net.IBusinessListener;
import com.taobao.tao.rate.sdk.engine.RateSDK;

/**
 * 用于驱动对评价的删除和匿名操作
 */
public class RateOpEngine {

    private int mOpenCount;
    private Context mContext;

    /**
     * On success the result string is used as the rate id to broadcast.
     */
    private IBusinessListener<String> mAnnoyListener = new IBusinessListener<String>() {

        public void handleAnnoyResult(String rateId) {
            RateUtils.showToast(mContext, "匿名成功");
            sendBroadCast(RateOpAPI.RATE_ANNOY_ACTION_NAME, rateId);
            sendBroadCast(RateOpAPI.RATE_OP_END_ACTION_NAME, null);
        }

        @Override
        public void onSuccess(String result) {
            handleAnnoyResult(result);
        }

        @Override
        public void onError(ErrorType errorType, String code, String message) {
            RateUtils.showToast(mContext, message);
            sendBroadCast(RateOpAPI.RATE_OP_END_ACTION_NAME, null);
        }
    };

    /**
     * Mirrors mAnnoyListener but broadcasts the remove action; on error the end broadcast is sent
     * before the toast.
     */
    private IBusinessListener<String> mRemoveListener = new IBusinessListener<String>() {

        public void handleRemoveResult(String rateId) {
            RateUtils.showToast(mContext, "删除成功");
            sendBroadCast(RateOpAPI.RATE_REMOVE_ACTION_NAME, rateId);
            sendBroadCast(RateOpAPI.RATE_OP_END_ACTION_NAME, null);
        }

        @Override
        public void onSuccess(String result) {
            handleRemoveResult(result);
        }

        @Override
        public void onError(ErrorType errorType, String code, String message) {
            sendBroadCast(RateOpAPI.RATE_OP_END_ACTION_NAME, null);
            RateUtils.showToast(mContext, message);
        }
    };

    /**
     * With no context, before the first open or after the last close, nothing is sent; a null
     * rateId leaves the id extra out.
     */
    public void sendBroadCast(String action, String rateId) {
        if(mContext != null) {
            Intent intent = new Intent(action);
            if(rateId != null) {
                intent.putExtra(RateOpAPI.RATE_ID_NAME, rateId);
            }
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
    }

    public static RateOpEngine getInstance() {
        return SingletonHolder.instance;
    }

    public static void open(Context context) {
        getInstance().init(context);
    }

    private void init(Context context) {
        // Only the first open stores the context; later opens just raise the count.
        if(mOpenCount == 0) {
            mContext = context.getApplicationContext();
        }
        mOpenCount ++;
    }

    public static void close() {
        getInstance().onDestroy();
    }

    private void onDestroy() {
        mOpenCount --;
        if(mOpenCount == 0) {
            mContext = null;
        }
    }

    /**
     * Throws while not open; otherwise hands the request to RateSDK with mAnnoyListener and then
     * signals start.
     */
    public void annoyRate(String rateId, String sellerId) {
        if(mOpenCount == 0) {
            throw new RuntimeException("call open() before annoyRate()");
        }
        RateSDK.getInstance().anonyRate(rateId, sellerId, mAnnoyListener);
        sendBroadCast(RateOpAPI.RATE_OP_START_ACTION_NAME, null);
    }

    public void removeRate(String rateId, String sellerId) {
        if(mOpenCount == 0) {
            throw new RuntimeException("call open() before annoyRate()");
        }
        RateSDK.getInstance().removeRate(rateId, sellerId, mRemoveListener);
        sendBroadCast(RateOpAPI.RATE_OP_START_ACTION_NAME, null);
    }

    static class SingletonHolder {
        private static RateOpEngine instance = new RateOpEngine();
    }
}
