/*
 * Positive-button handler attached to the owner's confirmDialog; it closes that dialog.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class DismissDialogClickListener implements View.OnClickListener {
   final CartGoodsItemView owner;

   DismissDialogClickListener(CartGoodsItemView owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      Exist.b(Exist.a() ? 1 : 0);
      this.owner.confirmDialog.dismiss();
   }
}
