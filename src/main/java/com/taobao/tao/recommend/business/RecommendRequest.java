/*
 * Holds the arguments of one recommendation call and turns them into an MtopRequest. The request
 * has a fixed API name and version and requires a session. Its data is the JSON text of a
 * string-to-string map built from the fields.
 */
package com.taobao.tao.recommend.business;

import com.alibaba.fastjson.JSON;
import com.pnf.dex2jar3;
import com.taobao.tao.recommend.common.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;

public class RecommendRequest extends BaseRequest {

	private String albumId;
	private int pageSize;
	private int currentPage;
	private Map<String, Object> param;

	public void setAlbumId(String albumId) {
		this.albumId = albumId;
	}

	public String getAlbumId() {
		return this.albumId;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageSize() {
		return this.pageSize;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getCurrentPage() {
		return this.currentPage;
	}

	public void setParam(Map<String, Object> param) {
		this.param = param;
	}

	public Map<String, Object> getParam() {
		return this.param;
	}

	@Override
	public MtopRequest toMtopRequest() {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		MtopRequest mRequest = new MtopRequest();

		mRequest.setApiName("com.taobao.wireless.chanel.realTimeRecommond");
		mRequest.setVersion("2.0");
		mRequest.setNeedEcode(false);
		mRequest.setNeedSession(true);

		Map<String, String> apiParmas = new HashMap<String, String>();
		apiParmas.put("albumId", albumId);

		// Paging goes in as a pair or not at all. The int default of 0 fails pageSize > 0, so
		// overloads that skip paging leave out both values. For example, pageSize 20 and
		// currentPage 0 add "20" and "0".
		if (pageSize > 0 && currentPage >= 0) {
			apiParmas.put("pageSize", "" + pageSize);
			apiParmas.put("currentPage", "" + currentPage);
		}

		// param is serialized to its own JSON text and stored as one string value. So the outer
		// JSON carries it as a quoted string, not as a nested object.
		if (param != null && param.size() > 0) {
			apiParmas.put("param", JSON.toJSONString(param));
		}

		mRequest.setData(JSON.toJSONString(apiParmas));

		return mRequest;
	}
}
