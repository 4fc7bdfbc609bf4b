/*
 * Declares an empty IStatisticsCDNListener whose constructor takes a SafeModeBusiness and a
 * Context and keeps neither.
 */
package android.taobao.safemode;

import android.content.Context;

import com.taobao.updatecenter.query.IStatisticsCDNListener;

        class SafeModeBusiness$1
  implements IStatisticsCDNListener
{
  SafeModeBusiness$1(SafeModeBusiness paramSafeModeBusiness, Context paramContext)
  {
  }
}
