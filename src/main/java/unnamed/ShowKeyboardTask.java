package unnamed;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

import pnf.this_.object.does.not.Exist;

/**
 * Runs on the Timer's own thread, not the UI thread.
 */
class ShowKeyboardTask extends TimerTask {
   final CartGoodsItemView owner;

   ShowKeyboardTask(CartGoodsItemView owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      Exist.b(Exist.a() ? 1 : 0);
      InputMethodManager imm = (InputMethodManager)this.owner.viewHolder.editNumEdit.getContext().getSystemService("input_method");
      imm.showSoftInput(this.owner.viewHolder.editNumEdit, 0);
   }
}
