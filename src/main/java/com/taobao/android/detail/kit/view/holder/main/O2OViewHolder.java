/*
 * Shows a store block with name, address and distance, filled from an asynchronous query rather
 * than from the view model directly. bindData passes this holder to the view model's query as the
 * listener; onSuccess routes the result into the data overload of bindData, and onFailure hides
 * the block. The root starts hidden and becomes visible only after a response with a non-null
 * model. Tapping the block or its see-more text posts an event to open the view model's listUrl.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.detail.sdk.model.network.o2o.QueryO2OData;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.vmodel.main.O2OViewModel;
import com.taobao.android.trade.event.EventCenterCluster;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * o2o模块ViewHolder
 */
public class O2OViewHolder extends DetailViewHolder<O2OViewModel> implements View.OnClickListener, MtopRequestListener {
    // 标题，商家名称
    private TextView shopNameView;
    // 地址
    private TextView locationView;
    // “查看更多”，跳转至o2o实体链接
    private TextView seeMoreView;
    // 距离
    private TextView distanceView;

    public O2OViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        View rootView;

        // Reusing an existing root keeps the child views and listeners from being set up twice.
        if (this.rootView != null) {
            rootView = this.rootView;
        } else {
            rootView = View.inflate(context, R.layout.detail_vh_o2o, null);

            shopNameView = (TextView) rootView.findViewById(R.id.tv_o2o_shop_name);
            locationView = (TextView) rootView.findViewById(R.id.tv_o2o_location);
            seeMoreView = (TextView) rootView.findViewById(R.id.tv_o2o_see_more);
            distanceView = (TextView) rootView.findViewById(R.id.tv_o2o_shop_distance);
            rootView.setOnClickListener(this);
            seeMoreView.setOnClickListener(this);
            // Hidden so nothing shows while the query runs or after it fails.
            rootView.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    protected void bindData(O2OViewModel viewModel) {
        // Only starts the query; the views change later, in onSuccess or onFailure.
        viewModel.queryO2OData(context, this);
    }

    public void bindData(QueryO2OData data) {
        if (data == null || data.model == null) {
            clearView();
            return;
        }

        shopNameView.setText(TextUtils.isEmpty(data.model.name) ? "" : data.model.name);
        locationView.setText(TextUtils.isEmpty(data.model.address) ? "" : data.model.address);
        // For example, "1.2km" is shown as "(1.2km)"; an empty value shows nothing, without
        // parentheses.
        distanceView.setText(TextUtils.isEmpty(data.model.distanceFormat) ? "" : "(" + data.model.distanceFormat + ")");
        rootView.setVisibility(View.VISIBLE);
    }

    private void clearView() {
        // Only a ViewGroup root is hidden; any other root keeps its visibility.
        if (rootView instanceof ViewGroup) {
            rootView.setVisibility(View.GONE);
        }
    }

    public void showFailure(MtopResponse response) {
        clearView();
    }

    @Override
    public void onFailure(Object failureData) {
        // The payload must be an MtopResponse, or the cast throws ClassCastException.
        showFailure((MtopResponse) failureData);
    }

    @Override
    public void onSuccess(Object successData) {
        bindData((QueryO2OData) successData);
    }

    @Override
    public void onClick(View v) {
        // The URL is read from the view model's o2oData, not from the data given to bindData;
        // nothing is posted while any link of that chain is null.
        if (this.model != null && model.o2oData != null && model.o2oData.model != null) {
            O2OViewModel o2ovm = (O2OViewModel) this.model;
            OpenUrlEvent openUrlEvent = new OpenUrlEvent(o2ovm.o2oData.model.listUrl);
            EventCenterCluster.post(context, openUrlEvent);
        }
    }
}
