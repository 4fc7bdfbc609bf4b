/*
 * Shows one selectable action as a text row and broadcasts the tap. createView inflates the row
 * and makes this holder the click listener for both the label and the whole row. bindItem stores
 * the model and shows the action's name. onClick posts an ActionEvent with the stored action and
 * model on the default EventBus, so bindItem must run before any click.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.event.ActionEvent;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityActionListModel;

import de.greenrobot.event.EventBus;

public class CommunityActionListHolder implements View.OnClickListener,ICommunityViewHolder<CommunityActionListModel> {
    private TextView nameText;
    private CommunityActionListModel model;
    private View view;

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new ActionEvent(model.action,model));
    }
    @Override
    public View createView(Context parentContext, ViewGroup parent) {
        view = LayoutInflater.from(parentContext).
                inflate(R.layout.layout_community_action_list_item,parent,false);
        nameText = (TextView) view.findViewById(R.id.action_name);
        nameText.setOnClickListener(this);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void bindItem(int position, CommunityActionListModel model) {
        this.model = model;
        nameText.setText(this.model.action.getName());
    }
}
