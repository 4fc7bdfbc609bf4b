/*
 * Delete-button handler. Without an operate component it only shows a toast. Otherwise it sends
 * code 617 with the goods info to the controller and reports the cart id to the delegate. Nothing
 * is sent when there is no controller or no goods info.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import pnf.this_.object.does.not.Exist;

class DeleteItemClickListener implements View.OnClickListener {
   final CartGoodsItemView owner;

   DeleteItemClickListener(CartGoodsItemView owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      Exist.b(Exist.a() ? 1 : 0);
      if(this.owner.serviceInfo == null) {
         this.owner.showToast("套餐商品不能单独操作哦～");
      } else {
         if(this.owner.controller != null) {
            Message msg = new Message();
            if(this.owner.goodsData.getGoodsInfo() != null) {
               msg.obj = this.owner.goodsData.getGoodsInfo();
               msg.what = 617;
               if(this.owner.controller != null) {
                  this.owner.controller.sendMessage(msg);
               }

               if(CartManager.getDelegate() != null) {
                  CartManager.getDelegate().onViewClickedWith(view, this.owner.goodsData.getGoodsInfo().getCartId());
               }
            }
         }

      }
   }
}
