/*
 * Runnable that, when run, calls SplashActivity.callNavigateNext on the splash activity it was
 * built with.
 */
package unnamed;

import com.taobao.cun.SplashActivity;

public class SplashInitTask implements Runnable {

    final SplashActivity activity;

    public SplashInitTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        SplashActivity.callNavigateNext(activity);
    }
}
