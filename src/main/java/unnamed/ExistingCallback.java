/*
 * Handler for the core.jar install's "exists" event: after ten seconds it calls
 * ArchiveExtractor.deleteFiles on dir with the loader's target directory. It does so only when
 * CoreSettings is initialized, the core type is not 2, and the target path equals the coreDir that
 * SdkSetup.getUCMPackage() reports.
 */
package unnamed;

import android.webkit.ValueCallback;

import java.io.File;

final class ExistingCallback implements ValueCallback {
    final File dir;

    ExistingCallback(File dir) {
        this.dir = dir;
    }

    @Override
    public final void onReceiveValue(Object value) {
        CoreLoader coreLoader = (CoreLoader) value;
        try {
            Thread.sleep(10000L);
            // Returns early when the settings are not initialized or the core type is 2.
            if (!(CoreSettings.isInitialized() && (CoreSettings.getCoreType() != 2))) {
                return;
            }
            SdkInfo info = SdkSetup.getUCMPackage();
            // A null package info also skips the deletion.
            if (info != null && coreLoader.getTargetDir().getAbsolutePath().equals(info.coreDir)) {
                ArchiveExtractor.deleteFiles(this.dir, true, coreLoader.getTargetDir());
            }
        } catch (Exception e) {
        }
    }
}
