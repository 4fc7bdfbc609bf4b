/*
 * Fetches the description layout from a given URL and parses it into a ComponentVO. request puts
 * the URL on an empty ApiRequest, hands it to the base class with no parameters, and returns the
 * Future the base class gives back. fetchResponse later sends that same request through
 * MultiGWProxy, decodes the body with the charset from the response headers, and parses the JSON
 * into DescLayoutResponse. A first ret entry not starting with SUCCESS is recorded as the error.
 */
package com.taobao.tao.detail.biz.api5.desc;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.ApiRequestListener;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;
import com.taobao.tao.detail.biz.api5.common.MultiGWProxy;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * <p> 商详Desc layout排版信息接口 <p>
 * <p>继承AsynApiTask<p>
 */
public class DetailDescLayoutBusiness extends AsynApiTask{
	
	private final String TAG ="DetailDescLayoutBusiness";
	
	public DetailDescLayoutBusiness(Context ctx) {
		super(ctx);


	}
	
	/**
	 * Params are null here and fetchResponse does not read them, so the URL alone defines the
	 * call.
	 */
	public Future request(String descLayoutMainUrl,ApiRequestListener<ComponentVO> listener) {
		ApiRequest apiRequest = new ApiRequest();
		apiRequest.httpUrl = descLayoutMainUrl;
		return super.request(apiRequest, null, listener);
	}


	@Override
	protected MtopResponseWrapper fetchResponse(ApiRequest apiRequest,
			Map<String, String> params) {
		
		MtopResponseWrapper resopnseWrapper = new MtopResponseWrapper();
		try{
		
			MtopResponse response = MultiGWProxy.getResponse(apiRequest, context);
		

		// An empty or missing body returns null instead of a wrapper, and the values set in the
		// finally block are lost with it.
		if (response.getBytedata() == null || response.getBytedata().length <= 0) {
			return null;
		}
		Map<String, List<String>> headerFields = response.getHeaderFields();
		String encode = parseEncoding(headerFields);
		String result = new String(response.getBytedata(), encode);
		DescLayoutResponse mtopResponse = JSON.parseObject(result,DescLayoutResponse.class);
		if (mtopResponse != null && mtopResponse.getRet() != null && mtopResponse.getRet().length > 0) {
			String ret = mtopResponse.getRet()[0];
			if (ret.indexOf("SUCCESS") != 0) {//服务端返回SUCCESS,或者SUCCESS::调用成功,都不解析
				resopnseWrapper.errorRet =ret;
			}
		}
		
		if (mtopResponse.getData() != null) {
			resopnseWrapper.data=(Serializable) mtopResponse.getData();
		}
		
		}catch(Throwable thr){
			thr.printStackTrace();
		}finally{
			// Runs on every path and copies the request's URL and raw response into the wrapper.
			resopnseWrapper.originalUrl =  apiRequest.httpUrl;
			resopnseWrapper.rawResponse = apiRequest.response;
		}
		
		
		return resopnseWrapper;
	}
	
	

	@Override
	protected Class<? extends BaseOutDo> getResponseCalzz() {
		return DescLayoutResponse.class;
	}


	public static class DescLayoutResponse extends BaseOutDo {

		private ComponentVO data;

		public ComponentVO getData() {
			return data;
		}

		public void setData(ComponentVO data) {
			this.data = data;
		}
	}
}
