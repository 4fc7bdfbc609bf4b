/*
 * Lists what a promotion panel offers: show it for a seller, set its rows, mark a promotion taken,
 * take a selection listener and handle the back key.
 */
package unnamed;

import com.taobao.cun.bundle.mcart.promotion.CartPromotion;

import java.util.List;

public interface PromotionView {

    public boolean onBackKeyDown();

    public void setData(List<PromotionItem> promotionItems);

    public void setHasTake(String promotionId, boolean requiredLogin);

    public void setOnPromotionListener(CartPromotion.OnPromotionListener listener);

    public void show(String title, String sellerId);

}
