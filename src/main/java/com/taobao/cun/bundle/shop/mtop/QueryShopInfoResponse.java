/*
 * Response model for the shop info query: getData returns the Data wrapper, whose single Result
 * carries the shop's logo, nick, seller type, title and subtitle.
 */
package com.taobao.cun.bundle.shop.mtop;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 获取商家店铺信息Response
 */
public class QueryShopInfoResponse extends BaseOutDo {

	public Data data;

	@Override
	public Data getData() {
		return this.data;
	}

	public static class Data implements IMTOPDataObject {
		public Result result;
	}

	public static class Result implements IMTOPDataObject {
		public String logo;
		public String nick;
		public String sellerType;
		public String subTitle;
		public String title;
	}
}
