/*
 * Click listener that closes a TBDialog: a click on whatever view it is attached to dismisses the
 * stored dialog.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.TBDialog;

import pnf.this_.object.does.not.Exist;

public class BuilderDismissActionListener
  implements View.OnClickListener
{
  final TBDialog.Builder builder;
  final TBDialog dialog;
  public BuilderDismissActionListener(TBDialog.Builder paramBuilder, TBDialog paramTBDialog)
  {
    this.builder = paramBuilder;
    this.dialog = paramTBDialog;
  }

  /**
   * The clicked view is ignored, so the listener acts the same on any view.
   */
  @Override
  public void onClick(View paramView)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.dialog.dismiss();
  }
}
