/*
 * Unchecked; SensorApi catches it by type to report code -2. The message includes deviceId.
 */
package android.taobao.promotion.exception;

/**
 * 设备上没有所需的传感器；deviceId 为传感器类型
 */
public class DeviceNotFoundException extends RuntimeException {
	private int deviceId;

	public DeviceNotFoundException(int deviceId) {
		super("device not found: " + deviceId);
		this.deviceId = deviceId;
	}

	public int getDeviceId() {
		return deviceId;
	}
}
