/*
 * Fetches recommendations for an album. Each overload packs its arguments into a new
 * RecommendRequest and passes it to the inherited asynchronous request, which delivers the parsed
 * result to the listener. Any field an overload leaves out keeps its default of 0 or null, and
 * RecommendRequest then leaves it out of the payload.
 */
package com.taobao.tao.recommend.business;

import com.taobao.tao.recommend.common.BaseBusiness;
import com.taobao.tao.recommend.common.BaseResponse;
import com.taobao.tao.recommend.common.Context;
import com.taobao.tao.recommend.common.IBusinessListener;

import java.util.Map;

public class RecommendBusiness extends BaseBusiness {

	public RecommendBusiness(Context context) {
		super(context);
	}

	/**
	 * Paging is sent only when pageSize > 0 and currentPage >= 0. A null or empty param map is not
	 * sent.
	 */
	public void requestRecommend(String albumId, int pageSize, int currentPage, Map<String, Object> param,
			IBusinessListener listener) {
		RecommendRequest request = new RecommendRequest();
		request.setAlbumId(albumId);
		request.setCurrentPage(currentPage);
		request.setPageSize(pageSize);
		request.setParam(param);
		super.request(request, listener);
	}

	public void requestRecommend(String albumId, IBusinessListener listener) {
		RecommendRequest request = new RecommendRequest();
		request.setAlbumId(albumId);
		super.request(request, listener);
	}

	public void requestRecommend(String albumId, int pageSize, int currentPage, IBusinessListener listener) {
		RecommendRequest request = new RecommendRequest();
		request.setAlbumId(albumId);
		request.setCurrentPage(currentPage);
		request.setPageSize(pageSize);
		super.request(request, listener);
	}

	public void requestRecommend(String albumId, Map<String, Object> param, IBusinessListener listener) {
		RecommendRequest request = new RecommendRequest();
		request.setAlbumId(albumId);
		request.setParam(param);
		super.request(request, listener);
	}

	/**
	 * Tells the base class to parse the response body as RecommendResponse.
	 */
	@Override
	public Class<? extends BaseResponse> getResponseCalzz() {
		return RecommendResponse.class;
	}

}
