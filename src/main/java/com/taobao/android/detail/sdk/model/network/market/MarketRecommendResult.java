/*
 * fastjson binds two fixed numeric JSON keys to these two MarketRecommendCategory fields, so
 * renaming the fields keeps the mapping.
 */
package com.taobao.android.detail.sdk.model.network.market;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MarketRecommendResult implements Serializable {

	@JSONField(name = "2015052019")
	public MarketRecommendCategory firstCategory;

	@JSONField(name = "2015052020")
	public MarketRecommendCategory secondCategory;
}
