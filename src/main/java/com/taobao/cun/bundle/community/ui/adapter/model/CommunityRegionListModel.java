/*
 * Row model holding a list of region community records for display.
 */
package com.taobao.cun.bundle.community.ui.adapter.model;

import com.taobao.cun.bundle.community.model.RegionCommunityModel;

import java.util.List;

public class CommunityRegionListModel implements ICommunityItemModel{

    public List<RegionCommunityModel> regions;
}
