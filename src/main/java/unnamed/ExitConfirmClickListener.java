/*
 * Exit confirmation handler: dismisses the dialog, then calls a no-argument method named "exit" on
 * exitTarget through XposedHelpers.callMethod.
 */
package unnamed;

import android.view.View;

import com.taobao.android.dexposed.XposedHelpers;
import com.taobao.tao.BaseActivity;
import com.taobao.tao.TBDialog;

import pnf.this_.object.does.not.Exist;

public class ExitConfirmClickListener
  implements View.OnClickListener
{
  public ExitConfirmClickListener(BaseActivity activity, TBDialog dialog, Object exitTarget)
  {
    this.activity = activity;
    this.dialog = dialog;
    this.exitTarget = exitTarget;
  }

  final BaseActivity activity;
  final Object exitTarget;
  final TBDialog dialog;
  @Override
  public void onClick(View paramView)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.dialog.dismiss();
    // The method is looked up by name at runtime, so renaming it on the target class is not caught
    // at compile time.
    XposedHelpers.callMethod(exitTarget, "exit");
  }
}
