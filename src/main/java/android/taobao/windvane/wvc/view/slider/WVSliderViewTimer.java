/*
 * Auto-advances a ViewPager by one page each interval, like WVCSliderView.SliderViewTimer but run
 * as an AsyncTask; stop ends the loop after the current sleep.
 */
package android.taobao.windvane.wvc.view.slider;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.taobao.windvane.wvc.WVThreadUtil;

import java.lang.ref.WeakReference;

public class WVSliderViewTimer extends AsyncTask {


    WeakReference<ViewPager> viewPagerWeakReference;

    private long interval = 3000; // 默认时间
    private boolean loop = false; // 默认不循环
    private volatile boolean isStop = false;

    public WVSliderViewTimer(ViewPager viewPager, long interval, boolean loop) {
        viewPagerWeakReference = new WeakReference<ViewPager>(viewPager);
        this.interval = interval;
        this.loop = loop;
    }

    public void stop() {
        isStop = true;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // With loop false the task returns at once. The weak reference lets the pager be collected
        // while the task sleeps, and a cleared reference makes each posted step do nothing.
        while (isStop == false && loop) {
            SystemClock.sleep(interval);
            WVThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (viewPagerWeakReference != null && viewPagerWeakReference.get() != null) {
                        int currentItem = viewPagerWeakReference.get().getCurrentItem() + 1;
                        viewPagerWeakReference.get().setCurrentItem(currentItem);
                    }
                }
            });

        }
        return null;
    }
}
