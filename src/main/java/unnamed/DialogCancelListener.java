/*
 * Forwards a TBDialog cancel to the listener returned by TBDialog.access$300, if there is one,
 * then clears the cancel listener on the object returned by access$400.
 */
package unnamed;

import android.content.DialogInterface;
import android.taobao.util.TaoLog;

import com.taobao.tao.TBDialog;

import pnf.this_.object.does.not.Exist;

public class DialogCancelListener
  implements DialogInterface.OnCancelListener
{
  final TBDialog dialog;
  public DialogCancelListener(TBDialog paramTBDialog)
  {
    this.dialog = paramTBDialog;
  }

  @Override
  public void onCancel(DialogInterface paramDialogInterface)
  {
    Exist.b(Exist.a() ? 1 : 0);
    TaoLog.Logd("TBDialog", "onCancle");
    if (TBDialog.access$300(this.dialog) != null)
      TBDialog.access$300(this.dialog).onCancel(paramDialogInterface);
    // This clearing step runs whether or not a listener was called.
    TBDialog.access$400(this.dialog).setOnCancelListener(null);
  }
}
