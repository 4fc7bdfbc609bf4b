/*
 * Builds the list of short review rows on the item detail page. createView inflates the container
 * and finds commentList. bindData then appends one inflated row per review item, filling in
 * nickname, SKU, date, avatar and a user level marker. DetailUtils.isTmall picks between a "T1" to
 * "T4" text badge and a drawn rank image, and it also changes how the avatar falls back. A tap on
 * the list or on any row records a "Comments" button click and posts OpenCommentViewEvent through
 * EventCenterCluster.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.utils.StringUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.DetailSmallIcon;
import com.taobao.android.detail.kit.view.widget.base.RoundCornerImageView;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.comment.OpenCommentViewEvent;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.vmodel.main.RateContentsViewModel;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.protocol.ImageLoadEvent;
import com.taobao.android.trade.protocol.ImageLoadListener;

import java.util.ArrayList;

public class RateContentsViewHolder extends DetailViewHolder<RateContentsViewModel> {

    /**
     * Horizontal padding on each side of a row; it is used to work out how wide the nickname may
     * grow.
     */
    public final static int itemPadding = CommonUtils.standardSize;

    private LinearLayout rootView;
    /**
     * Container that receives the rows; it is found in initViews, so createView must run before
     * bindData appends to it.
     */
    private LinearLayout commentList = null;

    public RateContentsViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        rootView = (LinearLayout) View.inflate(context, R.layout.detail_main_rate_single, null);
        initViews();
        return rootView;
    }

    private void initViews() {
        commentList = (LinearLayout) rootView.findViewById(R.id.detail_main_comment_list);
        commentList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackUtils.trackClick(TrackType.BUTTON, "Comments");
                openComments();
            }
        });
    }

    @Override
    protected void bindData(RateContentsViewModel data) {
        addRateItems(data.rateItems);
    }

    /**
     * One listener is shared by every row, so a tap anywhere on a row acts the same as a tap on
     * the list itself.
     */
    private View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TrackUtils.trackClick(TrackType.BUTTON, "Comments");
            openComments();
        }
    };

    private void openComments() {
        EventCenterCluster.post(context, new OpenCommentViewEvent());
    }

    private void addRateItems(ArrayList<RateNode.SimpleRateItem> rateItems) {
        // Rows are appended to whatever commentList already holds; a null entry is skipped because
        // createRateItemView returns null for it.
        for (RateNode.SimpleRateItem rateItem : rateItems) {
            View rateItemView = createRateItemView(rateItem);
            if (rateItemView != null) {
                commentList.addView(rateItemView);
            }
        }
    }

    private View createRateItemView(RateNode.SimpleRateItem rateItem) {
        if (rateItem == null) {
            return null;
        }

        final View view = View.inflate(context, R.layout.detail_main_comment_item, null);
        view.setOnClickListener(commentClickListener);

        final RoundCornerImageView headImage = (RoundCornerImageView) view.findViewById(R.id.detail_main_comment_headimg);
        headImage.setRadius(CommonUtils.smallSize);
        headImage.setBorderPadding(2);
        TextView userNick = (TextView) view.findViewById(R.id.detail_main_comment_listitem_nick);
        TextView commentText = (TextView) view.findViewById(R.id.detail_main_comment_listitem_content);
        TextView commentSku = (TextView) view.findViewById(R.id.detail_main_comment_listitem_content_sku);
        // A null SKU becomes empty text and its view is hidden; an empty but non-null SKU stays
        // visible with no text.
        commentSku.setText(rateItem.sku == null ? "" : rateItem.sku);
        if (rateItem.sku == null) {
            commentSku.setVisibility(View.GONE);
        }
        TextView commentDateTime = (TextView) view.findViewById(R.id.detail_main_comment_listitem_datetime);
        // A null or empty date hides the view, and any other date shows it, so the row never keeps
        // a stale visibility.
        if (TextUtils.isEmpty(rateItem.dateTime)) {
            commentDateTime.setVisibility(View.GONE);
        }else {
            commentDateTime.setVisibility(View.VISIBLE);
            commentDateTime.setText(rateItem.dateTime);
        }

        String avatarUrl = rateItem.avatarUrl;
        // With no avatar URL, the default avatar resource is resolved through the image adapter at
        // 40x40, so this branch always hands the loader a URL.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = DetailAdapterManager.getImageLoaderAdapter().decideUrl(
                    context.getString(R.string.taodetail_avatar_url), new ImageSize(40, 40));
        }
        userNick.setText(rateItem.nick == null ? "" : rateItem.nick);
        // The nickname may take the screen width less both row paddings, 28dp and 104dp for the
        // rest of the row. For example, a 1080px screen at density 3 with itemPadding 36 gives
        // 1080 - 72 - 84 - 312 = 612px.
        userNick.setMaxWidth(CommonUtils.screenWidth
                - itemPadding * 2
                - (int) (28 * CommonUtils.screenDensity) - (int)(104 * CommonUtils.screenDensity));
        if (DetailUtils.isTmall()) {
            DetailSmallIcon tmBadeg = (DetailSmallIcon)view.findViewById(R.id.detail_tm_level_image);

            // A missing or non-numeric level throws inside Integer.valueOf and is caught, leaving
            // 0, which hides the badge. Levels 1 to 4 show "T1" to "T4", and any other value
            // leaves the badge's visibility as inflated.
            int level = 0;
            try {
                level = Integer.valueOf(rateItem.level);
            } catch (Exception e) {
                
            }
            if (0 == level) {
                tmBadeg.setVisibility(View.GONE);
            }
            if (1 == level || 2 == level || 3 == level || 4 == level) {
                tmBadeg.setVisibility(View.VISIBLE);
                tmBadeg.setText("T" + level);
                tmBadeg.setRoundRadius(7);
            }
            // The placeholder head is set before loading. A URL equal to either default avatar
            // string, ignoring case, is emptied, so the default avatar picked above is not
            // requested for Tmall.
            headImage.setImageResource(R.drawable.tm_user_head);
            if (isDefaultAvatar(avatarUrl)) {
                avatarUrl = "";
            }
        } else {
            AdaptableRankImageView userRank = (AdaptableRankImageView) view.findViewById(R.id.detail_main_comment_listitem_userrank);
            userRank.setHeight(CommonUtils.smallSize);
            userRank.enableRankDraw();
            // parseIntSafe absorbs a non-numeric rankValue, and rank type 0 is used for these user
            // ranks.
            userRank.setRankType(0, StringUtils.parseIntSafe(rateItem.rankValue));
            userRank.invalidate();
            userRank.setVisibility(View.VISIBLE); 
        }

        // Success needs no action. On failure the Tmall placeholder is set again, while non-Tmall
        // rows keep whatever the view already shows.
        ImageLoaderCenter.getLoader(context).loadImage(headImage, avatarUrl, null,
                new ImageLoadListener() {
                    @Override
                    public void onSuccess(ImageLoadEvent imageLoadEvent) {
                    }

                    @Override
                    public void onFailure(ImageLoadEvent imageLoadEvent) {
                        if (DetailUtils.isTmall()) {
                           headImage.setImageResource(R.drawable.tm_user_head);
                        }
                    }
                });

        commentText.setText(rateItem.content == null ? "" : rateItem.content);
        return view;
    }

    /**
     * Compares the URL case-insensitively against both default avatar resource strings; a null
     * argument yields false, because equalsIgnoreCase(null) is false.
     */
    private boolean isDefaultAvatar(String avatarUrl) {
        return context.getString(R.string.taodetail_avatar_url).equalsIgnoreCase(avatarUrl)
                || context.getString(R.string.taodetail_avatar_80_url).equalsIgnoreCase(avatarUrl);
    }
}
