package unnamed;

import com.ali.user.mobile.rpc.OperationType;
import com.alipay.alideviceinfo.rpc.vo.DeviceInfoRes;
import com.alipay.alideviceinfo.rpc.vo.DeviceInfoVO;

/**
 * 设备信息rpc接口
 * 
 */
public interface DeviceInfoRpc {
	/**
	 * 上报设备信息
	 * 
	 * @param deviceInfoVO
	 */
	@OperationType("alipay.alideviceinfo.reportDeviceInfo")
	public DeviceInfoRes reportDeviceInfo(DeviceInfoVO deviceInfoVO);
}
