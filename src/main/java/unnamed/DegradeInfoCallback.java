/*
 * Receives the server's degrade settings. Both outcomes first clear the manager's requesting flag.
 * On a single-string success, it commits a stat event, saves the fetch time in the manager and
 * ChannelPrefs, then parses the string as JSON. When retcode is 0, the sdk, logintype and guide
 * integers are copied into the manager, each persisted in ChannelPrefs, and triggerRefresh is
 * called.
 */
package unnamed;

import com.alibaba.mobileim.channel.DegradeStrategyMgr;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class DegradeInfoCallback implements ResultCallback {
    final DegradeStrategyMgr manager;

    public DegradeInfoCallback(DegradeStrategyMgr degradeStrategyMgr) {
        this.manager = degradeStrategyMgr;
    }

    @Override
    public void onCode(int code) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }

    @Override
    public void onFailure(int code, String message) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Cleared on both paths so the flag does not stay set after the request ends.
        DegradeStrategyMgr.setRequesting(this.manager, false);
        StatUtils.commitEvent(24215, "合体", "降级_getDegradeFailed");
    }

    @Override
    public void onSuccess(Object... results) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        DegradeStrategyMgr.setRequesting(this.manager, false);
        // A null result or any count other than exactly one is ignored after the flag is cleared:
        // no stat event, no saved time.
        if ((results != null) && (results.length == 1)) {
            try {
                StatUtils.commitEvent(24215, "合体", "降级_getDegradeSuccess");
                CrashReporter.logDebug(DegradeStrategyMgr.getTag(), (String) results[0]);
                // Saved before parsing, so the time marks the last response received, even one
                // with a bad body or a non-zero retcode.
                DegradeStrategyMgr.setLastDegradeTime(this.manager, System.currentTimeMillis());
                ChannelPrefs.putLong("last_get_degrateinfo_time_v2", DegradeStrategyMgr.getLastDegradeTime(this.manager));
                JSONObject json = new JSONObject((String)results[0]);
                // A missing key or non-integer value throws JSONException, which is logged, and
                // triggerRefresh is skipped. Settings copied before that key stay applied. For
                // example, without "guide", sdk and logintype are already stored.
                if (json.getInt("retcode") == 0) {
                    DegradeStrategyMgr.setServerFlags(this.manager, json.getInt("sdk"));
                    ChannelPrefs.putInt("degrade_from_server", DegradeStrategyMgr.getServerFlags(this.manager));
                    DegradeStrategyMgr.setLoginType(this.manager, json.getInt("logintype"));
                    ChannelPrefs.putInt("logintype_from_server", DegradeStrategyMgr.getLoginType(this.manager));
                    DegradeStrategyMgr.setShowGuide(this.manager, json.getInt("guide"));
                    ChannelPrefs.putInt("showguide_from_server", DegradeStrategyMgr.getShowGuide(this.manager));
                    DegradeStrategyMgr.triggerRefresh(this.manager);
                }
            } catch (JSONException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }
    }
}
