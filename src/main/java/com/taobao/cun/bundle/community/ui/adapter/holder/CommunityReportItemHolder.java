/*
 * Shows one report reason as a text row and broadcasts the choice. createView inflates the row and
 * makes this holder the click listener for both the label and the row. bindItem stores the model
 * and shows the name of its reportType. onClick posts an ActionEvent with the model's action and
 * the model itself on the default EventBus, so a bind must come before any click.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.event.ActionEvent;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityReportItemModel;

import de.greenrobot.event.EventBus;

public class CommunityReportItemHolder implements View.OnClickListener,ICommunityViewHolder<CommunityReportItemModel> {
    private TextView nameText;
    private View rootView;
    private CommunityReportItemModel model;

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new ActionEvent(model.action,model));
    }
    @Override
    public View createView(Context parentContext, ViewGroup parent) {
        rootView = LayoutInflater.from(parentContext).
                inflate(R.layout.layout_community_report_list_item,parent,false);
        nameText = (TextView) rootView.findViewById(R.id.report_type_name);
        nameText.setOnClickListener(this);
        rootView.setOnClickListener(this);
        rootView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void bindItem(int position, CommunityReportItemModel model) {
        this.model = model;
        nameText.setText(this.model.reportType.getName());
    }
}
