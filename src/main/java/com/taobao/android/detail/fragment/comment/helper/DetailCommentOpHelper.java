/*
 * Keeps like, comment and view counts for review entries in one process-wide cache keyed by rate
 * id, and spreads changes through local broadcasts. queryInteract and likeComment start remote
 * calls through business objects that are created on first use and report back to this helper
 * through onQueryResult and onLikeResult. A query result replaces the cache entries and each entry
 * is broadcast. A like result adjusts the cached counts and is broadcast, or starts a fresh query
 * when the rate id is not cached. likeReceiver writes broadcast data back into the same cache, and
 * release clears the cache and unregisters both receivers when refCount reaches zero.
 */
package com.taobao.android.detail.fragment.comment.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.taobao.util.Globals;
import android.text.TextUtils;

import com.taobao.android.detail.model.comment.DetailCommentItem;
import com.taobao.android.detail.model.comment.InteractInfo;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 评论点赞助手
 *
 */
public class DetailCommentOpHelper implements DetailInteractLikeBusiness.LikeResultListener,
        DetailInteractQueryBusiness.QueryResultListener {

    /**
     * These extra keys and the action string are shared by broadcastInteract and likeReceiver;
     * both sides must use the same names for values to round-trip.
     */
    public static String isLikeKey = "Interact_IsLike";
    public static String likeNumKey = "Interact_Like";
    public static String commentNumKey = "Interact_Comment";
    public static String visitorNumKey = "Interact_Visitor";
    public static String interactAction = "tao.rate.interact_action";
    public static String rateIdKey = "RateId";

    private DetailInteractLikeBusiness likeBusiness;
    private DetailInteractQueryBusiness queryBusiness;
    private Context context;
    /**
     * release decrements this count and tears down state only when a decrement lands exactly on
     * zero.
     */
    private int refCount;
    /**
     * Holds the latest InteractInfo per rate id; a later query result or broadcast for the same id
     * replaces the earlier object.
     */
    private HashMap<String, InteractInfo> interactCache;

    private BroadcastReceiver likeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are ignored. Missing extras default to false and 0, and an
            // intent without a rate id is not cached.
            if (intent == null || TextUtils.isEmpty(intent.getAction()))
                return;
            try {
                final InteractInfo interactInfo = new InteractInfo();
                interactInfo.isLike = intent.getBooleanExtra(isLikeKey, false);
                interactInfo.likeNum = intent.getLongExtra(likeNumKey, 0);
                interactInfo.visitorNum = intent.getLongExtra(visitorNumKey, 0);
                interactInfo.commentNum = intent.getLongExtra(commentNumKey, 0);
                interactInfo.rateId = intent.getStringExtra(rateIdKey);
                if (interactInfo.rateId != null) {
                    interactCache.put(interactInfo.rateId, interactInfo);
                }
            } catch (Exception e) {
                LogUtils.error(e);
            }
        }

    };

    private BroadcastReceiver emptyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

        }

    };

    /**
     * With the holder idiom, INSTANCE is created when SingletonHolder is first touched, on the
     * first getInstance call, and class initialization yields one instance.
     */
    static class SingletonHolder {
        private static DetailCommentOpHelper INSTANCE = new DetailCommentOpHelper();
    }

    private DetailCommentOpHelper() {
        interactCache = new HashMap<String, InteractInfo>();
    }

    public static DetailCommentOpHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static void init(Context context) {
        getInstance().attach(context);
    }

    private void attach(Context context) {

    }

    public static void release() {
        getInstance().unregisterIfUnused();
    }

    private void unregisterIfUnused() {
        refCount--;
        if (refCount == 0) {
            interactCache.clear();
            LocalBroadcastManager.getInstance(context).unregisterReceiver(likeReceiver);
            Globals.getApplication().unregisterReceiver(emptyReceiver);
            context = null;
        }
    }

    /**
     * A null or empty list sends nothing; otherwise the same query business object is reused for
     * every call.
     */
    public void queryInteract(List<String> ids) {
        if (ids != null && !ids.isEmpty()) {
            if (queryBusiness == null) {
                queryBusiness = new DetailInteractQueryBusiness();
            }
            queryBusiness.queryInteract(ids, this);
        }
    }

    /**
     * Both ids must be non-empty; the share item is passed to the request unchanged.
     */
    public void likeComment(String itemId, String rateId, DetailCommentItem.CommentShareItem commentShareItem) {
        if (!TextUtils.isEmpty(rateId) && !TextUtils.isEmpty(itemId)) {
            if (likeBusiness == null) {
                likeBusiness = new DetailInteractLikeBusiness();
            }
            likeBusiness.sendLike(itemId, rateId, commentShareItem, this);
        }
    }

    @Override
    public void onQueryResult(List<InteractInfo> list) {
        // Each result overwrites the cache entry for its rate id and is broadcast on its own, so
        // listeners receive one intent per entry.
        if (list != null) {
            for (InteractInfo interactInfo : list) {
                interactCache.put(interactInfo.rateId, interactInfo);
                broadcastInteract(interactInfo);
            }
        }
    }

    @Override
    public void onLikeResult(InteractInfo info) {
        if (info != null) {
            // The cached entry is updated in place: isLike takes the server value and likeNum
            // moves by one in that direction. For example, a cached count of 12 becomes 13 after a
            // like and 11 after an unlike.
            final InteractInfo interactInfo = interactCache.get(info.rateId);
            if (interactInfo != null) {
                interactInfo.isLike = info.isLike;
                if (interactInfo.isLike) {
                    CommonUtils.showToast("点赞成功");
                    interactInfo.likeNum += 1;

                } else {
                    CommonUtils.showToast("取消点赞成功");
                    interactInfo.likeNum -= 1;
                }
                broadcastInteract(interactInfo);
            } else {
                // Without a cached entry there is no count to adjust, so a toast is shown and a
                // query for that single id is started; its answer comes back through
                // onQueryResult.
                CommonUtils.showToast("查询无返回，请稍候再试");
                queryInteract(Arrays.asList(info.rateId));
            }
        }
    }

    /**
     * Puts all five fields of the info as extras under the shared keys and sends them on
     * interactAction through the local broadcast manager.
     */
    private void broadcastInteract(InteractInfo info) {
        if (info != null) {
            Intent intent = new Intent(interactAction);
            intent.putExtra(isLikeKey, info.isLike);
            intent.putExtra(likeNumKey, info.likeNum);
            intent.putExtra(commentNumKey, info.commentNum);
            intent.putExtra(visitorNumKey, info.visitorNum);
            intent.putExtra(rateIdKey, info.rateId);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

}
