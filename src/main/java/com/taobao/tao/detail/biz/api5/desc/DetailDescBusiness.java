/*
 * Fetches an item's description module over plain HTTP rather than through the request it is
 * handed. fetchResponse builds its own http Unit aimed at the configured description URL, lets
 * appendUrlQuery turn the parameters into a query string, sends it through MultiGWProxy, decodes
 * the body with the charset taken from the response headers and parses the JSON into
 * DescModuleResponse. A first ret entry that does not start with SUCCESS is kept as the wrapper's
 * error, and the parsed DescModuleDataVO becomes the wrapper's data.
 */
package com.taobao.tao.detail.biz.api5.desc;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taobao.detail.clientDomain.DescModuleDataVO;
import com.taobao.detail.domain.base.Unit;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;
import com.taobao.tao.detail.biz.api5.common.MultiGWProxy;
import com.taobao.wireless.detail.DetailConfig;
import com.taobao.wireless.lang.UrlBuilder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * <p> 商详Desc接口 <p>
 * <p>继承AsynApiTask<p>
 */
public class DetailDescBusiness extends AsynApiTask{
	
	private final String TAG ="DetailDescBusiness";
	public static final String ID = "itemId";
	public static final String	SELLER_ID										= "sellerId";
	public static final String	REQUEST_MAP									= "requestMap";
	public static final String	EX_QUERY_KEY								= "exParams";					// 扩展参数k:v
	public static final String	TTID										= "ttid";
	
	
	public DetailDescBusiness(Context ctx){
		super(ctx);
	}

	@Override
	protected MtopResponseWrapper fetchResponse(ApiRequest request,
			Map<String, String> params) {
		Unit uint = new Unit();
		uint.name = "http";
		uint.value = DetailConfig.getDescLayoutMainUrl();
		appendUrlQuery(uint, params);
		ApiRequest realRequest =new ApiRequest(uint, params, false);
		MtopResponseWrapper resopnseWrapper = new MtopResponseWrapper();
		try{
		MtopResponse response = MultiGWProxy.getResponse(realRequest, context);
		// A missing or empty body returns null instead of a wrapper, so the caller gets no
		// originalUrl or rawResponse; the finally block still runs, but only on a wrapper that is
		// then dropped.
		if (response.getBytedata() == null || response.getBytedata().length <= 0) {
			return null;
		}
		Map<String, List<String>> headerFields = response.getHeaderFields();
		String encode = parseEncoding(headerFields);
		String result = new String(response.getBytedata(), encode);
		DescModuleResponse mtopResponse = JSON.parseObject(result,DescModuleResponse.class);
		// Only the first ret entry is checked: "SUCCESS::ok" leaves errorRet null, while
		// "FAIL_SYS::busy" is stored as errorRet and the data is still copied below.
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
			// Runs on every path and copies httpUrl and response from the request into the
			// wrapper, even when parsing failed.
			resopnseWrapper.originalUrl =  realRequest.httpUrl;
			resopnseWrapper.rawResponse = realRequest.response;
		}
		return resopnseWrapper;
		
	}
	
	
	  /**
	   * Works on a copy, so params must not be null and the caller's map is left as it was. Each
	   * named key is removed after it is used, so exParams carries only the leftovers as JSON. For
	   * example {id:"5", sellerId:"7", foo:"bar"} gives itemId taken from id, sellerId 7, and
	   * exParams {"foo":"bar"}.
	   */
	  private void appendUrlQuery(Unit uint, Map<String, String> params){
	        Map<String,String> requestMap = new HashMap<String, String>(params);
	        UrlBuilder urlBuilder = new UrlBuilder(uint.value);
	        urlBuilder.a(ID,requestMap.get(ID) != null ? requestMap.get(ID) : requestMap.get("id"));
	        requestMap.remove(ID);
	        requestMap.remove("id");
	        urlBuilder.a(SELLER_ID,requestMap.get(SELLER_ID));
	        requestMap.remove(SELLER_ID);
	        urlBuilder.a(REQUEST_MAP,requestMap.get(REQUEST_MAP));
	        requestMap.remove(REQUEST_MAP);
	        urlBuilder.a(EX_QUERY_KEY, JSON.toJSONString(requestMap));
	        urlBuilder.a(TTID, DetailConfig.ttid);
	        uint.value = urlBuilder.toString();
	  }
	  /**
	   * JSON target for the description reply; ret comes from BaseOutDo and data holds the module
	   * content.
	   */
	  public static class DescModuleResponse extends BaseOutDo {

			private DescModuleDataVO	data;

			public DescModuleDataVO getData() {
				return data;
			}

			public void setData(DescModuleDataVO data) {
				this.data = data;
			}

		}
	
	@Override
	protected Class<? extends BaseOutDo> getResponseCalzz() {
		return DescModuleResponse.class;
	}

	

}
