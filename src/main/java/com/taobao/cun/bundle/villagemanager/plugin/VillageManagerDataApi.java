/*
 * Answers the page's data-service calls, of which only getLoginInfo does any work. execute parses
 * the parameters and routes by action. getLoginInfo reads the current user from the shared holder
 * and replies, through the base class helpers, with the station, an address block and the user
 * type.
 */
package com.taobao.cun.bundle.villagemanager.plugin;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.util.Log;

import com.taobao.cun.bundle.villagemanager.activity.VillageManagerWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AgentUserInfo;
import unnamed.CurrentUserHolder;
import unnamed.StationUserInfo;
import unnamed.StringUtils2;
import unnamed.UserInfo;

public class VillageManagerDataApi extends VillageManagerBaseApi {


	@Override
	public boolean execute(String action, final String params,
			WVCallBackContext callbackContext) {
		Log.d("API", "start request api:" + action + "," + "param=" + params);

		// 转义参数，转化成json,在各方法内转化
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(params);
		} catch (Exception e) {
			jsonObject = null;
			Log.e("API", "parse params error");
		}

		boolean ret = true;
		// Params that do not parse as a JSON object return false and send no reply.
		if (jsonObject == null) {
			// 如果不能正确解析参数，直接返回系统参数非法，解析失败
			ret = false;
			Log.e("API", "params is empty");
		} else {
			if (StringUtils2.equals("getLoginInfo", action)) {
				getLoginInfo(jsonObject, callbackContext);
			} else {
				// Other actions are answered as a success with no result.
				packSuccessResult(null, callbackContext);
			}

			Log.d("API", "request api:" + action + "," + "param=" + params);
		}
		return ret;
	}

	/**
	 * 获取当前登录人员信息
	 *
	 * @param data
	 * @param callBackContext
	 */
	private void getLoginInfo(JSONObject data, WVCallBackContext callBackContext) {

		JSONObject userInfoImpl = new JSONObject();
		// Outside the web activity, the method returns without any reply.
		if (!(this.mContext instanceof VillageManagerWebActivity)) {
			return;
		}

		UserInfo userInfo = CurrentUserHolder.getInstance().getUserInfo();

		try {
			// Station and agent users both supply stationId and stationName; any other user type
			// leaves both out.
			if (userInfo instanceof StationUserInfo) {
				StationUserInfo stationUserInfo = (StationUserInfo) userInfo;
				userInfoImpl.putOpt("stationId", stationUserInfo.stationId);
				userInfoImpl.putOpt("stationName", stationUserInfo.stationName);
			} else if (userInfo instanceof AgentUserInfo) {
				AgentUserInfo agentUserInfo = (AgentUserInfo) userInfo;
				userInfoImpl.putOpt("stationId", agentUserInfo.stationId);
				userInfoImpl.putOpt("stationName", agentUserInfo.stationName);
			}
			// A null user throws at the first field read below, and the general catch sends the
			// failure reply.
			JSONObject address = new JSONObject();
			// putOpt skips null values, so absent codes or names are left out of the address.
			address.putOpt("provinceCode", userInfo.provinceCode);
			address.putOpt("cityCode", userInfo.cityCode);
			address.putOpt("areaCode", userInfo.areaCode);
			address.putOpt("townCode", userInfo.townCode);
			address.putOpt("province", userInfo.province);
			address.putOpt("city", userInfo.city);
			address.putOpt("area", userInfo.area);
			address.putOpt("town", userInfo.town);
			address.putOpt("addressDetail", "111");
			userInfoImpl.putOpt("address", address);

			userInfoImpl.putOpt("userType", userInfo.userType);

			packSuccessResult(userInfoImpl, callBackContext);

		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("API", "put error,", e);
			packFailResult(callBackContext);
		} catch (Exception e) {
			e.printStackTrace();
			packFailResult(callBackContext);
		}

	}

}
