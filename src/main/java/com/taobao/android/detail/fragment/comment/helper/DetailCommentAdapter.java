/*
 * Binds comment items to reusable row views for a product detail page: avatar, nick and rank,
 * text, date with the first SKU segment, picture strips, an appended review with its day label,
 * and seller replies. view2Holder looks up a row's views once and wires shared click handling,
 * bindView fills them for each item, and taps go to an image listener or an operation listener set
 * by the caller. A local broadcast receiver, registered in the constructor and unregistered in
 * destroy, finds the bound row whose comment id matches an incoming interaction update and
 * refreshes its counters through updateInteract.
 */
package com.taobao.android.detail.fragment.comment.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.common.dataobject.ItemDataObject;
import android.taobao.datalogic.ListBaseAdapter;
import android.taobao.datalogic.ViewHolder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.ImageUrlUtil;
import com.taobao.android.detail.kit.view.widget.base.RoundCornerImageView;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.model.comment.DetailCommentItem;
import com.taobao.android.detail.model.comment.InteractInfo;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.utils.StringParseUtils;
import com.taobao.cun.bundle.detail.R;
import com.taobao.tao.detail.activity.DetailActivity;

import java.util.ArrayList;

/**
 * 详情页面的评价adapter
 *
 */
public class DetailCommentAdapter extends ListBaseAdapter {

    /**
     * Gets the tapped picture's position and the full URL list of the strip it belongs to, main or
     * appended.
     */
    public interface CommentImgListener {
        public void onImgClick(int index, ArrayList<String> imgs, View v);
    }

    /**
     * onCommentList and onLike come from the comment and like views, onUserProfile from the
     * avatar, and onCommentDetail from tapping the whole row.
     */
    public interface CommentOpListener {
        public void onCommentList(String id, String userId, DetailCommentItem.CommentShareItem share);

        public void onUserProfile(String url);

        public void onLike(String id, String userMark, DetailCommentItem.CommentShareItem item);

        public void onCommentDetail(String url);
    }

    /**
     * Holds the views of one row; item is the comment last bound to it, stays null until bindView
     * runs, and is how the broadcast receiver maps a rate id back to a row.
     */
    class CommentItemViewHolder extends ViewHolder {


        View itemView;
        RoundCornerImageView headImg;
        TextView nick;
        AdaptableRankImageView rank;
        TextView content;
        TextView sku;

        LinearLayout images;

        TextView explain;
        TextView extraText;

        LinearLayout additionalImages;
        LinearLayout additionalView;
        TextView additionalExplain;
        TextView additionalDay;

        RelativeLayout opContainer;
        TextView visitorCount;
        ImageView likeIcon;
        TextView likeCount;
        ImageView commentIcon;
        TextView commentCount;

        DetailCommentItem item;
    }

    private Context context;
    private String explainText;
    private String additionalText;
    private CommentImgListener imgListener;
    private CommentOpListener opListener;
    /**
     * One instance is shared by every row; it reads the comment from the clicked view's tag and
     * picks the callback by view id, ignoring views whose tag is not a DetailCommentItem.
     */
    private View.OnClickListener opClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {


            if (opListener != null && v != null) {
                if ((v.getTag() instanceof DetailCommentItem)) {
                    DetailCommentItem comment = (DetailCommentItem) v.getTag();
                    if (v.getId() == R.id.detail_rate_comment
                            || v.getId() == R.id.detail_rate_comment_count) {
                        opListener.onCommentList(comment.id, comment.userId, comment.share);
                    } else if (v.getId() == R.id.detail_rate_like || v.getId() == R.id.detail_rate_like_count) {
                        opListener.onLike(comment.id, comment.userMark, comment.share);
                    } else if (v.getId() == R.id.detail_comment_headimg) {
                        opListener.onUserProfile(comment.userProfile);
                    }
                }
            }
        }
    };
    /**
     * holders is the base adapter's list of created holders; the receiver scans it for the row
     * showing the updated comment.
     */
    private BroadcastReceiver interactReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null || TextUtils.isEmpty(intent.getAction()) || holders == null) {
                return;
            }


            try {
                InteractInfo info = new InteractInfo();
                // Missing extras default to false or 0, and updateInteract turns zero counts into
                // plain labels or blank text.
                info.isLike = intent.getBooleanExtra(DetailCommentOpHelper.isLikeKey, false);
                info.likeNum = intent.getLongExtra(DetailCommentOpHelper.likeNumKey, 0);
                info.visitorNum = intent.getLongExtra(DetailCommentOpHelper.visitorNumKey, 0);
                info.commentNum = intent.getLongExtra(DetailCommentOpHelper.commentNumKey, 0);
                info.rateId = intent.getStringExtra(DetailCommentOpHelper.rateIdKey);

                // An intent without a rate id cannot be matched to a row and is dropped.
                if (info.rateId != null) {
                    for (ViewHolder holder : holders) {
                        if (holder instanceof CommentItemViewHolder) {
                            CommentItemViewHolder selectedHolder = (CommentItemViewHolder) holder;
                            // Only the first matching row is updated; a holder not yet bound has a
                            // null item, and the resulting exception ends the scan and is logged
                            // below.
                            if (info.rateId.equals(selectedHolder.item.id)) {
                                updateInteract(selectedHolder, info);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    };

    public DetailCommentAdapter(Context context, int listType) {

        super(context, listType);
        this.context = context;
        // Both bold prefixes are read once here and reused for every row's seller reply and
        // follow-up reply.
        explainText = context.getString(R.string.detail_explain);
        additionalText = context.getString(R.string.detail_additional);

        // LocalBroadcastManager is a per-process singleton that keeps registered receivers, so
        // destroy must unregister this one to let go of the adapter.
        LocalBroadcastManager.getInstance(context).registerReceiver(interactReceiver,
                new IntentFilter(DetailCommentOpHelper.interactAction));
    }


    @Override
    protected ViewHolder view2Holder(View view) {

        CommentItemViewHolder holder = new CommentItemViewHolder();
        holder.itemView = view;

        holder.opContainer = (RelativeLayout) view.findViewById(R.id.detail_rate_op_container);
        holder.visitorCount = (TextView) view.findViewById(R.id.detail_rate_visitor_count);
        holder.commentIcon = (ImageView) view.findViewById(R.id.detail_rate_comment);
        // The comment and like icons and their count views all share opClickListener, which tells
        // them apart by id.
        holder.commentIcon.setOnClickListener(opClickListener);
        holder.commentCount = (TextView) view.findViewById(R.id.detail_rate_comment_count);
        holder.commentCount.setOnClickListener(opClickListener);

        holder.likeIcon = (ImageView) view.findViewById(R.id.detail_rate_like);
        holder.likeIcon.setOnClickListener(opClickListener);
        holder.likeCount = (TextView) view.findViewById(R.id.detail_rate_like_count);
        holder.likeCount.setOnClickListener(opClickListener);

        holder.headImg = (RoundCornerImageView) view.findViewById(R.id.detail_comment_headimg);
        // A 20 dp radius in pixels, e.g. 60 px at density 3.0.
        holder.headImg.setRadius(20.0f * CommonUtils.screenDensity);
        holder.headImg.setOnClickListener(opClickListener);
        holder.nick = (TextView) view.findViewById(R.id.detail_comment_nick);
        holder.rank = (AdaptableRankImageView) view.findViewById(R.id.detail_comment_userrank);
        holder.rank.setHeight(CommonUtils.rankImageHeight);
        holder.content = (TextView) view.findViewById(R.id.detail_comment_content);
        holder.images = (LinearLayout) view.findViewById(R.id.detail_comment_images);
        holder.sku = (TextView) view.findViewById(R.id.detail_comment_sku);


        holder.explain = (TextView) view.findViewById(R.id.detail_comment_explain);
        holder.additionalExplain = (TextView) view.findViewById(R.id.addtion_detail_comment_explain);

        holder.additionalImages = (LinearLayout) view.findViewById(R.id.detail_comment_additionalImages);
        holder.additionalView = (LinearLayout) view.findViewById(R.id.detail_comment_additionalView);
        holder.additionalDay = (TextView) view.findViewById(R.id.detail_comment_additional_day);
        return holder;
    }

    @Override
    protected void bindView(ViewHolder viewHolder, ItemDataObject itemData) {

        CommentItemViewHolder holder = (CommentItemViewHolder) viewHolder;
        DetailCommentItem comment = (DetailCommentItem) itemData;
        final String userHeadPicUrl = comment.userHeadPicUrl;//用户头像
        LogUtils.logDebug("DetailCommentAdapter", "userheadurl is " + userHeadPicUrl);
        if (holder == null || comment == null)
            return;

        // Stored so the broadcast receiver can later match this row by comment id.
        holder.item = comment;

        // A new listener per bind captures this row's comment; it fires only when the comment has
        // share data and hasDetail is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (opListener != null && comment != null && comment.share != null && comment.hasDetail) {
                    opListener.onCommentDetail(comment.share.targetUrl);
                }
            }
        });

        // The interaction bar is hidden on every bind.
        holder.opContainer.setVisibility(View.GONE);

        //评论头像
        if (!TextUtils.isEmpty(userHeadPicUrl)) {
            // The avatar URL goes through ImageUrlUtil.getSizedUrl with 40; an empty URL loads
            // nothing.
            loadImage(ImageUrlUtil.getSizedUrl(userHeadPicUrl, 40), holder.headImg);
        }

        // opClickListener reads this tag to know whose profile to open.
        holder.headImg.setTag(comment);

        //评论昵称 rank
        LogUtils.logDebug("DetailCommentAdapter", "usernick is " + comment.userNick);
        holder.nick.setText(comment.userNick);
        // Leaves 178 dp of screen width for the rest of the header; a 1080 px screen at density
        // 3.0 caps the nick at 1080 − 534 = 546 px.
        holder.nick.setMaxWidth(
                CommonUtils.screenWidth
                        - (int) (178 * CommonUtils.screenDensity));
        LogUtils.logDebug("DetailCommentAdapter", "userrank is " + comment.userStar);
        holder.rank.enableRankDraw();
        // userStar is parsed with parseIntSafe and set as the rank for type 0; invalidate redraws
        // the view with it.
        holder.rank.setRankType(0, StringParseUtils.parseIntSafe(comment.userStar));
        holder.rank.invalidate();

        holder.content.setText(comment.feedback.trim());
        if (!TextUtils.isEmpty(comment.feedback)) {
            // Dashes in feedbackDate become dots; the date line is shown only when the feedback
            // text is non-empty.
            String dateString = comment.feedbackDate.replace("-", ".");
            if (!TextUtils.isEmpty(comment.sku)) {
                // Only the part of sku before the first comma follows the date, after one space.
                String[] skuItems = comment.sku.split(",");
                holder.sku.setVisibility(View.VISIBLE);
                holder.sku.setText(dateString + " " + skuItems[0]);
            } else {
                holder.sku.setVisibility(View.VISIBLE);
                holder.sku.setText(dateString);
            }
        } else {
            holder.sku.setVisibility(View.GONE);
        }

        //评论图片
        if (comment.feedPicPathList != null && comment.feedPicPathList.length > 0) {
            LogUtils.logDebug("DetailCommentAdapter", "userpic has " + comment.feedPicPathList.length + " pics");

            // Below Honeycomb this path neither changes the strip's visibility nor its children.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)/*SDK版本小于 3.0之前的手机*/ {
            } else/*SDK版本在 3.0以上的手机*/ {

                holder.images.setVisibility(View.VISIBLE);
                // Rows are recycled, so the previous comment's thumbnails are removed before this
                // comment's are added.
                holder.images.removeAllViews();
                for (int i = 0; i < comment.feedPicPathList.length; i++) {
                    final View itemView = android.view.View.inflate(context, R.layout.detail_comment_item_image, null);
                    final AliImageView itemImg = (AliImageView) itemView.findViewById(R.id.detail_comment_itemimg);
                    // Each thumbnail is 54.7 dp square with weight 1, while setMargins takes
                    // pixels, so the gap is 5 px per side at any density.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(context, 54.7f),
                            dpToPx(context, 54.7f), 1);
                    params.setMargins(5, 5, 5, 5);
                    itemImg.setLayoutParams(params);
                    itemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Thumbnails use the sized URL for 60.
                    loadImage(ImageUrlUtil.getSizedUrl(comment.feedPicPathList[i], 60),
                            itemImg);
                    holder.images.addView(itemImg);
                    // A final copy of the loop index lets the listener report which thumbnail was
                    // tapped; each tap copies the whole URL array into a new list.
                    final int index = i;
                    itemImg.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            if (imgListener != null) {
                                imgListener.onImgClick(index, toStringList(comment.feedPicPathList), v);
                            }
                        }
                    });
                }
            }
        } else {
            holder.images.setVisibility(View.GONE);
        }

        //追加评论，追加图片
        String commentCont = comment.appendedFeedback;
        // The appended block appears when appended text or appended pictures exist; with neither,
        // its day label, pictures and container are all hidden.
        boolean hasAppendPicture = (comment.appendedfeedPicPathList != null && comment.appendedfeedPicPathList.length != 0);
        if (TextUtils.isEmpty(commentCont) && (!hasAppendPicture)) {

            holder.additionalDay.setVisibility(View.GONE);
            holder.additionalImages.setVisibility(View.GONE);
            holder.additionalView.setVisibility(View.GONE);
        } else {

            String intervalDay = "[当天追加]：";
            // An empty or "0" intervalDay keeps the same-day label; any other value goes into the
            // label as a day count, e.g. "3" gives "[3天后追加]：".
            if (!TextUtils.isEmpty(comment.intervalDay) && !"0".equals(comment.intervalDay)) {
                intervalDay = "[" + comment.intervalDay + "天后追加]：";
            }

            // With pictures but no appended text, the line shows the label alone.
            String content = TextUtils.isEmpty(commentCont) ? "" : comment.appendedFeedback;

            // Label and appended text share one spannable, and only the label's characters are
            // bold.
            SpannableString dayString = new SpannableString(intervalDay + content);
            dayString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
                    intervalDay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            holder.additionalDay.setText(dayString);
            holder.additionalDay.setVisibility(View.VISIBLE);

            if (hasAppendPicture) {
                LogUtils.logDebug("DetailCommentAdapter", "additionalImages has " + comment.appendedfeedPicPathList.length
                        + " pics");


                // Appended pictures use DetailActivity.isLowApi as their gate rather than the SDK
                // check used for the main pictures.
                if (!DetailActivity.isLowApi) {
                    holder.additionalImages.setVisibility(View.VISIBLE);
                    holder.additionalImages.removeAllViews();
                    for (int j = 0; j < comment.appendedfeedPicPathList.length; j++) {
                        final View itemAdditionalView = android.view.View.inflate(context, R.layout.detail_comment_item_image, null);
                        final AliImageView itemAdditionalImg = (AliImageView) itemAdditionalView.findViewById(R.id.detail_comment_itemimg);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(context, 54.7f),
                                dpToPx(context, 54.7f), 1);
                        params.setMargins(5, 5, 5, 5);
                        itemAdditionalImg.setLayoutParams(params);
                        itemAdditionalImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

                        loadImage(ImageUrlUtil.getSizedUrl(comment.appendedfeedPicPathList[j], 60),
                                itemAdditionalImg);
                        holder.additionalImages.addView(itemAdditionalImg);
                        final int additionalIndex = j;


                        itemAdditionalImg.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                if (imgListener != null) {
                                    imgListener.onImgClick(additionalIndex, toStringList(comment.appendedfeedPicPathList), v);
                                }
                            }
                        });

                    }
                } else {
                    holder.additionalImages.setVisibility(View.GONE);

                }
            } else {

                holder.additionalImages.setVisibility(View.GONE);
            }

            holder.additionalView.setVisibility(View.VISIBLE);


        }

        //商家回复内容
        if (TextUtils.isEmpty(comment.reply)) {
            holder.explain.setVisibility(View.GONE);
        } else {

            // The bold range covers only the explainText prefix, so the reply itself stays regular
            // weight.
            SpannableString explainSpan = new SpannableString(explainText + comment.reply);
            explainSpan.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, explainText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.explain.setText(explainSpan);
            holder.explain.setVisibility(View.VISIBLE);
        }

        //追加商家回复内容
        if (TextUtils.isEmpty(comment.nextreply)) {
            holder.additionalExplain.setVisibility(View.GONE);
        } else {

            // The follow-up reply gets the additional-explanation prefix.
            SpannableString explainSpan = new SpannableString(additionalText + comment.nextreply);
            explainSpan.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, additionalText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.additionalExplain.setText(explainSpan);
            holder.additionalExplain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void destroy() {

        if (holders != null && !holders.isEmpty()) {
            for (int i = 0; i < holders.size(); i++) {
                CommentItemViewHolder holder = (CommentItemViewHolder) holders.get(i);
                if (holder.headImg != null) {
                    loadImage(null, holder.headImg);
                    holder.headImg = null;
                }
                holder.nick = null;
                if (holder.rank != null) {
                    holder.rank.destroy();
                    holder.rank = null;
                }
                holder.content = null;
                if (holder.images != null) {
                    for (int j = 0; j < holder.images.getChildCount(); j++) {
                        AliImageView imgView = (AliImageView) holder.images.getChildAt(j);
                        loadImage(null, imgView);
                        imgView.setOnClickListener(null);
                    }
                    holder.images.removeAllViews();
                    holder.images = null;
                }
                if (holder.additionalImages != null) {
                    for (int j = 0; j < holder.additionalImages.getChildCount(); j++) {
                        AliImageView imgView = (AliImageView) holder.additionalImages.getChildAt(j);
                        loadImage(null, imgView);
                        imgView.setOnClickListener(null);
                    }
                    holder.additionalImages.removeAllViews();
                    holder.additionalImages = null;
                }
                holder.additionalView = null;
                holder.sku = null;
                holder.extraText = null;
                holder.explain = null;
                holder.additionalExplain = null;
                holder.additionalDay = null;
            }
        }

        // Undoes the constructor's registration; context is still set here because this class
        // never nulls it.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(interactReceiver);

        // Runs after the holders are cleared so the base adapter's own teardown comes last.
        super.destroy();
    }

    /**
     * Copies the array into a new list; a null array would throw, and bindView only wires these
     * calls for non-empty arrays.
     */
    private ArrayList<String> toStringList(String[] array) {

        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
        }
        return list;
    }

    public void setImgListener(CommentImgListener imgListener) {
        this.imgListener = imgListener;
    }

    /**
     * Rounds half away from zero: 54.7 dp at density 2.0 gives 109.4 + 0.5 = 109.9, cast to 109
     * px; a negative dp subtracts 0.5 instead.
     */
    private int dpToPx(Context context, float dp) {

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f * (dp >= 0 ? 1 : -1));
    }

    /**
     * All images go through the shared image loader adapter; destroy calls this with a null URL
     * for each view it clears.
     */
    void loadImage(final String url, AliImageView img) {
        DetailAdapterManager.getImageLoaderAdapter().loadImage(url, img);
    }

    public void setOpListener(CommentOpListener opListener) {

        this.opListener = opListener;
    }

    /**
     * Returns null for zero or negative counts so callers can put in their own label. Counts above
     * 10000 become ten-thousands with one truncated decimal: 123456 gives 12 and 3456 / 1000 = 3,
     * so "12.3万", while exactly 10000 stays "10000". A non-empty template then wraps the value
     * through %s, e.g. "浏览%s次".
     */
    public static String formatCount(long count, String template) {

        String value = null;
        if (count <= 0) {
            value = null;
        } else {
            if (count > 10000) {
                long wan = count / 10000;
                long qian = count % 10000 / 1000;
                value = String.format("%d.%d万", wan, qian);
            } else {
                value = String.valueOf(count);
            }
            if (!TextUtils.isEmpty(template)) {
                value = String.format(template, value);
            }
        }
        return value;
    }

    protected void updateInteract(CommentItemViewHolder viewHolder, InteractInfo info) {


        if (viewHolder == null || info == null) {
            viewHolder.likeIcon.setImageResource(R.drawable.detail_rate_like_false_background);
            viewHolder.commentCount.setText("评论");
            viewHolder.likeCount.setText("点赞");
            return;
        }

        // The like icon follows isLike, and the visitor count uses a template, so zero visitors
        // gives null, which TextView shows as empty.
        if (info.isLike) {
            viewHolder.likeIcon.setImageResource(R.drawable.detail_rate_like_true_background);
        } else {
            viewHolder.likeIcon.setImageResource(R.drawable.detail_rate_like_false_background);
        }

        viewHolder.visitorCount.setText(formatCount(info.visitorNum, "浏览%s次"));
        String shareNumberString = null;
        shareNumberString = formatCount(info.commentNum, null);
        // A zero comment count shows the fixed "评论" label instead of a number; the like count
        // below does the same with "点赞".
        if (shareNumberString == null) {
            shareNumberString = "评论";
        }
        viewHolder.commentCount.setText(shareNumberString);
        String priaseString = null;
        priaseString = formatCount(info.likeNum, null);
        if (priaseString == null) {
            priaseString = "点赞";
        }
        viewHolder.likeCount.setText(priaseString);
    }

}
