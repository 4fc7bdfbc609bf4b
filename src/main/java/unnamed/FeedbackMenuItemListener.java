/*
 * Menu item handler that parses a fixed feedback URI, passes it to Nav.a(activity).a, and returns
 * true so the click counts as handled.
 */
package unnamed;

import android.net.Uri;
import android.view.MenuItem;

import com.taobao.android.nav.Nav;
import com.taobao.tao.BaseActivity;

import pnf.this_.object.does.not.Exist;

public class FeedbackMenuItemListener
  implements MenuItem.OnMenuItemClickListener
{
  final BaseActivity activity;

  public FeedbackMenuItemListener(BaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    Exist.b(Exist.a() ? 1 : 0);
    Nav.a(this.activity).a(Uri.parse("https://support.example/pocket/feedback.htm?psc=1"));
    return true;
  }
}
