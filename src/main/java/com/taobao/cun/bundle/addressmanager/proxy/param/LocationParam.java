/*
 * Builds a location lookup request and, when the response arrives, turns its JSON array result
 * into area data. Without a parent area every array element is added as a root area through
 * LocationModel. With a parent area the whole array goes to that area's parseSubList together with
 * the stored type. Parsing runs only when MessageHelper reports success and the response is
 * non-null. Any exception thrown while parsing is logged and then dropped.
 */
package com.taobao.cun.bundle.addressmanager.proxy.param;

import android.os.Message;

import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.addressmanager.model.Area;
import com.taobao.cun.bundle.addressmanager.model.LocationModel;
import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceLocationRequest;
import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceLocationResponse;
import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceLocationResponseData;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationParam extends BaseProxy.Param<ComCuntaoAgentUserServiceLocationResponse> {

	private int locationType;
	private Area area;

	/**
	 * No location id is set on this request and area stays null, so onComplete treats the result
	 * as root-level areas.
	 */
	public LocationParam(Message respondTo) {
		super(respondTo);
		this.setRequestData(new ComCuntaoAgentUserServiceLocationRequest());
	}

	public LocationParam(Area area, int type, Message respondTo) {
		super(respondTo);
		this.area = area;
		this.locationType = type;
		ComCuntaoAgentUserServiceLocationRequest request = new ComCuntaoAgentUserServiceLocationRequest();
		// area must be non-null here, because its id is read straight away; the stored area later
		// receives the parsed children.
		request.setLocationId(area.getId());
		this.setRequestData(request);
	}

	@Override
	public void onComplete() {
		boolean result = MessageHelper.getInstance().isSuccessParam(this, CunAppActivitiesManager.getTopActivity());
		if (result) {
			ComCuntaoAgentUserServiceLocationResponse response = this.getResponse();

			if (response != null) {
				ComCuntaoAgentUserServiceLocationResponseData resultData = response.getData();

				try {
					JSONArray jsonArray = new JSONArray(resultData.result);
					// A null area means the request was built by the one-argument constructor.
					if (this.area == null) {
						// 根级地点解析：省份和直辖市
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject areaJson = jsonArray.getJSONObject(i);
							LocationModel.addRootArea(areaJson);
						}
					} else {
						// 子级地点解析，市/区县/镇/村庄
						this.area.parseSubList(jsonArray, locationType);
					}
				} catch (Exception e) {
					// A parse failure can leave the areas partly filled, since elements handled
					// before the exception stay added.
					Logger.logException(e);
				}
			}
		}
	}

	public Area getArea() {
		return this.area;
	}

}
