/*
 * Shows a text section header with a line on each side of the title. initView records the title's
 * left margin and layout rules from the layout file. Each bind then applies the car channel style,
 * which hides the lines and pins the title to the left, or restores the recorded values, so one
 * holder can be rebound across channels.
 */
package com.taobao.tao.recommend.core.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.tao.recommend.R;
import com.taobao.tao.recommend.core.viewmodel.TextTitleViewModel;
import com.taobao.tao.recommend.util.CommConfig;

public class TextTitleViewHolder extends RecommendViewHolder<TextTitleViewModel> {

    private RelativeLayout mRootView;
    private TextView mTitleView;
    /** 标题两侧的线，汽车频道下隐藏 */
    private View vLeftLine;
    private View vRightLine;
    /** 标题在布局文件中的原始左边距与规则，非汽车频道下恢复 */
    private int mTitleLeftMargin;
    private int[] mTitleRules;

    public TextTitleViewHolder(Context mContext, TextTitleViewModel viewModel) {
        super(mContext, viewModel);
    }

    @Override
    public void initView(TextTitleViewModel viewModel) {
        mRootView =
            (RelativeLayout)LayoutInflater.from(mContext).inflate(R.layout.recommend_title_texttitle, null, false);
        mTitleView = (TextView)mRootView.findViewById(R.id.recommend_normal_title_tv);
        RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams)mTitleView.getLayoutParams();
        mTitleLeftMargin = titleLp.leftMargin;
        // Cloned so that later addRule calls, which change the live rules array, leave this copy
        // as the layout file defined it.
        mTitleRules = titleLp.getRules().clone();
        vLeftLine = mRootView.findViewById(R.id.vLeftLine);
        vRightLine = mRootView.findViewById(R.id.vRightLine);
    }

    @Override
    public View getView() {
        return mRootView;
    }

    @Override
    public void bindData(TextTitleViewModel viewModel) {

        mTitleView.setText(viewModel.title);
        // Only the exact REC_ONLINE_CAR channel id gets this style. currentChannelId must be
        // non-null, since equals is called on it.
        if (CommConfig.currentChannelId.equals("REC_ONLINE_CAR")) {
            vLeftLine.setVisibility(View.GONE);
            vRightLine.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mTitleView.getLayoutParams();
            // The title gets a left margin of 12 density units and is centred vertically against
            // the parent's left edge.
            lp.leftMargin = 12 * CommConfig.density;
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            mTitleView = (TextView)mRootView.findViewById(R.id.recommend_normal_title_tv);
            vLeftLine.setVisibility(View.VISIBLE);
            vRightLine.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mTitleView.getLayoutParams();
            lp.leftMargin = mTitleLeftMargin;
            // getRules is indexed by rule verb, so the saved entry for each verb is put back; a
            // saved 0 clears a rule that the car branch added.
            lp.addRule(RelativeLayout.CENTER_VERTICAL, mTitleRules[RelativeLayout.CENTER_VERTICAL]);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, mTitleRules[RelativeLayout.ALIGN_PARENT_LEFT]);
            mTitleView.setLayoutParams(lp);
        }

    }
}
