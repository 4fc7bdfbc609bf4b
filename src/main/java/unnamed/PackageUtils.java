/*
 * Checks whether a package is installed by scanning the package manager's installed-package list,
 * and starts a package's launch activity. launchPackage first calls isPackageInstalled and only
 * then asks for a launch intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.List;

/** 包辅助工具 **/
public class PackageUtils {
    /**
     * Returns false for a null or empty name, or when listing packages throws. Otherwise it
     * compares each package name exactly and stops at the first match.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        boolean packageInstalled = false;

        if (!TextUtils.isEmpty(pkgName)) {
            PackageManager pm = context.getPackageManager();

            List<PackageInfo> pkgInfos = null;
            try {
                pkgInfos = pm.getInstalledPackages(0);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (null != pkgInfos) {
                for (int i = 0; i < pkgInfos.size(); i++) {
                    if (pkgName.equals(pkgInfos.get(i).packageName)) {
                        packageInstalled = true;
                        break;
                    }
                }
            }
        }

        return packageInstalled;
    }

    public static boolean launchPackage(Context context, String packageName) {
        boolean packageLaunched = false;

        // When the package is not installed or the name is empty, this returns false without
        // looking up a launch intent.
        if (isPackageInstalled(context, packageName)) {
            PackageManager pm = context.getPackageManager();
            Intent intent;
            try {
                intent = pm.getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    context.startActivity(intent);
                }
                packageLaunched = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return packageLaunched;
    }
}
