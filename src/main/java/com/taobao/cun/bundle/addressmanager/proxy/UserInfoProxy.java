/*
 * Static helpers for the address and station MTOP calls. Each method builds a HashMap of named
 * parameters from its arguments, logs them under TAG, and passes the map to
 * ApiService.executeApiWithParams. Every call uses a fixed API name and version "4.0" and returns
 * the resulting ApiExecutor. Only updateAddress, getStationsByAddressCode and
 * isStationExistByAddressCode name a response class; the others pass null. No instance state is
 * used, although the class extends BaseProxy.
 */
package com.taobao.cun.bundle.addressmanager.proxy;

import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.addressmanager.mtop.AddAddressInfoResponse;
import com.taobao.cun.bundle.addressmanager.mtop.GetStationByAddressCodeResponse;
import com.taobao.cun.bundle.addressmanager.mtop.IsStationOpenResponse;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class UserInfoProxy extends BaseProxy {
	/**
	 * Log tag shared by every method's verbose log line.
	 */
	private final static String TAG = "UserInfoProxy";

    /**
     * 更新地址信息
     */
    public static ApiExecutor updateAddress(int requestId, final ApiCallback callback, CunAddress address) {
        // The ApiService is fetched from BundlePlatform on each call; no instance is kept between
        // calls.
        ApiService apiService = BundlePlatform.getService(ApiService.class);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // address and address.address must both be non-null, or building the map throws a
        // NullPointerException before any request is sent.
        paramsMap.put("id", address.id);
        paramsMap.put("name", address.address.name);
        paramsMap.put("mobile", address.address.mobile);
        paramsMap.put("uicAddressId", address.address.uicAddressId);
        paramsMap.put("province", address.address.province);
        paramsMap.put("provinceCode", address.address.provinceCode);
        paramsMap.put("city", address.address.city);
        paramsMap.put("cityCode", address.address.cityCode);
        paramsMap.put("area", address.address.area);
        paramsMap.put("areaCode", address.address.areaCode);
        paramsMap.put("town", address.address.town);
        paramsMap.put("townCode", address.address.townCode);
        paramsMap.put("village", address.address.village);
        paramsMap.put("villageCode", address.address.villageCode);
        paramsMap.put("addressDetail", address.address.addressDetail);
        
        // Logs the same fields, in the same order, as the parameter map.
        Logger.v(TAG, String.format("AddOrUpdateUserInfo: id = %s,name = %s,mobile = %s,uicAddressId = %s,province = %s,provinceCode = %s,city = %s,cityCode = %s,area = %s,areaCode = %s,town = %s,townCode = %s,village = %s,villageCode = %s,addressDetail = %s",address.id,address.address.name,address.address.mobile,address.address.uicAddressId,
                address.address.province,address.address.provinceCode,address.address.city,address.address.cityCode,address.address.area,
                address.address.areaCode,address.address.town,address.address.townCode,address.address.village,address.address.villageCode,address.address.addressDetail));

        // The reply is parsed as AddAddressInfoResponse, although the call is an update.
        return apiService.executeApiWithParams(requestId, "mtop.cuntaomobileserver.addressService.update", "4.0", callback,
                paramsMap, AddAddressInfoResponse.class);
    }

    /**
     * 删除地址信息
     */
    public static ApiExecutor removeAddress(int requestId, final ApiCallback callback, String id) {
    	
    	Logger.v(TAG, "deleteAddress: id =" + id);
        ApiService apiService = BundlePlatform.getService(ApiService.class);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("id", id);
        // Passes null as the response class, so the callback gets no typed response class from
        // this call; the same holds for the bind and default-address calls below.
        return apiService.executeApiWithParams(requestId, "mtop.cuntaomobileserver.addressService.remove", "4.0", callback,
                paramsMap, null);
    }


    /**
     * 绑定服务站
     */
    public static ApiExecutor bindStation(int requestId, final ApiCallback callback, String id, String uicAddressId, String stationId, int source) {
    	
    	Logger.v(TAG, String.format("bindStation: id = %s,uicAddressId = %s,stationId = %s,source = %d",id,uicAddressId,stationId,source));
        ApiService apiService = BundlePlatform.getService(ApiService.class);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("id", id);
        paramsMap.put("uicAddressId", uicAddressId);
        paramsMap.put("stationId", stationId);
        // source is an int, boxed to Integer when put into the map.
        paramsMap.put("source", source);
        return apiService.executeApiWithParams(requestId, "mtop.cuntaomobileserver.addressService.bindStation", "4.0", callback,
                paramsMap, null);
    }

    /**
     * Binds a station using full address fields instead of an address id. Unlike updateAddress, it
     * sends neither id nor uicAddressId. address and address.address must be non-null.
     */
    public static ApiExecutor bindStationByDetailAddress(int requestId, final ApiCallback callback, CunAddress address, String stationId, int source) {
    	
    	Logger.v(TAG, "bindStationByDetailAddress: stationId = " + stationId + ",source = " + source);
        ApiService apiService = BundlePlatform.getService(ApiService.class);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("name", address.address.name);
        paramsMap.put("mobile", address.address.mobile);
        paramsMap.put("province", address.address.province);
        paramsMap.put("provinceCode", address.address.provinceCode);
        paramsMap.put("city", address.address.city);
        paramsMap.put("cityCode", address.address.cityCode);
        paramsMap.put("area", address.address.area);
        paramsMap.put("areaCode", address.address.areaCode);
        paramsMap.put("town", address.address.town);
        paramsMap.put("townCode", address.address.townCode);
        paramsMap.put("village", address.address.village);
        paramsMap.put("villageCode", address.address.villageCode);
        paramsMap.put("addressDetail", address.address.addressDetail);
        paramsMap.put("stationId", stationId);
        paramsMap.put("source", source);
        return apiService.executeApiWithParams(requestId, "mtop.cuntaomobileserver.addressService.bindStationByDetail", "4.0", callback,
                paramsMap, null);
    }


    /**
     * 设置默认地址
     */
    public static ApiExecutor setDefaultAddress(int requestId, final ApiCallback callback, String id) {
    	
    	Logger.v(TAG, "setDefaultAddress: id = "+ id);
        ApiService apiService = BundlePlatform.getService(ApiService.class);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("id", id);
        return apiService.executeApiWithParams(requestId, "mtop.cuntaomobileserver.addressService.setDefaultAddress", "4.0", callback,
                paramsMap, null);
    }

    /**
     * The five region codes are boxed to Long in the map. Callers decide which levels to fill,
     * since every code is sent as given.
     */
    public static ApiExecutor getStationsByAddressCode(int requestId, final ApiCallback callback, long provinceCode, long cityCode, long areaCode, long townCode, long villageCode) {
    	
    	Logger.v(TAG, String.format("getStationsByAddressCode: provinceCode=%s,cityCode = %s,areaCode = %s,townCode = %s,villageCode = %s",provinceCode,cityCode,areaCode,townCode,villageCode));
        ApiService apiService = BundlePlatform.getService(ApiService.class);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("provinceCode", provinceCode);
        paramsMap.put("cityCode", cityCode);
        paramsMap.put("areaCode", areaCode);
        paramsMap.put("townCode", townCode);
        paramsMap.put("villageCode", villageCode);
        return apiService.executeApiWithParams(requestId, "mtop.cuntaomobileserver.AgentUserService.getStationByAddressCode", "4.0", callback,
                paramsMap, GetStationByAddressCodeResponse.class);
    }

    /**
     * Returns null without sending a request or calling the callback when params is null or empty,
     * so callers must handle a null executor.
     */
    public static ApiExecutor isStationExistByAddressCode(int requestId, final ApiCallback callback, Map<String, Object> params) {
    	
        if (params == null || params.size() == 0) {
            return null;
        }
        // The whole map is serialized with fastjson into a single JSON string. For example, a map
        // holding provinceCode=1 is sent as the text {"provinceCode":1} under the "codes" key.
        String mapJsonObject = new JSONObject(params).toJSONString();
        
        Logger.v(TAG, "isStationExsitByAddressCode: codes = " + mapJsonObject);
        ApiService apiService = BundlePlatform.getService(ApiService.class);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("codes", mapJsonObject);
        // The reply is parsed as IsStationOpenResponse, whose payload is a map of code status
        // strings.
        return apiService.executeApiWithParams(requestId, "mtop.cuntaomobileserver.addressService.isStationExsitByAddressCode", "4.0", callback,
                paramsMap, IsStationOpenResponse.class);
    }

}
