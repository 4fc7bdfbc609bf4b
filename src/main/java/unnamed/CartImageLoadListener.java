package unnamed;

import pnf.this_.object.does.not.Exist;

class CartImageLoadListener implements ResultCallback3 {
   final CartGoodsItemView owner;

   CartImageLoadListener(CartGoodsItemView owner) {
      this.owner = owner;
   }

   @Override
   public boolean onResult(ImageEvent event) {
       Exist.b(Exist.a() ? 1 : 0);
       // Any event passed here must be an ImageResult2, or the cast throws.
       return this.onResult((ImageResult2)event);
   }
   
   public boolean onResult(ImageResult2 result) {
      Exist.b(Exist.a() ? 1 : 0);
      String text = "[profile] succ image onHappen " + result.getState() + "|" + result.getDrawable() + "| >> " + result.getUrl() + "@";
      CartLogger.debug("CartGoodsViewItem", text);
      // Stores the loaded URL so the row's getType reports it.
      this.owner.imageUrl = result.getUrl();
      return true;
   }
}
