/*
 * Starts station searches through BaseProxy.execute2. Each method builds a parameter object around
 * the caller's Message, fills in its query, runs it, and returns that parameter. Keyword search
 * uses SearchAgentByKeywordParam; both station-info lookups share StationInfoParam, set up either
 * by QR code or by station id.
 */
package com.taobao.cun.bundle.addressmanager.proxy;

import android.os.Message;

import com.taobao.cun.bundle.addressmanager.proxy.param.SearchAgentByKeywordParam;
import com.taobao.cun.bundle.addressmanager.proxy.param.StationInfoParam;
import com.taobao.cun.network.BaseProxy;

public class StationSearchProxy extends BaseProxy{

	public BaseProxy.Param searchAgentByKeyword(Message msg, String keyword){
		Param param = new SearchAgentByKeywordParam(msg, keyword);
		execute2(param);
		return param;
	}
	
	public BaseProxy.Param queryStationInfo(Message msg, String qrCode){
		StationInfoParam param = new StationInfoParam(msg);
		// The query must be set on the parameter before execute2 runs it.
		param.queryByQrCode(qrCode);
		execute2(param);
		return param;
	}

    public BaseProxy.Param queryStationInfoWithExtra(Message msg, String stationId){
        StationInfoParam param = new StationInfoParam(msg);
        // Uses the same parameter type as queryStationInfo, but selects lookup by station id with
        // searchById before executing.
        param.searchById(stationId);
        execute2(param);
        return param;
    }
}
