/*
 * Shows a title, a tip and a size chart built from a SizeChart model, and rebuilds the chart child
 * on each fillData call. The constructors inflate the header through init. fillData either hides
 * the whole view for a null model, or sets the texts and removes the previous chart. It then
 * serialises sizeChart.data to JSON under a "data" parameter of a new ComponentVO, and has a
 * SizeChartViewHolder create and bind the chart view. That view is appended below the header with
 * a 6 dp top margin.
 */
package com.taobao.android.detail.view.widget.size;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.view.holder.desc.SizeChartViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.network.tbsize.SizeChart;
import com.taobao.android.detail.sdk.vmodel.desc.content.SizeChartViewModel;
import com.taobao.cun.bundle.detail.R;
import com.taobao.detail.domain.template.android.ComponentVO;

import java.util.HashMap;

public class RecommendSizeChartView extends LinearLayout {

    protected TextView mTvTitle;
    protected TextView mTvTip;

    private View chartView;

    public RecommendSizeChartView(Context context) {
        super(context);
        init(context);
    }

    public RecommendSizeChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendSizeChartView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Passing this as the root attaches the layout's children directly to this view, and the
        // returned view is this.
        View view = View.inflate(context, R.layout.detail_include_recommend_size_chart, this);
        mTvTitle = (TextView) view.findViewById(R.id.tv_recommend_size_chart_title);
        mTvTip = (TextView) view.findViewById(R.id.tv_recommend_size_chart_tip);
    }

    public void fillData(SizeChart sizeChart) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);

        // A null chart hides the view. A later valid chart makes it visible again.
        if (sizeChart == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            mTvTitle.setText(sizeChart.title);
            mTvTip.setText(sizeChart.tip);
            // Removing the earlier chart keeps at most one chart below the header across repeated
            // calls.
            if (chartView != null){
                removeView(chartView);
            }
            // 构造尺码表
            ComponentVO componentVO = new ComponentVO();
            componentVO.params = new HashMap<>();
            // The chart data reaches the view model only as a JSON string under the "data" key.
            componentVO.params.put("data", JSONObject.toJSONString(sizeChart.data));

            SizeChartViewModel sizeChartViewModel = new SizeChartViewModel(componentVO);
            SizeChartViewHolder sizeChartViewHolder = new SizeChartViewHolder(getContext());
            // The view is created first, and the model is bound to that same holder afterwards.
            chartView = sizeChartViewHolder.makeView(sizeChartViewModel);
            sizeChartViewHolder.bindModel(sizeChartViewModel);
            sizeChartViewHolder.setShadowVisible(sizeChart.shadowVisible);
            sizeChartViewHolder.highlightColumn(sizeChart.highlightColumn);

            addView(chartView);

            // The params exist only after addView assigns them. The cast works because
            // LinearLayout params extend MarginLayoutParams. addView has already requested a
            // layout, so the margin applies in that pass.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) chartView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = CommonUtils.dpToPx(6);
            }
        }
    }
}
