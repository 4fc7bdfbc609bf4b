package com.taobao.cun.bundle.community.ui.adapter.model.message;

import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

/**
 * 线型的分割符model
 */

public class CommunityLineSeparateModel implements ICommunityItemModel {

}
