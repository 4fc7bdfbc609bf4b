/*
 * Success callback for the goods image. It logs the event and stores the loaded URL in the owner's
 * imageUrl, which getType then returns; it returns true.
 */
package unnamed;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

class CartImageLoadListener implements IPhenixListener<SuccPhenixEvent> {
   final CartGoodsItemView owner;

   CartImageLoadListener(CartGoodsItemView owner) {
      this.owner = owner;
   }

   @Override
   public boolean onHappen(SuccPhenixEvent result) {
      String text = "[profile] succ image onHappen " + result.isImmediate() + "|" + result.getDrawable() + "| >> " + result.getUrl() + "@";
      CartLog.debug("CartGoodsViewItem", text);
      this.owner.imageUrl = result.getUrl();
      return true;
   }
}
