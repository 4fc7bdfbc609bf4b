/*
 * Hands the promotion configuration to the listener unchanged, except that for DOWN a freshly
 * constructed PromotionConfiguration replaces the given one.
 */
package unnamed;

import android.taobao.promotion.core.ConfigService;
import android.taobao.promotion.core.PromotionConfiguration;

public class DefaultConfigService implements ConfigService {
	@Override
	public void applyConfig(PromotionConfiguration promotionConf,
			DIRECTOR direc, PromotionListener listener){
		if (direc == DIRECTOR.DOWN) {
			promotionConf = new PromotionConfiguration();
		}

		listener.onPromotion(promotionConf);
	}
}
