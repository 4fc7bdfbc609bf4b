/*
 * Limits how often network-exception reports are uploaded. Each call to reportNetworkInfo re-reads
 * the global upload switch and the remote threshold. It then submits a pool task with probability
 * threshold/100, and it stops after three accepted submissions for the life of the process. The
 * task asks NetworkInfo for a description and logs it. It then passes a map with app identity and
 * exception fields to dmv.a.
 */
package mtopsdk.mtop.common;

import anetwork.channel.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.common.util.RemoteConfig;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.global.SwitchConfig;
import mtopsdk.mtop.util.MtopSDKThreadPoolExecutorFactory;

import unnamed.dmv;

/**
 * ocntrol report network info to tlog
 */
public class NetworkLogReport {

    static final String TAG = NetworkLogReport.class
        .getSimpleName();
    /**
     * Counts accepted submissions across all threads; no shown code resets it.
     */
    static int mCallNumber = 0;
    /**
     * The default is replaced by the remote value on every call made before the cap.
     */
    static int mTlogUploadThreshold = 5;
    static boolean isTlogUploadSwitchOpen = true; // 全局开关，默认为true 打开,动态下发。
    private static final int mMaxCallNumber = 3;

    /**
     * control report network info to tlog
     * 
     * @param exceptionType
     * @param exceptionMsg
     */

    public static synchronized void reportNetworkInfo(final String exceptionType, final String exceptionMsg) {
        // The method is synchronized, so the check and the increment of mCallNumber stay atomic
        // across threads.
        if (mCallNumber < mMaxCallNumber) {//三次调用后，不上报了
            isTlogUploadSwitchOpen = SwitchConfig.getInstance().isGlobalTlogUploadSwitchOpen();
            mTlogUploadThreshold = RemoteConfig.getInstance().tlogUploadThreshold;
            // The draw is an int from 0 to 99, so a threshold of 5 passes on draws 0 to 4 (about
            // 5%); at 0 or below it never passes, and at 100 or above it always does.
            if (isTlogUploadSwitchOpen && (mTlogUploadThreshold > (int) (Math.random() * 100))) {
                // Only calls that pass the draw count toward the cap.
                mCallNumber++;
                MtopSDKThreadPoolExecutorFactory.submit(new Runnable() {
                    @Override
                    public void run() {
                        reportLogInfo(exceptionType, exceptionMsg);
                    }
                });
            }
        }
    }

    /**
     * Report log to tlog
     *
     * @param exceptionType
     * @param exceptionMsg
     */
    static void reportLogInfo(final String exceptionType, final String exceptionMsg) {
        // The map is built inside the asynchronous callback, after NetworkInfo reports back.
        NetworkInfo.getNetworkInfo(SDKConfig.getInstance().getGlobalContext(), new NetworkInfo.NetworkInfoListener() {

            @Override
            public void onFinished(String info) {
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "EXCEPTION");
                    map.put("appkey", SDKConfig.getInstance().getGlobalAppKey());
                    map.put("version", SDKConfig.getInstance().getGlobalAppVersion());
                    map.put("utdid", SDKConfig.getInstance().getGlobalUtdid());
                    map.put("sdkName", "mtop");
                    map.put("sdkVersion", "1.5.4.14");
                    map.put("exceptionType", exceptionType);
                    map.put("exceptionMsg", exceptionMsg);
                    // The network info string is only logged and is not added to the uploaded map.
                    TBSdkLog.e(TAG, info);
                    dmv.a(SDKConfig.getInstance().getGlobalContext(), map);
                } catch (Exception e) {
                    // The failure log records the switch and threshold values as they are when the
                    // callback runs.
                    StringBuilder msg = new StringBuilder(
                        "[reportNetworkInfo]parse uploadLogFile error,isTlogUploadSwitchOpen=");
                    msg.append(isTlogUploadSwitchOpen).append(",mTlogUploadThreshold=")
                        .append(mTlogUploadThreshold);
                    TBSdkLog.e(TAG, msg.toString());
                }

            }
        });
    }

}
