/*
 * Serializable holder whose only field, result, nests a MarketRecommendResult.
 */
package com.taobao.android.detail.sdk.model.network.market;

import java.io.Serializable;

public class MarketRecommendData implements Serializable {

	public MarketRecommendResult result;
}
