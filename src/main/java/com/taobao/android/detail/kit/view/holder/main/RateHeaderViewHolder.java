/*
 * Shows the review count header and opens the comment view when the count text is tapped, logging
 * a "Comments" click and posting OpenCommentViewEvent. On Tmall, one label phrase in the bound
 * text is swapped for the Tmall wording before display.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.comment.OpenCommentViewEvent;
import com.taobao.android.detail.sdk.vmodel.main.RateHeaderViewModel;
import com.taobao.android.trade.event.EventCenterCluster;

public class RateHeaderViewHolder extends DetailViewHolder<RateHeaderViewModel>
        implements View.OnClickListener {

    private LinearLayout rootView;
    private TextView countText;

    public RateHeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        rootView = (LinearLayout) View.inflate(context, R.layout.detail_main_rate_header, null);
        countText = (TextView) rootView.findViewById(R.id.detail_main_comment_count);
        countText.setOnClickListener(this);
        return rootView;
    }

    @Override
    protected void bindData(RateHeaderViewModel data) {
        // Only the phrase "宝贝评价" is replaced; the rest of data.text, such as a count, is kept as
        // it is.
        if (DetailUtils.isTmall()) {
            countText.setText(data.text.replace("宝贝评价", "商品评价"));
        } else {
            countText.setText(data.text);
        }
    }

    @Override
    public void onClick(View view) {
        // Only countText registers this holder as its listener, and the id check keeps any other
        // view from opening the comments.
        if (R.id.detail_main_comment_count == view.getId()) {
            TrackUtils.trackClick(TrackType.BUTTON, "Comments");
            EventCenterCluster.post(context, new OpenCommentViewEvent());
        }
    }
}
