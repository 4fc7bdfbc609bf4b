package com.taobao.cun.bundle.addressmanager.proxy.param;

import android.os.Message;
import android.util.Pair;

import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceGetStationsByIdRequest;
import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceQueryStationByQrCodeRequest;
import com.taobao.cun.bundle.addressmanager.mtop.QuerySingleStationResponse;
import com.taobao.cun.bundle.addressmanager.mtop.QuerySingleStationResponseData;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up a single station either by QR code or by station id and copies the returned data into a
 * StationInfo. The constructor sets no request data, so queryByQrCode or searchById must be called
 * before the request is sent. That call also sets searchType, which is reported with every trace
 * event. On a failed call onComplete sends a trace event with code "101". On a missing response or
 * missing data it sends "102", and stationInfo stays null. Region fields arrive as JSON strings
 * and become id/name pairs.
 */
public class StationInfoParam extends BaseProxy.Param<QuerySingleStationResponse> {
	public StationInfoParam(Message respondTo) {
		super(respondTo);
	}

	/**
	 * Set only when the response carried data, so callers must check for null after completion.
	 */
	public StationInfo stationInfo;
	/**
	 * Either "qrcode" or "search", depending on which query method ran last; it stays null if
	 * neither ran.
	 */
	public String searchType;

	/**
	 * Calling this after searchById replaces both the request and searchType.
	 */
	public void queryByQrCode(String qrcode) {
		searchType = "qrcode";
		ComCuntaoAgentUserServiceQueryStationByQrCodeRequest request = new ComCuntaoAgentUserServiceQueryStationByQrCodeRequest();
		request.setQrCode(qrcode);
		setRequestData(request);
	}

	public void searchById(String cunId) {
		searchType = "search";
		ComCuntaoAgentUserServiceGetStationsByIdRequest request = new ComCuntaoAgentUserServiceGetStationsByIdRequest();
		request.setStationId(cunId);
		setRequestData(request);
	}

	@Override
	public void onComplete() {
		// The trace service is looked up before the outcome is known, because both failure
		// branches report through it.
		TraceService traceService = BundlePlatform.getService(TraceService.class);
		if (!MessageHelper.getInstance().isSuccessParam(this, CunAppActivitiesManager.getTopActivity())) {
			traceService.sendFullEvent("CUN_BUNDLE_ADDRESS", "BindStationBySearch", searchType, "101",null);
		}else{
			QuerySingleStationResponse response = this.getResponse();
			if(response == null){
				traceService.sendFullEvent("CUN_BUNDLE_ADDRESS", "BindStationBySearch", searchType, "102",null);
			}else{
				QuerySingleStationResponseData responseData = response.getData();
				if(responseData == null){
					traceService.sendFullEvent("CUN_BUNDLE_ADDRESS", "BindStationBySearch", searchType, "102",null);
				}else{
					// A new StationInfo is built on each successful completion and replaces any
					// earlier one.
					stationInfo = new StationInfo();
					stationInfo.id = responseData.id;
					stationInfo.name = responseData.name;
					stationInfo.address = responseData.address;
					stationInfo.userId = responseData.userId;
					// userType is converted from text with StringUtil.toIntOrZero.
					stationInfo.userType = StringUtil.toIntOrZero(responseData.userType);
					stationInfo.userName = responseData.userName;
					stationInfo.taobaoNick = responseData.taobaoNick;
					stationInfo.alipayAccountNo = responseData.alipayAccountNo;
					stationInfo.alipayLoginId = responseData.alipayLoginId;
					// The response field is spelled moblie and feeds the mobile field.
					stationInfo.mobile = responseData.moblie;
					// Each region becomes null when the field is absent or its text is not valid
					// JSON.
					stationInfo.province = StationInfo.parseRegion(responseData.province);
					stationInfo.city = StationInfo.parseRegion(responseData.city);
					stationInfo.county = StationInfo.parseRegion(responseData.county);
					stationInfo.town = StationInfo.parseRegion(responseData.town);
				}
			}
		}
	}

	public static class StationInfo {
		public String id;
		public String name;
		public String address;
		public int userType;
		public String userId;
		public String userName;
		public String taobaoNick;
		public String alipayAccountNo;
		public String alipayLoginId;
		public String mobile;

		// pair第一个是id，第二个是name
		public static Pair<String, String> parseRegion(String sub) {
			// A missing region gives null instead of a pair.
			if (sub == null) {
				return null;
			}
			try {
				// For example the text {"id":"11","name":"A"} gives the pair ("11","A"); a missing
				// key becomes "" through optString.
				JSONObject json = new JSONObject(sub);
				Pair<String, String> pair = new Pair<String, String>(json.optString("id"), json.optString("name"));
				return pair;
			} catch (JSONException e) {

			}
			// Reached only when the text could not be parsed as a JSON object.
			return null;
		}

		public Pair<String, String> province;
		public Pair<String, String> city;
		public Pair<String, String> county;
		public Pair<String, String> town;

	}

}
