/*
 * Sends a station-name search with the given keyword and gathers the matches as AgentItem objects.
 * onComplete acts only after MessageHelper accepts the response and the result string has
 * non-whitespace text. That string is parsed as a JSON array, and each element is turned into an
 * item by fromJson. Elements that give null are skipped. A malformed array stops parsing but keeps
 * the items added before it. Callers read the collected items through getAgentItems once the
 * request has completed.
 */
package com.taobao.cun.bundle.addressmanager.proxy.param;

import android.os.Message;
import android.text.TextUtils;

import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoStationSearchServiceSearchByNameRequest;
import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoStationSearchServiceSearchByNameResponse;
import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoStationSearchServiceSearchByNameResponseData;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchAgentByKeywordParam extends BaseProxy.Param<ComCuntaoStationSearchServiceSearchByNameResponse> {

	private String keyword;// 关键字
	/**
	 * Created with the instance and only appended to, so getAgentItems returns an empty list
	 * rather than null when nothing matched or the call failed.
	 */
	private ArrayList<AgentItem> agentItems = new ArrayList<SearchAgentByKeywordParam.AgentItem>();

	public SearchAgentByKeywordParam(Message respondTo, String keyword) {
		super(respondTo);
		this.keyword = keyword;

		ComCuntaoStationSearchServiceSearchByNameRequest mWangWang = new ComCuntaoStationSearchServiceSearchByNameRequest();
		mWangWang.setStationName(keyword);
		this.setRequestData(mWangWang);
	}

	@Override
	public void onComplete() {
		if(MessageHelper.getInstance().isSuccessParam(this, CunAppActivitiesManager.getTopActivity())){
			ComCuntaoStationSearchServiceSearchByNameResponseData searchAgentByAccountData = (this.getResponse() == null) ? null : this
					.getResponse().getData();
			// The whitespace check keeps a blank result from being parsed as a JSON array.
			if (searchAgentByAccountData != null && StringUtil.containsNonWhitespace(searchAgentByAccountData.result)) {
				try {
					JSONArray array = new JSONArray(searchAgentByAccountData.result);
					for (int i = 0; i < array.length(); i++) {
						// optJSONObject yields null for an element that is not an object; fromJson
						// then returns null and the element is left out.
						AgentItem agentItem = AgentItem.fromJson(array.optJSONObject(i));
						if (agentItem != null) {
							agentItems.add(agentItem);
						}
					}
				} catch (Exception e) {
					// ignore a malformed result
				}
			}
		}
	}
	
	public ArrayList<AgentItem> getAgentItems() {
		return agentItems;
	}

	public String getKeyword() {
		return keyword;
	}
	
	public static class AgentItem {
        public String id;
        public String name;
        public String userId;
        public String userName;
        public String address; // 所在地址
        
		public static AgentItem fromJson(JSONObject json) {
			// An item needs a non-empty "id"; for example {"name":"x"} gives null, while
			// {"id":"7"} gives an item whose other fields are "".
			if (json != null && (!TextUtils.isEmpty(json.optString("id", "")))) {
				AgentItem agentItem = new AgentItem();
				agentItem.id = json.optString("id", "");;
				agentItem.name = json
						.optString("name", "");
				agentItem.userId = json.optString("userId", "");
				agentItem.userName = json.optString("userName", "");
				agentItem.address = json.optString("address", "");; // 所在地址
				
				return agentItem;
			} else {
				return null;
			}
			
		}
	}

}
