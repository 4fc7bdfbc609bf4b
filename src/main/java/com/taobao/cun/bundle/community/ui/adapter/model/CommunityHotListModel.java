/*
 * Item model for a row of hot communities: it holds the community list and reports the
 * HotCommunityModel item type.
 */
package com.taobao.cun.bundle.community.ui.adapter.model;

import com.taobao.cun.bundle.community.mtop.response.model.HotCommunityModel;
import com.taobao.cun.bundle.community.ui.adapter.common.CommunityItemType;

import java.util.List;

public class CommunityHotListModel implements ICommunityItemModel {

    public List<HotCommunityModel> hotCommunities;
    public CommunityItemType getItemModelType() {
        return CommunityItemType.HotCommunityModel;
    }
}
