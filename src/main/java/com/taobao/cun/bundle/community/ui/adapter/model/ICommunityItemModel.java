/*
 * Marker type with no methods that the community row models implement.
 */
package com.taobao.cun.bundle.community.ui.adapter.model;

public interface ICommunityItemModel {
}
