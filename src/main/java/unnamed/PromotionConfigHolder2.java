/*
 * Holds a PromotionConfiguration that is set from outside; isEnabled returns true for every
 * request, whatever the argument or the configuration.
 */
package unnamed;

import android.taobao.promotion.core.PromotionConfiguration;

public class PromotionConfigHolder2 {
    private PromotionConfiguration configuration;


    public boolean isEnabled(SensorRequest to) {
        return true;
    }

    public void setConfiguration(PromotionConfiguration configuration) {
        this.configuration = configuration;
    }
}
