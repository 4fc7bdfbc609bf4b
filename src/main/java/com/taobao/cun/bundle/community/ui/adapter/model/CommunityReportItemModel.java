/*
 * Row model for one report option, pairing the action to raise with the chosen report reason and
 * the text to show.
 */
package com.taobao.cun.bundle.community.ui.adapter.model;

import com.taobao.cun.bundle.community.ui.adapter.common.CommunityActionType;
import com.taobao.cun.bundle.community.ui.adapter.common.CommunityReportType;

public class CommunityReportItemModel implements ICommunityItemModel {

    /**
     * The content text is not derived from the reason's label; callers supply it separately.
     */
    public CommunityReportItemModel (CommunityActionType actionType,CommunityReportType reportType,String content){
        this.actionType = actionType;
        this.content = content;
        this.reportType = reportType;
    }

    public CommunityActionType actionType;

    public CommunityReportType reportType;

    public String content;
}
