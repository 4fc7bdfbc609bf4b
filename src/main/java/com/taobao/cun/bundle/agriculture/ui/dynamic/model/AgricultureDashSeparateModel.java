/*
 * Marker model with no fields or methods; only its type tells it apart among ICommunityItemModel
 * items.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.model;

import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

public class AgricultureDashSeparateModel implements ICommunityItemModel {
}
