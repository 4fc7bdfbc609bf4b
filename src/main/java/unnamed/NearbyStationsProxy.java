/*
 * Queries stations near a longitude and latitude and parses the reply into a list of StationInfo.
 * The constructor builds the request, and the BaseProxy machinery runs it and calls onComplete.
 * onComplete checks the response with NetworkErrorHandler, reads a JSON array string from the
 * response data, and keeps each entry that has an id. Callers read the list through getStations,
 * which stays empty when the request fails or returns nothing.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;

import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceGetStationsByLocationRequest;
import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceGetStationsByLocationResponse;
import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceGetStationsByLocationResponseData;
import com.taobao.cun.network.BaseProxy;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据地理位置查询相关的站点
 */
public class NearbyStationsProxy extends BaseProxy.Param<ComCuntaoAgentUserServiceGetStationsByLocationResponse> {
	/**
	 * 查询结果
	 */
    private ArrayList<StationInfo> stations = new ArrayList<StationInfo>();
    
    /**
     * 构造函数
     * @param listener 消息处理器
     * @param lng 经度
     * @param lat 纬度
     */
    public NearbyStationsProxy(Message listener, String lng, String lat) {
        super(listener);
        // The constructor takes lng before lat, and each value goes to its matching setter.
        ComCuntaoAgentUserServiceGetStationsByLocationRequest request = new ComCuntaoAgentUserServiceGetStationsByLocationRequest();
        request.setLat(lat);
        request.setLng(lng);
        setRequestData(request);
    }
    
	@Override
	public void onComplete() {
		// When the error handler reports the response as unusable, parsing stops and the list
		// keeps its current contents.
		if(!NetworkErrorHandler.getInstance().handleResponse(this, ActivityStack.getTopActivity())){
			//处理发生错误，忽略一切情况
			return;
		}

		ComCuntaoAgentUserServiceGetStationsByLocationResponse response = getResponse();
        ComCuntaoAgentUserServiceGetStationsByLocationResponseData data = response == null ? 
        		null : response.getData();
        
        // A null response, missing data or a blank result string ends processing with nothing
        // added.
        if (data == null || !StringUtils2.isNotBlank(data.result)) {
            return;
        }
        
        try {
            // A malformed array string throws here, before any entry is added, so the list stays
            // empty.
            JSONArray array = new JSONArray(data.result);
            //解析站点列表
            for (int i=0; i<array.length(); i++){
                    // A non-object entry gives null here, fromJson turns that into null, and the
                    // entry is skipped.
                    JSONObject obj = array.optJSONObject(i);
                    StationInfo stationInfo = StationInfo.fromJson(obj);
                    if (stationInfo != null) {
                        stations.add(stationInfo);
                    }
            }
        } catch (JSONException e) {
            //ignore
        }
	}
	
	public ArrayList<StationInfo> getStations() {
		// Returns the list held by this proxy itself, so later additions are visible to callers.
		return stations;
	}

    /**
     * 站点基本信息
     */
    public static class StationInfo {
    	/**
    	 * 站点标识
    	 */
        public String stationId;
        /**
         * 站点名称
         */
        public String stationName;
        /**
         * 合伙人标识
         */
        public String userId;
        /**
         * 合伙人姓名
         */
        public String userName;
        /**
         * 地址
         */
        public String address;
        /**
         * 距离当前定位位置的远近
         */
        public float distance;
        /**
         * 手机号码
         */
        public String mobile;
        
        /**
         * Entries without a non-empty id become null. Other missing keys default to empty strings
         * and distance to 0, so {"id":"7"} gives stationId "7" and distance 0.0.
         */
        public static StationInfo fromJson(JSONObject obj) {
            StationInfo stationInfo = null;
            if (obj != null && !TextUtils.isEmpty(obj.optString("id", ""))) {
                stationInfo = new StationInfo();
                stationInfo.stationId = obj.optString("id", "");
                stationInfo.stationName = obj.optString("name", "");
                stationInfo.userId = obj.optString("userId", "");
                stationInfo.userName = obj.optString("userName", "");
                stationInfo.address = obj.optString("address", "");
                stationInfo.distance = (float) obj.optDouble("distance", 0);
                stationInfo.mobile = obj.optString("mobile", "");
            }
            return stationInfo;
        }
    }
}
