/*
 * Builds the id and areaId parameters for the area-list request as a new map on each call.
 */
package com.taobao.android.detail.sdk.request.area;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

/**
 * 查询配送区域列表请求的参数类
 * 
 */
public class QuerySupportedAreaListRequestParams implements MtopRequestParams {
    private String id;
    private String areaId;
    public QuerySupportedAreaListRequestParams(String id, String areaId){
    	this.id=id;
    	this.areaId=areaId;
    }
    @Override
    public HashMap<String, String> buildParams() {
        HashMap<String, String> map = new HashMap<String, String>();
        // Null values are left out, so a null field is not sent at all, and with both null the map
        // is empty.
        if (id != null)
            map.put("id", id);
        if (areaId != null)
            map.put("areaId", areaId);
        return map;
    }
}
