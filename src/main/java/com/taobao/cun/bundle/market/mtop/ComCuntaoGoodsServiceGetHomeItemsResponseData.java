/*
 * Raw home-items payload; GetHomeItems parses items as a JSON array and the page fields as
 * numbers.
 */
package com.taobao.cun.bundle.market.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoGoodsServiceGetHomeItemsResponseData implements IMTOPDataObject {

	public String items;

	public String pageNo;

	public String pageNum;

	public String pageTotal;
}
