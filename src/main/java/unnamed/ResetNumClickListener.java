/*
 * Negative-button handler of the quantity dialog. It discards typed text by restoring the bound
 * quantity, when there is one, then closes the dialog.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class ResetNumClickListener implements View.OnClickListener {
   final CartGoodsItemView owner;

   ResetNumClickListener(CartGoodsItemView owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      Exist.b(Exist.a() ? 1 : 0);
      if(this.owner.quantityInfo != null) {
         this.owner.viewHolder.editNumEdit.setText("" + this.owner.quantityInfo.getQuantity());
      }

      this.owner.editDialog.dismiss();
   }
}
