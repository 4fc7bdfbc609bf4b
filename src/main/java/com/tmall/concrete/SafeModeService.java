/*
 * Runs as a started service. It reads the group name, app version and TTID extras from the start
 * intent and initializes the hot patch manager with them. It then asks the manager to query for a
 * new patch for that group and registers a download result listener.
 */
package com.tmall.concrete;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.taobao.updatecenter.hotpatch.DownloadResultListener;
import com.taobao.updatecenter.hotpatch.HotPatchManager;

public class SafeModeService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.i("SAFEMODE", "service load remote");
        String groupName = intent.getStringExtra("GROUP_NAME");
        String appVersion = intent.getStringExtra("APP_VERSION");
        String ttid = intent.getStringExtra("TTID");
        HotPatchManager.getInstance().appendInit(getApplication(), appVersion, ttid, null);
        HotPatchManager.getInstance().queryNewHotPatch(groupName);// 联网查询热补丁

        HotPatchManager.getInstance().setDownloadResultListener(downloadResultListener);// 下载完成后回调
        Log.i("SAFEMODE", "service load remote finished.");
        // START_NOT_STICKY means the system does not recreate the service after its process is
        // killed, so each run starts from an explicit start intent carrying these extras.
        return START_NOT_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service works only through start
        // requests.
        return null;
    }


    private DownloadResultListener downloadResultListener = new DownloadResultListener() {
    };

    private void exitApp() {
        android.os.Process.killProcess(android.os.Process.myPid());     // 结束当前进程
        System.exit(0);   // 返回值为0代表正常退出
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("roger", "onDestroy");
    }
}
