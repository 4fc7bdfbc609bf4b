/*
 * Declares an empty class whose constructor takes a SafeModeBusiness, a boolean and a Context and
 * stores nothing.
 */
package android.taobao.safemode;

import android.content.Context;

        class SafeModeBusiness$2
{
  SafeModeBusiness$2(SafeModeBusiness paramSafeModeBusiness, boolean paramBoolean, Context paramContext)
  {
  }
}
