/*
 * Checks the safe mode screen's fix button under Robolectric: it seeds an empty cache file and a
 * true "is_crash" flag in the "last_crash" preferences, builds SafeModeActivity and clicks the fix
 * button. It waits until this process is reported killed, then asserts that the file is gone, that
 * the flag reads false and that the next started activity is SplashActivity.
 */
package com.taobao.cun.bundle.foundation.safemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.taobao.safemode.SafeModeActivity;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.SplashActivity;
import com.taobao.taobaocompat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;

/**
 * J27: on the safe mode screen the fix button clears the app's cache, clears the crash flag and
 * starts the app anew from its launcher screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeModeScreenTest {

    @Test
    public void fixClearsTheCacheAndStartsTheAppAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final File cached = new File(app.getCacheDir(), "page.dat");
        new FileOutputStream(cached).close();
        // commit writes synchronously, so the flag is stored before the screen is set up.
        app.getSharedPreferences("last_crash", 0).edit().putBoolean("is_crash", true).commit();

        SafeModeActivity screen = Robolectric.setupActivity(SafeModeActivity.class);
        screen.findViewById(R.id.activity_safemode_btn_fix).performClick();
        // Waiting on the kill, rather than asserting right after the click, gives the work the fix
        // button starts time to finish before the checks.
        JobTestSupport.waitUntil(() -> ShadowProcess.wasKilled(android.os.Process.myPid()));

        assertFalse(cached.exists());
        // The default is true, so this passes only when the flag is stored as false; a flag that
        // was removed rather than reset would read true and fail.
        assertFalse(app.getSharedPreferences("last_crash", 0).getBoolean("is_crash", true));
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
