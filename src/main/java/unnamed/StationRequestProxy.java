package unnamed;

import android.os.Message;

import com.taobao.cun.network.BaseProxy;

/**
 * 站点相关 api 调用代理
 */
public class StationRequestProxy extends BaseProxy {

	/**
	 * 查询附近站点信息
	 * @param listener 	结果处理器
	 * @param lng 		查询条件经度
	 * @param lat 		查询条件纬度
	 * @return 请求任务
	 */
	public Param queryNearbyStations(final Message listener, String lng, String lat) {
		// Returns the task it has sent, so the caller can read getStations from it later.
		NearbyStationsProxy req = new NearbyStationsProxy(listener, lng, lat);
		execute2(req);
		return req;
	}

	/**
	 * 查询二维码所标识的站点信息
	 * @param listener 结果处理器
	 * @param qrCode 查询条件，二维码中的内容
	 * @return 请求任务
	 */
	public Param queryStationByQrCode(Message listener, String qrCode) {
		// The QR proxy takes qrCode before listener, the reverse of this method's order.
		StationByQrCodeProxy req = new StationByQrCodeProxy(qrCode, listener);
		execute2(req);
		return req;
	}

	
}
