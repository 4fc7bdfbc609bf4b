package com.taobao.cun.bundle.community.ui.adapter.model.postdetail;

import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

/**
 * 虚线分割符
 */

public class CommunityDashSeparateModel implements ICommunityItemModel{
}
