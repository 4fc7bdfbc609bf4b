/*
 * Named background task that, when run, passes the key "ttid" and the value captured at
 * construction to TaoPackageInfo.access$100.
 */
package unnamed;

import com.taobao.tao.TaoPackageInfo;

import pnf.this_.object.does.not.Exist;

public final class PackageInfoTtidTask extends BackgroundTaskRunner.NamedTask
{
  final String ttid;
  public PackageInfoTtidTask(String taskName, String ttidValue)
  {
    super(taskName);
    ttid = ttidValue;
  }

  @Override
  public void run()
  {
    Exist.b(Exist.a() ? 1 : 0);
    TaoPackageInfo.access$100("ttid", ttid);
  }
}
