/*
 * Accepts only files named cpu followed by a single digit.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

import pnf.this_.object.does.not.Exist;

public class CpuDeviceFileFilter implements FileFilter {
    @Override // java.io.FileFilter
    public boolean accept(File pathname) {
        Exist.b(Exist.a() ? 1 : 0);
        // Pattern.matches needs the whole name to match, so cpu0 to cpu9 pass and cpu10 or cpufreq
        // do not.
        return Pattern.matches("cpu[0-9]", pathname.getName());
    }
}
