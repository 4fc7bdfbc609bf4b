/*
 * A titled category with its ID and an ArrayList of MarketRecommendItem entries.
 */
package com.taobao.android.detail.sdk.model.network.market;

import java.io.Serializable;
import java.util.ArrayList;

public class MarketRecommendCategory implements Serializable {
	public String title;
	public String categoryId;
	public ArrayList<MarketRecommendItem> items;
}
