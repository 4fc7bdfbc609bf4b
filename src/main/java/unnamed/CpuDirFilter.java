/*
 * Accepts only entries whose whole name is "cpu" followed by exactly one digit. As a result,
 * CpuCoreCounter counts cpu0 through cpu9 and skips names such as cpufreq or cpu10.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

import pnf.this_.object.does.not.Exist;

class CpuDirFilter implements FileFilter {
    final CpuCoreCounter owner;

    CpuDirFilter(CpuCoreCounter owner) {
        this.owner = owner;
    }

    public boolean accept(File pathname) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                return true;
            }
        } catch (Throwable e) {
            TrackLogger.logThrowable(e);
        }
        return false;
    }
}
