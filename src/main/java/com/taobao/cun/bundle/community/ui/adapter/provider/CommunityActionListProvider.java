/*
 * Supplies the view holder for action-list rows. createHolder inflates the row layout, bind fills
 * in the model's text, and a tap on the row or its label posts an ActionEvent on the default
 * EventBus. The event carries the row's action type and model, so any subscriber to ActionEvent
 * handles what the action does.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.event.ActionEvent;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityActionListModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

import de.greenrobot.event.EventBus;

public class CommunityActionListProvider implements IComponentHolderProvider {


    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_community_action_list_item,parent,false);
        return new CommunityActionListHolder(itemView);
    }

    public class CommunityActionListHolder extends BaseViewHolder<CommunityActionListModel> implements View.OnClickListener{

        private View itemView;

        private TextView actionNameView;

        private CommunityActionListModel model;

        public CommunityActionListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            initViews();
        }


        public void initViews() {
            actionNameView = (TextView) itemView.findViewById(R.id.action_name);
            // Both the label and the whole row listen, so a tap anywhere on the row posts the same
            // event.
            actionNameView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the model stored by bind, so a click only carries meaningful data after a bind
            // with non-null data.
            EventBus.getDefault().post(new ActionEvent(model.actionType,model));
        }

        @Override
        public void bind(int position, ComponentDataWrapper<CommunityActionListModel> data, IComponentFeature feature) {

            // With a null wrapper or null data, the holder keeps the previous model and text.
            if(data != null && data.getData() != null){
                model = data.getData();
                actionNameView.setText(model.text);
            }
        }

        @Override
        public void recycle() {

        }
    }
}
