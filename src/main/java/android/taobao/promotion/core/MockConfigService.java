/*
 * Completes a sync at once, on the calling thread, without contacting any server.
 */
package android.taobao.promotion.core;

/**
 * ConfigService的模拟实现
 * 
 */
public class MockConfigService implements ConfigService {
	@Override
	public void sync(PromotionConfiguration configuration, DIRECTOR director, 
	        ConfigServiceSyncCallback callback) {
		// DOWN hands back a newly constructed configuration; UP and MERGE pass the given one back
		// unchanged.
		callback.onSynced(director == DIRECTOR.DOWN ? new PromotionConfiguration() : configuration);
	}
}
