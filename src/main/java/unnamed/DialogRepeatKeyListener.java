/*
 * Consumes auto-repeated key events for a TBDialog: onKey returns true when the repeat count is
 * above 0, so only first presses go on to default handling, whatever the key code.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.taobao.tao.TBDialog;

import pnf.this_.object.does.not.Exist;

public class DialogRepeatKeyListener
  implements DialogInterface.OnKeyListener
{
  final TBDialog dialog;
  public DialogRepeatKeyListener(TBDialog paramTBDialog)
  {
    dialog = paramTBDialog;
  }

  @Override
  public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return paramKeyEvent.getRepeatCount() > 0;
  }
}
