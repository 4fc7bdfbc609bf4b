/*
 * Periodically fetches the splash-page config from a remote API, stores it in BootScreenModel and
 * then asks BootScreenResourceSyncer to download the splash content. A single repeating timer task
 * drives it: start registers or re-registers the task, and each alarm fires an API call whose
 * callbacks reschedule that same task. After a success the period follows the model's update
 * interval; after each failure it backs off linearly. stop removes the task, and alarms that still
 * arrive afterwards are ignored.
 */
package com.taobao.cun.bootscreen;

import com.taobao.cun.TimerTaskManager;
import com.taobao.cun.bootscreen.network.SplashConfigResponse;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.ApiFailureCallback;
import com.taobao.cun.bundle.foundation.network.callback.ApiSuccessCallback;

import java.util.Random;

public class BootScreenConfigSyncer implements TimerTaskManager.IAlarmCallback, ApiFailureCallback, ApiSuccessCallback {

    /**
     * Holder class, so the singleton is built on first use of getInstance.
     */
    static class BootScreenDownloaderInstance {
        private static BootScreenConfigSyncer instance = new BootScreenConfigSyncer();
    }

    public static BootScreenConfigSyncer getInstance() {
        return BootScreenDownloaderInstance.instance;
    }

    /**
     * Consecutive failed syncs; drives the backoff in onFailure and is reset by any success.
     */
    private int failureCount;
    /**
     * Empty until the first start registers the task; later starts reuse the id through
     * replaceTask.
     */
    private String taskId = "";
    private boolean started = false;

    private BootScreenConfigSyncer() {
    }

    public void start() {
        if (!started) {
            // first sync after a random delay of 10 to 20 seconds
            int sec = new Random().nextInt(10000) + 10000;
            started = true;
            if (taskId.isEmpty()) {
                taskId = TimerTaskManager.getInstance().addTask("bootscreen-config", sec, BootScreenModel.getInstance().getUpdateInterval() * 1000, this);
            } else {
                TimerTaskManager.getInstance().replaceTask(taskId, sec, BootScreenModel.getInstance().getUpdateInterval() * 1000, this);
            }
        }
    }

    public void stop() {
        if (started) {
            started = false;
            TimerTaskManager.getInstance().removeTask(taskId);
        }
    }

    @Override
    public void onAlarm() {
        // Guards against an alarm that fires after stop.
        if (!started) {
            return;
        }
        BootScreenUtil.log("syncing boot-screen config");
        BundlePlatform.getService(ApiService.class).executeApiWithParams(0, "mtop.cuntao.wireless.page.splashpage", "5.0", this, null,
                SplashConfigResponse.class);
    }

    @Override
    public void onFailure(int tag, ResponseMessage resMsg) {
        BootScreenUtil.log("sync boot-screen config failed!");
        // Content is still synced from the cached splashes, so a config failure does not block
        // downloads.
        BootScreenResourceSyncer.getInstance().sync();
        // Backoff grows by 4 minutes per failure and caps at 20 failures: the 1st gives 240000 ms,
        // the 3rd 720000 ms, and the 25th stays at 4800000 ms (80 minutes).
        int interval = Math.min(++failureCount, 20) * 4 * 60 * 1000;
        TimerTaskManager.getInstance().replaceTask(taskId, interval, interval, this);
    }

    @Override
    public void onSuccess(int tag, Object data, Object... args) {
        if (data instanceof SplashConfigResponse) {
            BootScreenUtil.log("sync boot-screen config success!");
            failureCount = 0;
            SplashConfigResponse res = (SplashConfigResponse) data;
            // The model must be updated before the resource sync reads the splashes and before the
            // new interval is read below.
            BootScreenModel.getInstance().updateFromResponse(res.getData());
            BootScreenResourceSyncer.getInstance().sync();
            // The interval is in seconds and the model clamps it, so this ranges from 3600000 ms
            // (1 hour) to 172800000 ms (2 days).
            int interval = BootScreenModel.getInstance().getUpdateInterval() * 1000;
            TimerTaskManager.getInstance().replaceTask(taskId, interval, interval, this);
        } else {
            BootScreenUtil.log("sync boot-screen config failed!");
        }
    }

}
