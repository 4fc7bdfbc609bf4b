/*
 * Stand-in for the user-track analytics SDK's entry (com.ut.mini.UTAnalytics): holds the settings
 * the app gives and hands out the tracker that logs its events; nothing is sent anywhere.
 */
package com.ut.mini;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.ut.mini.core.sign.IUTRequestAuthentication;

public class UTAnalytics {
    private static final String TAG = "UT";
    private static final UTAnalytics INSTANCE = new UTAnalytics();

    private final UTTracker defaultTracker = new UTTracker();

    public static UTAnalytics getInstance() {
        return INSTANCE;
    }

    public UTTracker getDefaultTracker() {
        return defaultTracker;
    }

    /**
     * The SDK keeps the settings given here and uses them in the reports it sends, while this stub
     * drops them or only logs them.
     */
    public void setContext(Context context) {
    }

    public void setAppApplicationInstance(Application application) {
        Log.i(TAG, "started");
    }

    public void setAppApplicationInstance(Application application, IUTApplication callback) {
        Log.i(TAG, "started, version " + callback.getUTAppVersion() + ", channel " + callback.getUTChannel());
    }

    public void setChannel(String channel) {
        Log.i(TAG, "channel " + channel);
    }

    public void setAppVersion(String version) {
        Log.i(TAG, "version " + version);
    }

    public void setRequestAuthentication(IUTRequestAuthentication authentication) {
    }

    public void turnOnDebug() {
    }

    public void turnOffCrashHandler() {
    }

    public void turnOffAutoPageTrack() {
    }

    public void updateUserAccount(String nick, String userId) {
        Log.i(TAG, "account " + nick + " " + userId);
    }
}
