/*
 * Receives the configuration that results from a ConfigService sync.
 */
package android.taobao.promotion.core;

/**
 * 配置与服务交互之后的回调方法
 * 
 */
public interface ConfigServiceSyncCallback {
	void onSynced(PromotionConfiguration configuration);
}
