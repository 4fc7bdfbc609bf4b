/*
 * Adds an item to favourites or removes it through an mtop call. request chooses the add or delete
 * API name from ifAdd, sets version 2.0 and encoding, and sends itemId with favType "1" as a JSON
 * data string. parseResponse returns the MtopResponse unchanged instead of parsing it into the
 * BaseOutDo type declared by getResponseCalzz.
 */
package com.taobao.tao.detail.biz.api5.favourite;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.ApiRequestListener;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class ItemFavouriteBussiness extends AsynApiTask {		

	public ItemFavouriteBussiness(Context ctx) {
		super(ctx);
	}
	
	/**
	 * <pre>
	 * 调用mtop api 执行收藏/删除
	 * </pre>
	 * 
	 * @param strItemid itemId 宝贝id
	 * @param ifAdd   是否为收藏操作
	 * @param listener 回调
	 * 
	 * */
	
	public void request(String strItemid , boolean ifAdd,ApiRequestListener listener){
		
		ApiRequest fav_request = new ApiRequest();

		fav_request.setApiName(ifAdd ?"com.taobao.mcl.fav.addCollect" : "com.taobao.mcl.fav.delcollect");
		
		fav_request.setVersion("2.0");
		fav_request.setNeedEcode(true);
		
		// For item "123" the data string is {"itemId":"123","favType":"1"}, with the key order set
		// by the HashMap.
		Map<String,String> datas = new HashMap<String,String>();
		datas.put("itemId", strItemid);
		datas.put("favType", "1");
		
		fav_request.setData(JSON.toJSONString(datas));

		super.request(fav_request, null, listener);
		
	}
	
	@Override
	protected Class<? extends BaseOutDo> getResponseCalzz() {
		
		return BaseOutDo.class;
	}

	
	/**
	 * 保留原始数据，交由request的listener处理
	 * **/
	@Override
	public Object parseResponse(MtopResponse mtopResponse) {
		
		return mtopResponse;
	}
}
