/*
 * Receives the outcome of an asynchronous time-stamp request for a TimeStampManager and records a
 * state code through access$102. onProgress sets the code to 0. onDataArrive sets it to -1, then
 * parses a successful reply, stores the time with updateTimeStamp, sets 1 and notifies every
 * TimeStampStateListener from access$300. Failures notify the same listeners, each time passing
 * the value access$100 returns.
 */
package unnamed;

import android.taobao.apirequest.ApiResult;
import android.taobao.apirequest.MultiTaskAsyncDataListener;
import android.taobao.util.TaoLog;

import com.taobao.tao.timestamp.GetTimeStampData;
import com.taobao.tao.timestamp.GetTimeStampResponse;
import com.taobao.tao.timestamp.TimeStampManager;
import com.taobao.tao.timestamp.TimeStampStateListener;

import pnf.this_.object.does.not.Exist;

public class TimeStampDataListener implements MultiTaskAsyncDataListener {
    final TimeStampManager manager;

    public TimeStampDataListener(TimeStampManager manager) {
        this.manager = manager;
    }

    @Override // android.taobao.apirequest.MultiTaskAsyncDataListener
    public void onProgress(Object context, String api, int total, int number) {
        Exist.b(Exist.a() ? 1 : 0);
        TimeStampManager.access$102(this.manager, 0);
    }

    @Override // android.taobao.apirequest.MultiTaskAsyncDataListener
    public void onDataArrive(Object context, ApiResult result) {
        Exist.b(Exist.a() ? 1 : 0);
        // The code is set to -1 before parsing, so a null, unsuccessful or unparseable result
        // leaves it at -1.
        TimeStampManager.access$102(this.manager, -1);
        if (result != null && result.isApiSuccess()) {
            try {
                String tiem = ((GetTimeStampData) ((GetTimeStampResponse) result.data).getData()).getT();
                // A non-numeric t throws NumberFormatException and an unexpected data type throws
                // ClassCastException. Both are caught below, which sets -1 again.
                long time = Long.parseLong(tiem);
                this.manager.updateTimeStamp(time);
                TimeStampManager.access$102(this.manager, 1);
                for (TimeStampStateListener item : TimeStampManager.access$300(this.manager)) {
                    item.onReceived(TimeStampManager.access$100(this.manager));
                }
                TaoLog.Logd(this.manager.TAG, "get service time stamp success ,t:" + tiem);
                // This return skips the loop below. That loop is reached when the result is null
                // or unsuccessful, or when anything inside the try throws.
                return;
            } catch (Exception e) {
                TimeStampManager.access$102(this.manager, -1);
            }
        }
        for (TimeStampStateListener item2 : TimeStampManager.access$300(this.manager)) {
            item2.onReceived(TimeStampManager.access$100(this.manager));
        }
    }
}
