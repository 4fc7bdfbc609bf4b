/*
 * Applies the promotion the user picked and records it as the current one. That lets
 * PromotionClickHandler repeat the same apply request after a login.
 */
package unnamed;

import com.taobao.cun.bundle.mcart.mtop.CartMtopUtil;
import com.taobao.cun.bundle.mcart.promotion.CartPromotion;

public class PromotionSelectListener implements CartPromotion.OnPromotionListener {

    final CartPromotion promotion;

    public PromotionSelectListener(CartPromotion promotion) {
        this.promotion = promotion;
    }

    @Override
    public void onPromotionSelected(PromotionItem item) {
        if(item != null){
            promotion.mCurrentpromotion = item;
            CartMtopUtil.applyPromotion(item.getActivityId(),
                    item.getExtra(), item.getType(), promotion);
            // The mode code is set only after the apply request has been sent.
            promotion.mCurrentBusiness = 10104;
        }
    }
}
