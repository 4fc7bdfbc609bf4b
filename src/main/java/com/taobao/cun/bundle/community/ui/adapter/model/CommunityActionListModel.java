/*
 * Row model for one action-list entry: the text to display and the action type that a tap on the
 * row reports.
 */
package com.taobao.cun.bundle.community.ui.adapter.model;

import com.taobao.cun.bundle.community.ui.adapter.common.CommunityActionType;

public class CommunityActionListModel implements ICommunityItemModel{

    public CommunityActionListModel(String text,CommunityActionType actionType){
        this.actionType = actionType;
        this.text = text;

    }
    public CommunityActionType actionType;
    public String text;

}
