/*
 * Neutral-button handler for TBDialog: when access$200 returns a listener, it is called with the
 * view and the dialog is then dismissed; otherwise the dialog stays open.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.TBDialog;

import pnf.this_.object.does.not.Exist;

public class NeutralClickListener
  implements View.OnClickListener
{
  final TBDialog dialog;
  public NeutralClickListener(TBDialog paramTBDialog)
  {
    this.dialog = paramTBDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    Exist.b(Exist.a() ? 1 : 0);
    if (TBDialog.access$200(this.dialog) != null)
    {
      TBDialog.access$200(this.dialog).onClick(paramView);
      this.dialog.dismiss();
    }
  }
}
