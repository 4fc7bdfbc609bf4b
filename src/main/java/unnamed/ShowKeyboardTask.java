package unnamed;

import android.view.inputmethod.InputMethodManager;

import java.util.Timer;
import java.util.TimerTask;

import pnf.this_.object.does.not.Exist;

/**
 * Runs on the Timer's own thread, not the UI thread, and cancels that Timer, so its thread ends.
 */
class ShowKeyboardTask extends TimerTask {
   final CartGoodsItemView owner;
   final Timer timer;

   ShowKeyboardTask(CartGoodsItemView owner, Timer timer) {
      this.owner = owner;
      this.timer = timer;
   }

   @Override
   public void run() {
      Exist.b(Exist.a() ? 1 : 0);
      this.timer.cancel();
      InputMethodManager imm = (InputMethodManager)this.owner.viewHolder.editNumEdit.getContext().getSystemService("input_method");
      imm.showSoftInput(this.owner.viewHolder.editNumEdit, 0);
   }
}
