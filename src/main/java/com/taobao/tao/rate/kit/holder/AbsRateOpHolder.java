/*
 * Drives the like and comment controls of a rate. Binding a RATE_OP cell takes the share info,
 * user, item id and the InteractEngine's cached counters for the rate, and hands them to the
 * subclass through updateInteractInfo. When nothing is cached, an empty record holding only the
 * rate id is used instead. The constructor registers a local broadcast receiver that rewrites
 * those counters when a broadcast for the same rate id arrives, so onDestroy must run to
 * unregister it. onLike and onComment track the tap and then forward to InteractEngine or the
 * context.
 */
package com.taobao.tao.rate.kit.holder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.ShareInfo;
import com.taobao.tao.rate.kit.broadcast.RateOpAPI;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.engine.InteractEngine;
import com.taobao.tao.rate.kit.engine.RateKit;
import com.taobao.tao.rate.net.mtop.interact.InteractInfo;

public abstract class AbsRateOpHolder extends RateHolder<RateCell> {
    protected String mAuctionId;
    protected String mUserId;
    /**
     * Broadcasts for other rates, or ones that arrive before any bind, are dropped. Missing extras
     * read as false and 0.
     */
    BroadcastReceiver mInteractBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || (intent == null || TextUtils.isEmpty(intent.getAction()))) {
                return;
            }

            try {
                if (mInteractInfo == null) {
                    return;
                }

                String rateId = intent.getStringExtra(RateOpAPI.RATE_ID_NAME);
                if(rateId == null || !rateId.equals(mInteractInfo.rateId)){//过滤ID 相同时才更新
                    return;
                }
                mInteractInfo.isLike = intent.getBooleanExtra(RateOpAPI.RATE_INTERACT_ISLIKE_NAME, false);
                mInteractInfo.likeNum = intent.getLongExtra(RateOpAPI.RATE_INTERACT_LIKE_COUNT_NAME, 0);
                mInteractInfo.visitorNum = intent.getLongExtra(RateOpAPI.RATE_INTERACT_VISITOR_COUNT_NAME, 0);
                mInteractInfo.commentNum = intent.getLongExtra(RateOpAPI.RATE_INTERACT_COMMENT_COUNT_NAME, 0);
                updateInteractInfo(mInteractInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    };
    public LocalBroadcastManager mBroadcastManager;
    private InteractInfo mInteractInfo;
    private ShareInfo mShareInfo;

    public AbsRateOpHolder(IRateContext context) {
        super(context);

        // The receiver stays registered for the holder's whole life; onDestroy is the only place
        // it is unregistered.
        mBroadcastManager = LocalBroadcastManager.getInstance(getAppContext());
        mBroadcastManager.registerReceiver(mInteractBroadcastReceiver,
                new IntentFilter(RateOpAPI.RATE_INTERACT_ACTION_NAME));
    }

    public void onComment() {
        //RateKit埋点 回复
        RateKit.getInstance().onButtonClick("Reply", "item_id=" + mAuctionId);

        if (mInteractInfo != null) {
            // Without share info, the comment call gets a null URL and a null cover.
            if (mShareInfo == null) {
                getRateContext().onComment(mInteractInfo.rateId, null, null);
            } else {
                getRateContext().onComment(mInteractInfo.rateId, mShareInfo.shareUrl, mShareInfo.shareCover);
            }
        }
    }

    public void onLike() {
        //RateKit埋点 点赞
        RateKit.getInstance().onButtonClick("Like", "item_id=" + mAuctionId);

        if (mInteractInfo != null) {
            // Liking needs a bound rate, but the share info passed along may be null.
            InteractEngine.getInstance().like(mInteractInfo.rateId, mUserId, mShareInfo);
        }
    }

    protected abstract void updateInteractInfo(InteractInfo interactInfo);

    public String getRateId() {
        return mInteractInfo == null ? null : mInteractInfo.rateId;
    }

    @Override
    protected boolean bindDataInternal(RateCell cell) {
        boolean result = false;

        // Cells of another type, or without info, leave every field untouched and return false.
        if (cell != null && cell.getType() == CellType.RATE_OP && cell.info != null) {
            mShareInfo = cell.info.share;
            mUserId = cell.info.userMark;
            // userMark is preferred, and userId is used only when userMark is null or empty.
            if (TextUtils.isEmpty(mUserId)) {
                mUserId = cell.info.userId;
            }
            mAuctionId = cell.info.auctionId;

            mInteractInfo = InteractEngine.getInstance().getInteractInfo(cell.info.rateId);
            // With nothing cached, a fresh InteractInfo holding only the rate id is created, so
            // the subclass sees its default counters.
            if (mInteractInfo == null) {
                mInteractInfo = new InteractInfo();
                mInteractInfo.rateId = cell.info.rateId;
            }
            updateInteractInfo(mInteractInfo);
            result = true;
        }

        return result;
    }

    @Override
    public void onDestroy() {
        mBroadcastManager.unregisterReceiver(mInteractBroadcastReceiver);
    }
}
