/*
 * Keeps a process-wide cache of like, comment and visitor counts per rate id and keeps listeners
 * in step through local broadcasts. open and close are counted: the first open stores the
 * application context and registers a receiver for the interact action, and the last close clears
 * the cache and unregisters it. query and like send requests through RateSDK, and their listeners
 * write results into the cache and rebroadcast them. The receiver listens for the same action that
 * sendBroadCast posts, so counts from this engine or any other sender of that action land in one
 * map.
 */
package com.taobao.tao.rate.kit.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.taobao.tao.rate.data.component.ShareInfo;
import com.taobao.tao.rate.kit.broadcast.RateOpAPI;
import com.taobao.tao.rate.net.IBusinessListener;
import com.taobao.tao.rate.net.mtop.interact.InteractInfo;
import com.taobao.tao.rate.sdk.engine.RateSDK;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 用于驱动互动相关的操作封装
 */
public class InteractEngine {

    /**
     * Number of open calls not yet matched by close; query and like throw while it is zero.
     */
    private int mOpenCount = 0;
    /**
     * Application context, set on the first open and cleared on the last close; sendBroadCast
     * posts nothing while it is null.
     */
    private Context mContext;

    private BroadcastReceiver mInteractBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras fall back to false and 0, and an intent without a rate id is dropped
            // rather than cached.
            if(intent != null && !TextUtils.isEmpty(intent.getAction())) {
                try {
                    InteractInfo interactInfo = new InteractInfo();
                    interactInfo.isLike = intent.getBooleanExtra(RateOpAPI.RATE_INTERACT_ISLIKE_NAME, false);
                    interactInfo.likeNum = intent.getLongExtra(RateOpAPI.RATE_INTERACT_LIKE_COUNT_NAME, 0);
                    interactInfo.visitorNum = intent.getLongExtra(RateOpAPI.RATE_INTERACT_VISITOR_COUNT_NAME, 0);
                    interactInfo.commentNum = intent.getLongExtra(RateOpAPI.RATE_INTERACT_COMMENT_COUNT_NAME, 0);
                    interactInfo.rateId = intent.getStringExtra(RateOpAPI.RATE_ID_NAME);
                    if(interactInfo.rateId != null) {
                        mInteractInfoMap.put(interactInfo.rateId, interactInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Cache keyed by rate id; a later entry for the same id replaces the earlier one.
     */
    private HashMap<String, InteractInfo> mInteractInfoMap = new HashMap<String, InteractInfo>();

    /**
     * Returns null for an empty id or for one not yet cached by a query, like or broadcast.
     */
    public InteractInfo getInteractInfo(String rateId) {
        InteractInfo interactInfo = null;
        if(!TextUtils.isEmpty(rateId)) {
            interactInfo = mInteractInfoMap.get(rateId);
        }
        return interactInfo;
    }

    /**
     * Puts the counts into the same extras the receiver reads, so a receiver of the same action
     * rebuilds an equal InteractInfo.
     */
    public void sendBroadCast(String action, InteractInfo interactInfo) {
        if(interactInfo != null) {
            if(mContext != null) {
                Intent intent = new Intent (action);
                intent.putExtra(RateOpAPI.RATE_ID_NAME, interactInfo.rateId);
                intent.putExtra(RateOpAPI.RATE_INTERACT_ISLIKE_NAME, interactInfo.isLike);
                intent.putExtra(RateOpAPI.RATE_INTERACT_LIKE_COUNT_NAME, interactInfo.likeNum);
                intent.putExtra(RateOpAPI.RATE_INTERACT_COMMENT_COUNT_NAME, interactInfo.commentNum);
                intent.putExtra(RateOpAPI.RATE_INTERACT_VISITOR_COUNT_NAME, interactInfo.visitorNum);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }
        }
    }

    public static InteractEngine getInstance() {
        return SingletonHolder.instance;
    }

    public static void open(Context context) {
        getInstance().init(context);
    }

    private void init(Context context) {
        // Only the first open registers the receiver, so nested open calls do not register it
        // twice.
        if(mOpenCount == 0) {
            mContext = context.getApplicationContext();
            LocalBroadcastManager.getInstance(context).registerReceiver(mInteractBroadcastReceiver, new IntentFilter(RateOpAPI.RATE_INTERACT_ACTION_NAME));
        }
        mOpenCount ++;
    }

    public static void close() {
        getInstance().onDestroy();
    }

    /**
     * Only the close that brings the count back to zero drops cached counts and stops listening.
     */
    private void onDestroy() {
        mOpenCount --;
        if(mOpenCount == 0) {
            mInteractInfoMap.clear();
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mInteractBroadcastReceiver);
            mContext = null;
        }
    }

    public void query(List<String> rateIdList) {
        if(mOpenCount == 0) {
            throw new RuntimeException("call open() before query()");
        }
        RateSDK.getInstance().queryInteractData(rateIdList, mQueryListener);
    }

    private IBusinessListener<List<InteractInfo>> mQueryListener = new IBusinessListener<List<InteractInfo>>() {

        public void handleQueryResult(List<InteractInfo> dataList) {

            // Each non-null item is cached and then broadcast, one broadcast per rate id.
            for(InteractInfo info : dataList) {
                if(info != null) {
                    mInteractInfoMap.put(info.rateId, info);
                    sendBroadCast(RateOpAPI.RATE_INTERACT_ACTION_NAME, info);
                }
            }
        }

        @Override
        public void onSuccess(List<InteractInfo> result) {
            handleQueryResult(result);
        }

        @Override
        public void onError(ErrorType errorType, String code, String message) {
            RateUtils.showToast(mContext, message);
        }
    };

    public void like(String rateId, String sellerId, ShareInfo shareInfo) {
        if(mOpenCount == 0) {
            throw new RuntimeException("call open() before addLike()");
        }
        RateSDK.getInstance().like(rateId, sellerId, shareInfo, mLikeListener);
    }

    private IBusinessListener<InteractInfo> mLikeListener = new IBusinessListener<InteractInfo>() {

        // The result only supplies the new like state; the count is adjusted locally by one, e.g.
        // a cached likeNum of 5 becomes 6 on like and 4 on unlike.
        public void handleLikeResult(InteractInfo data) {
            if(data != null) {
                InteractInfo interactInfo = mInteractInfoMap.get(data.rateId);
                if(interactInfo != null) {
                    interactInfo.isLike = data.isLike;
                    if (interactInfo.isLike) {
                        interactInfo.likeNum++;
                        RateUtils.showToast(mContext, "点赞成功");
                    } else {
                        interactInfo.likeNum--;
                        RateUtils.showToast(mContext, "取消点赞成功");
                    }
                    sendBroadCast(RateOpAPI.RATE_INTERACT_ACTION_NAME, interactInfo);
                } else if (mOpenCount > 0) {
                    RateUtils.showToast(mContext, "查询无返回，请稍候再试");
                    query(Arrays.asList(data.rateId));
                }
            }
        }

        @Override
        public void onSuccess(InteractInfo result) {
            handleLikeResult(result);
        }

        @Override
        public void onError(ErrorType errorType, String code, String message) {
            RateUtils.showToast(mContext, message);
        }
    };

    public void onCommentSend(String rateId) {
        InteractInfo interactInfo = getInteractInfo(rateId);
        if(interactInfo != null) {
            interactInfo.commentNum ++;
            sendBroadCast(RateOpAPI.RATE_INTERACT_ACTION_NAME, interactInfo);
        }
    }

    public void onCommentDelete(String rateId) {
        InteractInfo interactInfo = getInteractInfo(rateId);
        if(interactInfo != null) {
            // Clamped at zero, so a delete at a count of 0 still broadcasts 0.
            interactInfo.commentNum --;
            if(interactInfo.commentNum < 0) {
                interactInfo.commentNum = 0;
            }
            sendBroadCast(RateOpAPI.RATE_INTERACT_ACTION_NAME, interactInfo);
        }
    }

    /**
     * Returns null for a negative count, or for zero unless showZero is set. Counts above 10000
     * are shown in units of 万 with one truncated digit: 12345 gives wan 1 and qian 2, so "1.2万",
     * while exactly 10000 stays "10000". A non-empty format then wraps the text, with it as the
     * format's one argument.
     */
    public static String getTextString(long count, String format, boolean showZero) {
        String result = null;
        if(count >= 0 && (showZero || count != 0)) {
            if(count > 10000) {
                long wan = count / 10000;
                long qian = (count % 10000) / 1000;
                result = String.format("%d.%d万", wan, qian);
            } else {
                result = String.valueOf(count);
            }
            if(!TextUtils.isEmpty(format)) {
                result = String.format(format, result);
            }
        }
        return result;
    }

    /**
     * Holder class, so the instance is created when getInstance first touches it, under JVM class
     * initialization.
     */
    static class SingletonHolder {
        private static InteractEngine instance = new InteractEngine();
    }
}
