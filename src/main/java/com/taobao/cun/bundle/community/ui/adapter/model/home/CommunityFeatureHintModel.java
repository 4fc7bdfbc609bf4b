/*
 * Row model with no data; only its type identifies the row.
 */
package com.taobao.cun.bundle.community.ui.adapter.model.home;

import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

public class CommunityFeatureHintModel implements ICommunityItemModel {

}
