/*
 * Logout handler: dismisses the dialog, erases every entry in the private "UUID" shared
 * preferences file, then calls the "exit" method on exitTarget by reflection.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.taobao.android.dexposed.XposedHelpers;
import com.taobao.tao.BaseActivity;
import com.taobao.tao.TBDialog;

import pnf.this_.object.does.not.Exist;

public class LogoutClickListener2
  implements View.OnClickListener
{
  public LogoutClickListener2(BaseActivity activity, TBDialog dialog, Object exitTarget)
  {
    this.activity = activity;
    this.dialog = dialog;
    this.exitTarget = exitTarget;
  }
  final BaseActivity activity;
  final TBDialog dialog;
  final Object exitTarget;

  @Override
  public void onClick(View paramView)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.dialog.dismiss();
    SharedPreferences.Editor localEditor = this.activity.getApplicationContext().getSharedPreferences("UUID", 0).edit();
    localEditor.clear();
    // commit writes synchronously, so the preferences are cleared on disk before exit is called.
    localEditor.commit();
    XposedHelpers.callMethod(exitTarget, "exit");
  }
}
