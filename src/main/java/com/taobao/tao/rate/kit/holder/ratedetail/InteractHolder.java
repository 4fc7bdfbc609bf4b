/*
 * Shows a rate's visitor, like and comment counts for an INTERACT cell, and keeps them current
 * through local broadcasts. The constructor registers a receiver that is removed only in
 * onDestroy. bindData records the rate id, shows the counts InteractEngine already holds for it
 * and asks the engine to query that id. Broadcasts whose rate id matches the bound one then
 * rewrite the counts through setInteractInfo.
 */
package com.taobao.tao.rate.kit.holder.ratedetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.broadcast.RateOpAPI;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.engine.InteractEngine;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.net.mtop.interact.InteractInfo;

import java.util.ArrayList;
import java.util.List;

public class InteractHolder extends RateHolder<RateCell> {

    /**
     * Each of these three formats takes one %s argument, the count text that
     * InteractEngine.getTextString produces.
     */
    private static final String RATE_VISITOR_COUNT_FORMAT_STRING = "%s人看过";
    private static final String RATE_LIKE_COUNT_FORMAT_STRING = "赞：%s";
    private static final String RATE_COMMENT_COUNT_FORMAT_STRING = "评论：%s";
    private TextView mVisitorCountTextView;
    private TextView mLikeCountTextView;
    private TextView mCommentCountTextView;
    private LocalBroadcastManager mBroadcastManager;
    /**
     * The id of the rate currently bound. Incoming broadcasts are filtered against it.
     */
    private String mRateId;

    public InteractHolder(IRateContext rateContext) {
        super(rateContext);
        mBroadcastManager = LocalBroadcastManager.getInstance(getAppContext());
        // Registered for the holder's whole life, before any view exists, and paired with the
        // unregister in onDestroy.
        mBroadcastManager.registerReceiver(mInteractBroadcastReceiver, new IntentFilter(RateOpAPI.RATE_INTERACT_ACTION_NAME));
    }

    BroadcastReceiver mInteractBroadcastReceiver = new BroadcastReceiver() {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                try {
                    InteractInfo info = new InteractInfo();
                    // Missing extras fall back to false or 0, so a partial broadcast shows zero
                    // counts instead of being dropped.
                    info.isLike = intent.getBooleanExtra(RateOpAPI.RATE_INTERACT_ISLIKE_NAME, false);
                    info.likeNum = intent.getLongExtra(RateOpAPI.RATE_INTERACT_LIKE_COUNT_NAME, 0);
                    info.visitorNum = intent.getLongExtra(RateOpAPI.RATE_INTERACT_VISITOR_COUNT_NAME, 0);
                    info.commentNum = intent.getLongExtra(RateOpAPI.RATE_INTERACT_COMMENT_COUNT_NAME, 0);
                    info.rateId = intent.getStringExtra(RateOpAPI.RATE_ID_NAME);
                    // Broadcasts about other rates are ignored, so many holders can listen to the
                    // same action.
                    if (info.rateId.equals(mRateId)) {
                        setInteractInfo(info);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected ViewGroup makeViewInternal(ViewGroup parent) {
        ViewGroup root = (ViewGroup) inflate(R.layout.rate_ratedetail_interact, parent, false);
        mVisitorCountTextView = (TextView) root.findViewById(R.id.tv_rate_visitor_count);
        mLikeCountTextView = (TextView) root.findViewById(R.id.tv_rate_like_count);
        mCommentCountTextView = (TextView) root.findViewById(R.id.tv_rate_comment_count);
        return root;
    }

    @Override
    protected boolean bindDataInternal(RateCell viewData) {
        boolean binded = false;
        // A cell without info, or with an empty rate id, binds as failed and keeps the previous
        // mRateId.
        if (viewData.getType() == CellType.INTERACT && viewData.info != null) {
            mRateId = viewData.info.rateId;
            if (!TextUtils.isEmpty(mRateId)) {
                List<String> idList = new ArrayList<String>();
                idList.add(mRateId);
                // Counts already held for this id are shown at once, before the new query is sent.
                setInteractInfo(InteractEngine.getInstance().getInteractInfo(mRateId));
                // The query takes a list, so the single id is wrapped in a one-element list.
                InteractEngine.getInstance().query(idList);
                binded = true;
            }
        }
        return binded;
    }
    
    private void setInteractInfo(InteractInfo info) {
        // Null info, for example when the engine has nothing for the id yet, leaves all three
        // views unchanged.
        if (info != null) {
            setTextOrHide(mVisitorCountTextView, InteractEngine.getTextString(info.visitorNum, RATE_VISITOR_COUNT_FORMAT_STRING, true));
            setTextOrHide(mCommentCountTextView, InteractEngine.getTextString(info.commentNum, RATE_COMMENT_COUNT_FORMAT_STRING, true));
            setTextOrHide(mLikeCountTextView, InteractEngine.getTextString(info.likeNum, RATE_LIKE_COUNT_FORMAT_STRING, true));
        }
    }

    @Override
    public void onDestroy() {
        // Must run once per holder, or the receiver stays registered with the application-wide
        // manager.
        mBroadcastManager.unregisterReceiver(mInteractBroadcastReceiver);
    }

}
