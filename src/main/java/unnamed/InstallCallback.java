package unnamed;

import android.content.Context;
import android.util.Log;
import android.webkit.ValueCallback;

final class InstallCallback implements ValueCallback {
    final Context context;

    InstallCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceiveValue(Object value) {
        CoreLoader coreLoader = (CoreLoader) value;
        try {
            // Copies the shared registry, then adds the application context, the SPECIFIED_ONLY
            // policy and the extracted directory before starting. Any exception is logged.
            new SdkSetup(SdkLoader.registry).putOption("CONTEXT", this.context.getApplicationContext()) //设置上下文参数
                    .putOption("loadPolicy", "SPECIFIED_ONLY")
                    .putOption("dexFilePath", coreLoader.getTargetDir().getAbsolutePath())
                    .start2();
        } catch (Exception e) {
            Log.e("InstallCallback", "SDK setup failed", e);
        }
    }
}
