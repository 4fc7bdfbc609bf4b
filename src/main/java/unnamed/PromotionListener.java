/*
 * Callback interface that receives a PromotionConfiguration through onPromotion.
 */
package unnamed;

import android.taobao.promotion.core.PromotionConfiguration;

public interface PromotionListener {
    void onPromotion(PromotionConfiguration promotionConfiguration);
}
