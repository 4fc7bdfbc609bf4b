// Stand-in for the sign-in SDK's session: the one signed-in user's ids, kept in the app's
// preferences so that it outlives a restart.
package com.taobao.login4android.session;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    private static final String PREFS = "login4android_session";

    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void createSession(String sid, String userId, String nick, String ecode) {
        prefs.edit().putString("sid", sid).putString("userId", userId).putString("nick", nick)
                .putString("ecode", ecode).putString("autoLoginName", nick).apply();
    }

    public String getSid() {
        return prefs.getString("sid", null);
    }

    public String getUserId() {
        return prefs.getString("userId", null);
    }

    public String getNick() {
        return prefs.getString("nick", null);
    }

    public String getEcode() {
        return prefs.getString("ecode", null);
    }

    public boolean checkSessionValid() {
        return getSid() != null && getUserId() != null;
    }

    /** Forgets the ids of the session. */
    public void clearSessionInfo() {
        prefs.edit().remove("sid").remove("userId").remove("nick").remove("ecode").apply();
    }

    /** Forgets the name remembered for the next login. */
    public void clearAutoLoginInfo() {
        prefs.edit().remove("autoLoginName").apply();
    }

    public String getAutoLoginName() {
        return prefs.getString("autoLoginName", null);
    }

    /** Forgets the record of past logins; the stand-in keeps none beyond the remembered name. */
    public void removeEventTrace() {
        clearAutoLoginInfo();
    }
}
