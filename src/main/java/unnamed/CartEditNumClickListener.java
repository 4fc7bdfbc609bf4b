/*
 * Positive-button handler of the quantity dialog. It parses the typed number, clamps it to the
 * owner's maxNum, and checks it against minNum and stepNum. A valid value is written to the row,
 * the quantity component and the cart item, then the dialog closes and an item-click message goes
 * out. An invalid value resets the field and keeps the dialog open.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import pnf.this_.object.does.not.Exist;

class CartEditNumClickListener implements View.OnClickListener {
   final CartGoodsItemView owner;

   CartEditNumClickListener(CartGoodsItemView owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      Exist.b(Exist.a() ? 1 : 0);
      try {
         int num = 0;
         String msg = this.owner.viewHolder.editNumEdit.getText().toString();
         if(!TextUtils.isEmpty(msg)) {
            // Empty text counts as 0, so it is then tested against minNum. Text that is not an
            // int, such as letters or a number beyond int range, throws and is handled in the
            // catch below.
            num = Integer.parseInt(msg);
         }

         String toastText = null;
         // Clamping does not stop the flow: with max 5, min 1 and step 1, typing 8 gives num = 5,
         // which is applied, and the too-many toast is still shown.
         if(num > this.owner.maxNum) {
            num = this.owner.maxNum;
            toastText = "亲，该宝贝不能购买更多哦";
         }

         if(num < this.owner.minNum) {
            toastText = "受不了了，宝贝不能再减少了哦";
            if(this.owner.quantityInfo != null) {
               this.owner.viewHolder.editNumEdit.setText("" + this.owner.quantityInfo.getQuantity());
            }
         } else if(num % this.owner.stepNum != 0) {
            toastText = "必须倍数购买！";
            if(this.owner.quantityInfo != null) {
               this.owner.viewHolder.editNumEdit.setText("" + this.owner.stepNum);
            }
         } else {
            this.owner.viewHolder.editNumEdit.setText("" + num);
            this.owner.editNumButton.setText("" + num);
            if(this.owner.quantityInfo != null) {
               this.owner.quantityInfo.setQuantity(num);
            }

            if(this.owner.cartItem != null) {
               this.owner.cartItem.setQuantity(num);
            }

            this.owner.editDialog.dismiss();
            this.owner.sendItemClickMessage(view);
         }

         if(toastText != null) {
            this.owner.showToast(toastText);
         }
      } catch (NumberFormatException e) {
         LogUtils2.logThrowable(e);
         this.owner.showToast("亲，该宝贝不能购买更多哦");
      }

   }
}
