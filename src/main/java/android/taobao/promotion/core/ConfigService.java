/*
 * Declares syncing a PromotionConfiguration with the server in a chosen direction, with the result
 * delivered through ConfigServiceSyncCallback.
 */
package android.taobao.promotion.core;

/**
 * 配置处理的业务接口
 * 
 */
public interface ConfigService {
	public static enum DIRECTOR {
		UP,
		DOWN,
		MERGE // 上下行都执行
	};

	/**
	 * 将配置上传给服务端或者从服务端拉取配置
	 */
	void sync(PromotionConfiguration configuration, DIRECTOR director, ConfigServiceSyncCallback callback);
}
