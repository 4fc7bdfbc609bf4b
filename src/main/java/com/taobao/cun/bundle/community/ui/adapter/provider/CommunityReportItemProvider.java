/*
 * Renders one report-reason row. A tap on it posts an ActionEvent on the default EventBus, so
 * subscribers receive the choice without holding a reference to this holder. bind stores the
 * wrapped model and shows its report type label. onClick sends that stored model together with its
 * actionType.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.event.ActionEvent;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityReportItemModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

import de.greenrobot.event.EventBus;

public class CommunityReportItemProvider implements IComponentHolderProvider {
    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_report_list_item, viewGroup,false);
        return new CommunityReportItemHolder(view);
    }

    public class CommunityReportItemHolder extends BaseViewHolder<CommunityReportItemModel> implements View.OnClickListener {

        private CommunityReportItemModel model;
        private TextView typeNameView;
        private View rootView;


        public CommunityReportItemHolder(View view) {
            super(view);
            this.rootView = view;
            initViews();
        }

        public void initViews() {
            typeNameView = (TextView)rootView.findViewById(R.id.report_type_name);
            // The label and the whole row both post the same event, so a tap anywhere on the row
            // counts as choosing this reason.
            typeNameView.setOnClickListener(this);
            rootView.setOnClickListener(this);
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the model from the most recent bind, so the event carries the reason currently
            // shown in the row.
            EventBus.getDefault().post(new ActionEvent(model.actionType,model));
        }

        @Override
        public void bind(int position, ComponentDataWrapper<CommunityReportItemModel> dataWrapper, IComponentFeature feature) {
            // A null wrapper or null data returns early, leaving the previous model and label in
            // place.
            if(dataWrapper == null || dataWrapper.getData() == null){
                return;
            }
            model = dataWrapper.getData();
            // The label comes from reportType, so every bound model needs a reportType.
            typeNameView.setText(model.reportType.getLabel());
        }

        @Override
        public void recycle() {

        }
    }
}
