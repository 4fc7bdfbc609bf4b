/*
 * Looks up a single station by scanned QR code content. The constructor stores the code and builds
 * the request. When the network layer calls onComplete, the response data is copied field by field
 * into a StationDetail, and each region level is decoded from its own JSON string into an id and
 * name pair. getStation returns that detail, or null when the request failed or carried no data.
 */
package unnamed;

import android.os.Message;
import android.util.Pair;

import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceQueryStationByQrCodeRequest;
import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceQueryStationByQrCodeResponse;
import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceQueryStationByQrCodeResponseData;
import com.taobao.cun.network.BaseProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据二维码信息查询服务站信息
 */
public class StationByQrCodeProxy extends BaseProxy.Param<ComCuntaoAgentUserServiceQueryStationByQrCodeResponse>{

	private String qrCode;
	/**
	 * Stays null unless onComplete sees a usable response that carries data.
	 */
	private StationDetail station;
	
	/**
	 * 构造函数
	 * @param qrCode 扫描的二维码信息
	 * @param listener 消息处理器
	 */
    public StationByQrCodeProxy(String qrCode, Message listener) {
        super(listener);
        this.qrCode = qrCode;
        
        ComCuntaoAgentUserServiceQueryStationByQrCodeRequest request = new ComCuntaoAgentUserServiceQueryStationByQrCodeRequest();
        request.setQrCode(qrCode);
        setRequestData(request);
    }
    
	@Override
	public void onComplete() {
		// When the error handler reports the response as unusable, station is left null.
		if(!NetworkErrorHandler.getInstance().handleResponse(this, ActivityStack.getTopActivity())){
			//处理发生错误，忽略一切情况
			return;
		}

		ComCuntaoAgentUserServiceQueryStationByQrCodeResponse response = getResponse();
		if (response != null) {
			ComCuntaoAgentUserServiceQueryStationByQrCodeResponseData data = response.getData();
			if (data != null) {
				station = new StationDetail();
				station.stationId = data.id;
				station.stationName = data.name;
				station.address = data.address;
				station.userId = data.userId;
				station.userName = data.userName;
				station.taobaoNick = data.taobaoNick;
				station.alipayAccountNo = data.alipayAccountNo;
				station.alipayLoginId = data.alipayLoginId;
				station.mobile = data.moblie;
				// Each region level is parsed separately, so one malformed level becomes null
				// while the others keep their values.
				station.province = StationDetail.parseRegion(data.province);
				station.city = StationDetail.parseRegion(data.city);
				station.county = StationDetail.parseRegion(data.county);
				station.town = StationDetail.parseRegion(data.town);
			}
		}
	}

	public StationDetail getStation() {
		return station;
	}


    /**
     * 站点信息
     */
    public static class StationDetail {
    	/**
    	 * 站点标识
    	 */
    	public String stationId;
    	/**
    	 * 站点名称
    	 */
    	public String stationName;
    	/**
    	 * 地址
    	 */
    	public String address;
    	/**
    	 * 省级
    	 */
    	public Pair<String, String> province;
    	/**
    	 * 地市级
    	 */
    	public Pair<String, String> city;
    	/**
    	 * 区县级
    	 */
    	public Pair<String, String> county;
    	/**
    	 * 镇级
    	 */
    	public Pair<String, String> town;
    	
    	public String userId;
    	
    	/**
    	 * 合伙人姓名
    	 */
    	public String userName;
    	
    	/**
    	 * 淘宝昵称
    	 */
    	public String taobaoNick;
    	/**
    	 * 支付宝账号
    	 */
    	public String alipayAccountNo;
    	/**
    	 * 支付宝登录帐号
    	 */
    	public String alipayLoginId;
    	/**
    	 * 手机号
    	 */
    	public String mobile;
    	
    	/**
    	 * Expects an object like {"id":"33","name":"X"} and returns it as the pair (id, name).
    	 * Null input or invalid JSON gives null, and missing keys give empty strings.
    	 */
    	static Pair<String, String> parseRegion(String regionJson) {
    		Pair<String, String> region = null;
    		if (regionJson == null) return region;
    		try {
    			JSONObject json = new JSONObject(regionJson);
    			region = new Pair<String, String>(json.optString("id"), json.optString("name"));
    		} catch (JSONException e) {
    			//ignore
    		}
    		return region;
    	}
    }

}
