/*
 * Plain holder for a selection: item and SKU ids, service ids, buy count, display text and extra
 * parameters.
 */
package com.taobao.tao.sku.entity.dto;

import java.util.List;
import java.util.Map;

public class SkuTradeDTO {
	public String itemId;
	public String skuId;
	public List<String> serviceIdList;
	public long buyNum;
	public String skuViewText;
	public Map<String,String> exParams;//额外的参数
}
