/*
 * Holds a response's recommendation payload in one field; every data getter returns that same
 * RecommendDataModel, which stays null until setData stores one.
 */
package com.taobao.tao.recommend.business;

import com.taobao.tao.recommend.common.BaseResponse;
import com.taobao.tao.recommend.model.BaseModel;
import com.taobao.tao.recommend.model.RecommendDataModel;

public class RecommendResponse extends BaseResponse{

	private RecommendDataModel data;
	
	@Override
	public BaseModel getData() {
		// Returning the model as BaseModel compiles only because RecommendDataModel is a BaseModel
		// subtype.
		return getData_3();
	}
	
	public Object getData_2(){
		return getData_3();
	}

	public RecommendDataModel getData_3(){
		return data;
	}
	
	public void setData(RecommendDataModel model){
		this.data = model;
	}
}
