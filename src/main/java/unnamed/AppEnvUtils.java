package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;

/**
 * An utility class to detect app env stats.
 *
 */
public class AppEnvUtils {

  /**
   * Captured when the class loads. Comparing thread identity needs no looper on the calling
   * thread.
   */
  private static final Thread mainThread = Looper.getMainLooper().getThread();

  /** @return {@code true} if current thread is the main thread, otherwise {@code false}. */
  public static boolean isMainThread() {
    return Thread.currentThread() == mainThread;
  }

  private static Boolean sharedUserIdCache;

  /** @return {@code true} if current app has a shared user id, otherwise {@code false} */
  public static boolean hasSharedUserId(Context context) {
    // Looked up once per process. A missing package is cached as false too, so it is never
    // retried.
    if (sharedUserIdCache == null) {
      try {
        PackageInfo packageInfo =
            context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        sharedUserIdCache = !TextUtils.isEmpty(packageInfo.sharedUserId);
      } catch (PackageManager.NameNotFoundException e) {
        sharedUserIdCache = false;
      }
    }

    return sharedUserIdCache.booleanValue();
  }

}
