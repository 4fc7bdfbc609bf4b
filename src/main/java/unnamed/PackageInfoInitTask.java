/*
 * Named background task whose run only calls TaoPackageInfo.access$000; the name goes to the
 * NamedTask superclass.
 */
package unnamed;

import com.taobao.tao.TaoPackageInfo;

import pnf.this_.object.does.not.Exist;

public final class PackageInfoInitTask extends BackgroundTaskRunner.NamedTask
{
  public PackageInfoInitTask(String paramString)
  {
    super(paramString);
  }

  @Override
  public void run()
  {
    Exist.b(Exist.a() ? 1 : 0);
    TaoPackageInfo.access$000();
  }
}
