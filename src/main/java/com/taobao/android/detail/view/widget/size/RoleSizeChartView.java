/*
 * Vertical widget that inflates a title, a tip and a horizontal RecyclerView, then fills them from
 * a RoleSize through a new adapter on each accepted setSize call. setAllChecked, getWritableData
 * and hasSelection all go through that adapter, so they do nothing, return null or return false
 * until setSize has accepted a non-empty list. getWritableData turns the adapter's size copies
 * into a map.
 */
package com.taobao.android.detail.view.widget.size;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.sdk.model.network.tbsize.RoleSize;
import com.taobao.android.detail.view.widget.size.size.RoleSizeRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;

import com.taobao.cun.bundle.cart.R;

public class RoleSizeChartView extends LinearLayout {

    protected TextView titleView;
    protected TextView tipView;
    protected RecyclerView sizeList;
    private RoleSizeRecyclerViewAdapter adapter;
    private Context context;

    public RoleSizeChartView(Context context) {
        super(context);
        init(context);
    }

    public RoleSizeChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoleSizeChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        this.context = context;
        // Inflating with this widget as the root attaches the layout to it, so the three lookups
        // below search its children.
        final View view = View.inflate(context, R.layout.detail_include_my_size_chart, this);
        titleView = (TextView) view.findViewById(R.id.tv_my_size_chart_title);
        tipView = (TextView) view.findViewById(R.id.tv_my_size_chart_tip);
        sizeList = (RecyclerView) view.findViewById(R.id.rv_my_size_chart);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sizeList.setLayoutManager(layoutManager);
    }

    public void setSize(RoleSize roleSize) {
        // Rejected input leaves the earlier texts and adapter in place, so a later call with empty
        // data keeps showing the old chart.
        if (roleSize == null || roleSize.e == null || roleSize.e.isEmpty()) {
            return;
        }
        titleView.setText(roleSize.a == null ? "" : roleSize.a);
        tipView.setText(roleSize.b == null ? "" : roleSize.b);
        // A fresh adapter replaces any earlier one, dropping its selection and copy state.
        adapter = new RoleSizeRecyclerViewAdapter(context);
        adapter.setSizeList(roleSize.e);
        sizeList.setAdapter(adapter);
    }

    public void setAllChecked(boolean checked) {
        if (adapter != null) {
            adapter.setUseCopies(checked);
        }
    }

    public HashMap<String, String> getWritableData() {
        if (adapter == null) {
            // Null means the chart was never filled, unlike the empty map returned when the
            // adapter has no copies.
            return null;
        }
        List<RoleSize.SizeDo> sizes = adapter.getSizeCopies();
        HashMap<String, String> result = new HashMap<>();
        if (sizes != null) {
            for (RoleSize.SizeDo sizeDo : sizes) {
                // Entries that share the same c keep only the last f put.
                result.put(sizeDo.c, sizeDo.f);
            }
        }
        return result;
    }

    public boolean hasSelection() {
        return adapter != null && adapter.hasSelection();
    }
}
