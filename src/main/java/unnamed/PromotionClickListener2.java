/*
 * Routes clicks from two buttons of a CartShopView to its controller. Each branch wraps the view's
 * shopItem in a Message with its own what code and sends it. The delegate from CartManager is also
 * told about the click. Clicks on views with other ids do nothing.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import pnf.this_.object.does.not.Exist;

class PromotionClickListener2 implements View.OnClickListener {
    
    final CartShopView shopView;

    PromotionClickListener2(CartShopView cartshopview) {
        shopView = cartshopview;
    }

    @Override
    public void onClick(View view) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if(view.getId() == R.id.get_shop_promotion) {
            // The delegate is told about the click first, with only the view, and then the message
            // is sent.
            CartManager.getDelegate().onViewClicked(view);
            // A fresh Message carrying shopItem goes to the controller; its what code tells the
            // receiver which button was pressed.
            Message message = new Message();
            message.obj = shopView.shopItem;
            message.what = 613;
            shopView.controller.sendMessage(message);
        } else
        if(view.getId() == R.id.tv_edit_status) {
            Message message1 = new Message();
            message1.obj = shopView.shopItem;
            message1.what = 616;
            shopView.controller.sendMessage(message1);
            // After the message is sent, the delegate gets the shop id only when the delegate, the
            // shop item and its shop are all present. Otherwise the click ends with the message.
            if(CartManager.getDelegate() != null && shopView.shopItem != null && shopView.shopItem.getShop() != null) {
                CartManager.getDelegate().onViewClickedWith(view, shopView.shopItem.getShop().getId());
                return;
            }
        }
    }
}
