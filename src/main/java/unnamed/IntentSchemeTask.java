/*
 * Opens the page named by the launching intent's URI when its scheme matches the app's custom one,
 * passing the URI with that scheme and :// removed; for example, a URI whose remainder is
 * searchProduct opens searchProduct. Missing data or another scheme does nothing.
 */
package unnamed;

import android.net.Uri;

import com.taobao.cun.bundle.home.HomeActivity;

/**
 * 提前处理主页跳转
 */
public class IntentSchemeTask implements Runnable {

    final HomeActivity activity;

    public IntentSchemeTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Uri data = activity.getIntent().getData();
        if (data != null && StringUtils2.equals(data.getScheme(), "cuntao")) {
            String href = data.toString().replaceFirst("cuntao://", "");
            HomeBundle.getInstance().openPage(activity, href);
        }
    }
}
