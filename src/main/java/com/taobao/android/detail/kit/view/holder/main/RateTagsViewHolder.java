/*
 * Renders review keywords as tappable tags in a wrapping layout. Each keyword with non-empty text
 * and a positive count becomes a TextView whose id encodes its list index. onClick maps that id
 * back to the keyword stored by bindData and posts OpenCommentViewEvent carrying it. When no tag
 * qualifies, every child of the holder's root is hidden; otherwise they are all made visible.
 * recycle drops the stored list, after which taps no longer match any keyword.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.model.constant.DetailConstants;
import com.taobao.android.detail.kit.utils.StringUtils;
import com.taobao.android.detail.kit.utils.TaoStringUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.comment.OpenCommentViewEvent;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.vmodel.main.RateTagsViewModel;
import com.taobao.android.trade.event.EventCenterCluster;

import java.util.ArrayList;

public class RateTagsViewHolder extends DetailViewHolder<RateTagsViewModel> implements View.OnClickListener {
    public final static int itemPadding = CommonUtils.standardSize;
    /**
     * Resolved once, when the class loads, from the application's resources, and shared by every
     * holder.
     */
    public final static int tagTextColor = CommonUtils.getApplication().getResources().getColor(R.color.detail_tabwidget);

    private LinearLayout rootView;
    private AutoWrapLineLayout tagLayout = null;
    /**
     * Kept from the last bind so onClick can turn a tag id back into its keyword; it is null after
     * recycle.
     */
    private ArrayList<RateNode.RateKeyword> keywords;

    public RateTagsViewHolder(Context context) {
        super(context);
    }

    private void findTagLayout(){
        tagLayout = (AutoWrapLineLayout) rootView.findViewById(R.id.detail_main_comment_tag);
    }

    @Override
    protected View createView(Context context) {
        rootView = (LinearLayout) View.inflate(context, R.layout.detail_main_rate_tags, null);
        findTagLayout();
        return rootView;
    }

    @Override
    protected void bindData(RateTagsViewModel data) {
        keywords = data.keywords;
        showKeywords(keywords);
    }

    @Override
    public void onClick(View v) {
        // Tag views carry ids from 16666 on, one per keyword index
        int id = v.getId();
        int minId = 16666;
        // For example, 3 keywords give ids 16666 to 16668, and id 16667 posts keywords.get(1).
        // With keywords null the range is empty and nothing is posted.
        int maxId = 16666 + (keywords == null ? 0 : keywords.size());

        if (minId <= id && id < maxId){
            TrackUtils.trackClick(TrackType.BUTTON, "CommentsTag");
            EventCenterCluster.post(context, new OpenCommentViewEvent(keywords.get(id - minId)));
        }
    }

    public void showKeywords(ArrayList<RateNode.RateKeyword> keywords) {
        // Existing tags are removed first, so binding again does not add duplicates.
        tagLayout.removeAllViews();
        if (keywords != null && !keywords.isEmpty()) {

            AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(CommonUtils.smallTextSize);
            // Before layout the width is 0, so the screen width minus both side margins is used
            // instead. Padding is then subtracted in either case, giving the widest any single tag
            // may be.
            int maxTagWidth = tagLayout.getWidth();
            if (maxTagWidth <= 0) {
                maxTagWidth = CommonUtils.screenWidth - DetailConstants.sideMargin * 2;
            }
            maxTagWidth -= (tagLayout.getPaddingLeft() + tagLayout.getPaddingRight());

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, (int) (30 * CommonUtils.screenDensity));
            for (int i = 0; i < keywords.size(); i++) {
                String tagString = keywords.get(i).text;
                int userCounts = TaoStringUtils.parseIntSafe(keywords.get(i).countString);
                // Tags with no text, or with counts that are zero, negative or unparsable, are
                // skipped. The index i still counts them, so ids stay aligned with list positions.
                if (TextUtils.isEmpty(tagString) || userCounts <= 0) {
                    continue;
                }
                SpannableString spannableString = new SpannableString(
                        tagString + "(" + StringUtils.formatCount(userCounts)+")");
                // The smaller size applies from the "(" to the end, so only the count suffix
                // shrinks while the keyword keeps 12dp.
                spannableString.setSpan(textSizeSpan, tagString.length(), spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                
                TextView tagsTextView = new TextView(context);
                tagsTextView.setId(16666 + i);
                tagsTextView.setPadding(itemPadding, 0, itemPadding, 0);
                tagsTextView.setMaxWidth(maxTagWidth);
                tagsTextView.setSingleLine(true);
                // Long tags are cut in the middle, so both the start of the keyword and the count
                // stay visible.
                tagsTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                tagsTextView.setIncludeFontPadding(false);
                tagsTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tagsTextView.setTextColor(tagTextColor);
                tagsTextView.setText(spannableString);
                tagsTextView.setGravity(Gravity.CENTER_VERTICAL);
                int backgroundResId = R.drawable.detail_main_view_withcorners_bg;
                // Positive and negative keywords get their own backgrounds; any other type keeps
                // the default cornered background.
                if (keywords.get(i).type == RateNode.RateKeyword.RateKeywordType.POSITIVE) {
                    backgroundResId = R.drawable.detail_rate_tag_positive_bg;
                } else if (keywords.get(i).type == RateNode.RateKeyword.RateKeywordType.NEGATIVE) {
                    backgroundResId = R.drawable.detail_rate_tag_negative_bg;
                }
                tagsTextView.setBackgroundResource(backgroundResId);

                tagsTextView.setOnClickListener(this);

                tagLayout.addView(tagsTextView, params);
            }
        }

        // If no tag was added, all children of the holder's root view are hidden and the section
        // shows nothing.
        if (tagLayout.getChildCount() == 0) {
            clearTags();
        } else if (mRootView instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) mRootView;
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides every direct child of mRootView; nothing happens if mRootView is null or is not a
     * ViewGroup.
     */
    public void clearTags() {
        if (mRootView != null && mRootView instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) mRootView;
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void recycle() {
        // Clearing the list empties onClick's id range, so tags still on screen stop posting
        // events.
        if (keywords != null) {
            keywords = null;
        }
    }
}
