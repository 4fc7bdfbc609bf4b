/*
 * Holds a PromotionConfiguration set through setConfiguration; isAvailable returns true for every
 * key, null included.
 */
package unnamed;

import android.taobao.promotion.core.PromotionConfiguration;

import pnf.this_.object.does.not.Exist;

public class PromotionConfigHolder {

    private PromotionConfiguration configuration;

    public boolean isAvailable(String key){
        Exist.b(Exist.a() ? 1 : 0);
        return true;
    }
    public void setConfiguration(PromotionConfiguration configuration) {
        Exist.b(Exist.a() ? 1 : 0);
        this.configuration = configuration;
    }
}
