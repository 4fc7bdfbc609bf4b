package android.taobao.promotion.core;

/**
 * 模块
 * 
 */
public interface Module extends Lifecycle {
	public enum Type {
		GRAVITY, // 重力
		ACCELEROMETER, // 加速器
		GYROSCOPE, // 陀螺仪
		LINEAR_ACCELERATION, // 线性加速度
		MAGNETIC_FIELD, // 磁场
		PROXIMITY, // 接近感应器
		LOCATION
		// 定位
	};

	public enum Accuracy {
		LOW, MEDIUM, HIGH
	};

	Type getType();

	/**
	 * 添加监听器
	 */
	void addListener(ModuleListener listener);
}
