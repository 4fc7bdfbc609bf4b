/*
 * Handler for the player install's "exists" event: it waits ten seconds, then calls
 * ArchiveExtractor.deleteFiles on dir with the loader's target directory, but only when that
 * target equals CoreSettings.playerPath.
 */
package unnamed;

import android.webkit.ValueCallback;

import java.io.File;

final class DownloadCheckCallback implements ValueCallback {
    final File dir;

    DownloadCheckCallback(File dir) {
        this.dir = dir;
    }

    @Override
    public final void onReceiveValue(Object value) {
        CoreLoader coreLoader = (CoreLoader) value;
        try {
            Thread.sleep(10000L);
            // A "/" is appended because the target path is compared against playerPath written
            // with a trailing slash.
            if ((coreLoader.getTargetDir().getAbsolutePath() + "/").equals(CoreSettings.playerPath)) {
                ArchiveExtractor.deleteFiles(this.dir, true, coreLoader.getTargetDir());
            }
        } catch (Exception e) {
        }
    }
}
