/*
 * Background task that reports an applink_nav event for a detail or shop page opened from a link.
 * It reports only while SessionTimer's expiry time is non-negative and still ahead. Otherwise it
 * unregisters the lifecycle callbacks object that SessionTimer.access$5700 yields for the owning
 * SessionTimer. Every failure is swallowed and the task always yields null.
 */
package unnamed;

import android.os.AsyncTask;

import com.taobao.statistic.TBS;
import com.taobao.tao.Globals;

import java.math.BigDecimal;
import java.util.Properties;

import pnf.this_.object.does.not.Exist;

class StatsCommitTask extends AsyncTask<Void, Void, Void> {
    final String extra;
    final NavActivityCallbacks owner;
    final String page;

    @Override
    protected Void doInBackground(Void[] params) {
        Exist.b(Exist.a() ? 1 : 0);
        // AsyncTask calls this on a worker thread, and all of the work happens in commitStats.
        return commitStats(params);
    }

    StatsCommitTask(NavActivityCallbacks owner, String page, String extra) {
        this.owner = owner;
        this.page = page;
        this.extra = extra;
    }

    protected Void commitStats(Void... params) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            // Example: expireTime 5,000 at now 4,000 gives -1,000, so the page is reported; at now
            // 6,000 it gives 1,000, and the callbacks are removed.
            BigDecimal now = BigDecimal.valueOf(ResumeStateListener.currentTimeMillis());
            // Report the page only while the session window is open; once it has run out, stop listening
            if (SessionTimer.getInstance().expireTime.longValue() >= 0 && now.subtract(SessionTimer.getInstance().expireTime).longValue() < 0) {
                Properties extraSpmProps = new Properties();
                // Properties rejects null values, so each optional field is added only when
                // present.
                extraSpmProps.put("page", this.page);
                if (this.extra != null) {
                    extraSpmProps.put("extra", this.extra);
                }
                if (AppLinkManager.params != null) {
                    if (AppLinkManager.params.appKey != null) {
                        extraSpmProps.put("appkey", AppLinkManager.params.appKey);
                    }
                    if (AppLinkManager.params.source != null) {
                        extraSpmProps.put("source", AppLinkManager.params.source);
                    }
                    if (AppLinkManager.params.utdid != null) {
                        extraSpmProps.put("utdid", AppLinkManager.params.utdid);
                    }
                    if (AppLinkManager.params.tag != null) {
                        extraSpmProps.put("tag", AppLinkManager.params.tag);
                    }
                }
                // Properties.toString renders the fields as one "{key=value, ...}" string, sent as
                // the single argument of event 1013.
                TBS.Ext.commitEvent(1013, "applink_nav", "", "", new String[]{extraSpmProps.toString()});
            } else {
                Globals.getApplication().unregisterActivityLifecycleCallbacks(SessionTimer.access$5700(this.owner.owner));
            }
        } catch (Throwable th) {
        }
        // The task produces no result, so every path ends with null.
        return null;
    }
}
