/*
 * Binds a SocialWVPlugin to its service: on connect the binder is wrapped by
 * SocialService.Stub.asInterface and stored in mISocialService, and on disconnect that field is
 * set to null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.taobao.socialsdk.core.wv.SocialWVPlugin;

import pnf.this_.object.does.not.Exist;

public class SocialWVPluginConnection
  implements ServiceConnection
{
  final SocialWVPlugin plugin;

  public SocialWVPluginConnection(SocialWVPlugin plugin)
  {
    this.plugin = plugin;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service)
  {
    Exist.b(Exist.a() ? 1 : 0);
    // The field is assigned before showActions runs, and showActions is called only on connect.
    this.plugin.mISocialService = SocialService.Stub.asInterface(service);
    this.plugin.showActions();
  }

  @Override
  public void onServiceDisconnected(ComponentName name)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.plugin.mISocialService = null;
  }
}
