/*
 * Binds the like, comment and visitor-count row under a review in the user's own list.
 * makeViewInternal inflates the row and sends clicks on the like and comment icons and their count
 * labels to this holder. updateInteractInfo redraws the like icon, the three counts and the
 * accessibility descriptions from an InteractInfo. onClick calls the inherited onLike or onComment
 * and sets a data-board tag when that is active.
 */
package com.taobao.tao.rate.kit.holder.myrate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.databoard.utils.DataBoardUtil;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.engine.InteractEngine;
import com.taobao.tao.rate.kit.holder.AbsRateOpHolder;
import com.taobao.tao.rate.net.mtop.interact.InteractInfo;
import com.taobao.tao.util.DataBoardConfig;

public class RateOpHolder extends AbsRateOpHolder implements View.OnClickListener {

    /**
     * Format for the visitor count; the %s receives the text that InteractEngine makes from the
     * number.
     */
    private static final String RATE_VISITOR_COUNT_FORMAT_STRING = "浏览%s次";
    private ImageView mDoLikeButton;
    private ImageView mDoCommentButton;
    private TextView mLikeCountTextView;
    private TextView mVisitorCountTextView;
    private TextView mCommentCountTextView;

    public RateOpHolder(IRateContext context) {
        super(context);
    }

    @Override
    protected ViewGroup makeViewInternal(ViewGroup parent) {

        ViewGroup cellView = (ViewGroup)inflate(R.layout.rate_myrate_rate_op,parent,false);

        mVisitorCountTextView = (TextView)cellView.findViewById(R.id.tv_rate_visitor_count);

        mLikeCountTextView = (TextView)cellView.findViewById(R.id.tv_rate_like_count);
        // Count labels share the click handler with their icons, so tapping a number acts like
        // tapping its button.
        mLikeCountTextView.setOnClickListener(this);

        mCommentCountTextView = (TextView)cellView.findViewById(R.id.tv_rate_comment_count);;
        mCommentCountTextView.setOnClickListener(this);

        mDoLikeButton =(ImageView)cellView.findViewById(R.id.bn_rate_like);
        mDoLikeButton.setOnClickListener(this);

        mDoCommentButton =(ImageView)cellView.findViewById(R.id.bn_rate_comment);
        mDoCommentButton.setOnClickListener(this);

        return cellView;
    }

    @Override
    protected void updateInteractInfo(InteractInfo interactInfo) {
        // A null info leaves every view as it was.
        if (interactInfo != null) {
            if (interactInfo.isLike) {
                mDoLikeButton.setImageResource(R.drawable.rate_myrate_like_true_background);
            } else {
                mDoLikeButton.setImageResource(R.drawable.rate_myrate_like_false_background);
            }

            // The formatted visitor count goes to setTextOrHide, the same helper that receives the
            // comment and like texts below.
            setTextOrHide(mVisitorCountTextView, InteractEngine.getTextString(interactInfo.visitorNum, RATE_VISITOR_COUNT_FORMAT_STRING, false));

            String commentNumber = InteractEngine.getTextString(interactInfo.commentNum, null, false);
            // A null comment count text is replaced by a fixed label, and the description then
            // reports zero comments.
            if (commentNumber == null) {
                commentNumber = "评论";
                mCommentCountTextView.setContentDescription("评论按钮，评论数0");
            } else {
                mCommentCountTextView.setContentDescription("评论按钮，评论数" + commentNumber);
            }
            setTextOrHide(mCommentCountTextView, commentNumber);

            String likeNumber = InteractEngine.getTextString(interactInfo.likeNum, null, false);

            // The like description is built from a label, whether the user has liked, and the
            // count. The count falls back to 0 when InteractEngine returns null, just as the
            // visible text falls back to a label.
            String likeContent = "点赞按钮，";
            likeContent += interactInfo.isLike ? "已点赞" : "未点赞";
            likeContent += "，点赞数";
            if (likeNumber == null) {
                likeNumber = "点赞";
                likeContent += "0";
            } else {
                likeContent += likeNumber;
            }
            mLikeCountTextView.setContentDescription(likeContent);
            setTextOrHide(mLikeCountTextView, likeNumber);
        }
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        // Icon and count label ids lead to the same action; any other id is ignored.
        if (resId == R.id.bn_rate_like || resId == R.id.tv_rate_like_count) {
            onLike();
            if (DataBoardConfig.isDataBoardActive()) {
                try {
                    // Tagging runs after the action, and any exception from it is swallowed.
                    DataBoardUtil.setSpmTag(view, "a2141.7631871.1.2");
                } catch (Exception e) {

                }
            }
        } else if (resId == R.id.bn_rate_comment || resId == R.id.tv_rate_comment_count) {
            onComment();
            if (DataBoardConfig.isDataBoardActive()) {
                try {
                    DataBoardUtil.setSpmTag(view, "a2141.7631871.1.1");
                } catch (Exception e) {

                }
            }
        }
    }
}
