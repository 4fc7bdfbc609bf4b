package unnamed;

import com.ali.user.mobile.rpc.OperationType;
import com.alipay.alideviceinfo.rpc.vo.DeviceLocationRes;
import com.alipay.alideviceinfo.rpc.vo.DeviceLocationVO;

/**
 * 
 * 上传地理信息rpc
 * 
 */
public interface DeviceLocationRpc {
	/**
	 * 上报设备位置信息
	 * 
	 * @param deviceLocationVO
	 *            DeviceLocationVO
	 * @return DeviceLocationRes
	 */
	@OperationType("alipay.alideviceinfo.reportDeviceLocation")
	public DeviceLocationRes reportDeviceLocation(DeviceLocationVO deviceLocationVO);
}
