/*
 * Listens for login and repeats the promotion request that was pending when login happened. Code
 * 10103 re-queries the seller's promotions, and code 10104 re-applies the promotion held in
 * mCurrentpromotion, which PromotionSelectListener sets. Any other code makes login do nothing,
 * and logout and expiry are ignored.
 */
package unnamed;

import com.taobao.cun.bundle.mcart.mtop.CartMtopUtil;
import com.taobao.cun.bundle.mcart.promotion.CartPromotion;

public class PromotionClickHandler implements CartSession.SessionListener {

    /**
     * Read on each login, so its mCurrentBusiness and mCurrentpromotion must already hold the
     * request to repeat.
     */
    final CartPromotion promotion;

    public PromotionClickHandler(CartPromotion promotion) {
        this.promotion = promotion;
    }

    @Override
    public void onLogin() {
        // Repeat the request that was pending for the promotion's current mode
        if(promotion.mCurrentBusiness == 10103){
            CartMtopUtil.queryPromotions(promotion.sellerId, promotion);
        }else if(promotion.mCurrentBusiness == 10104){
            CartMtopUtil.applyPromotion(promotion.mCurrentpromotion.getActivityId(), promotion.mCurrentpromotion.getExtra(), promotion.mCurrentpromotion.getType(), promotion);
        }
    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onSessionExpired() {

    }
}
