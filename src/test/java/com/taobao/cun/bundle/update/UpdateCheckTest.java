/*
 * Runs the update bundle's check under Robolectric and asserts what it offers. Each test starts
 * the bundles over a scratch directory and writes the update API's canned answer there. It then
 * starts a check, either through CheckUpdateService, the home screen, or About's button, and
 * blocks in JobTestSupport.waitUntil until background work shows its effect. The shared callback
 * records the last result or message into fields that those waits poll. The cases are: no update
 * (stored flag, no dialog), fallback to a stored answer when the API answer is gone, a CRM-style
 * answer fed straight to CheckUpdateCallback, and a forced update whose dialog either finishes
 * every activity or kills the process.
 */
package com.taobao.cun.bundle.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.personalcenter.PersonalCenterTest;
import com.taobao.cun.bundle.personalcenter.activity.AboutActivity;
import com.taobao.cun.bundle.personalcenter.activity.SettingActivity;
import com.taobao.cun.bundle.update.common.Params;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.time.Duration;

/**
 * J24: the update bundle's CheckUpdateService (as the home screen calls it) asks the update API
 * through the gateway; with no newer version it offers nothing; About's update
 * button asks the same and shows the offer. J2 message bus: a
 * forced update's dialog sends the app's ExitMessage, which MyApplication acts on: taken, every
 * screen closes; refused, the process ends.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * Scratch directory from startBundles; answer() writes canned API answers here and request()
     * reads back what was sent, so it must be set before either is used.
     */
    private File dir;
    /**
     * Boxed so that null means the callback has not fired yet; the waits and the CRM test rely on
     * that distinction.
     */
    private Boolean result;
    private String message;

    /**
     * Every test gets freshly started bundles, so one test's stored answers and dialogs do not
     * leak into the next.
     */
    @Before
    public void startBundles() throws Exception {
        dir = JobTestSupport.startBundles();
    }

    @After
    public void stopBundles() {
        JobTestSupport.stopBundles();
    }

    /**
     * Shared recorder: each call overwrites the previous value, so a second check on the same
     * callback replaces the first result rather than adding to it.
     */
    private final UpdateCallback callback = new UpdateCallback() {
        @Override
        public void onUpdateResult(boolean availed) {
            result = availed;
        }

        @Override
        public void onMessage(String m) {
            message = m;
        }
    };

    /**
     * Seeds a successful check offering version 99.0, so the update bundle has a last answer on
     * record for a later check to fall back on.
     */
    private void offerUpdate() throws Exception {
        JobTestSupport.answer(dir, "mtop.client.update.check", "1.0", "{\"hasAvailableUpdate\":true,\"updateInfo\":{"
                + "\"version\":\"99.0\",\"size\":\"10\",\"priority\":\"0\",\"info\":\"fixes\","
                + "\"url\":\"http://localhost/a.apk\",\"md5\":\"x\"}}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.getService(CheckUpdateService.class).checkUpdate(home, false, callback);
        // Either field unblocks the wait, so a check that ends with a message instead of a result
        // still returns here.
        JobTestSupport.waitUntil(() -> result != null || message != null);
    }

    /** The home screen's check, a second after it opens: no newer version, no dialog. */
    @Test
    public void noNewerVersionOffersNothing() throws Exception {
        JobTestSupport.answer(dir, "mtop.client.update.check", "1.0", "{\"hasAvailableUpdate\":false}");
        // The home screen posts its check with a one-second delay; advancing the main looper's
        // clock by that much makes it run.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the check's end: the update bundle keeps its answer
        JobTestSupport.waitUntil(() -> !BundlePlatform.getService(StorageService.class)
                .getSpStorage(new StorageOption()).getBoolean("update_has_update", true));
        // The stored flag can be written before the main-thread result handling runs; idling here
        // lets any dialog appear before the null check below.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, BundlePlatform.getService(StorageService.class)
                .getSpStorage(new StorageOption()).getBoolean("update_has_update", true));
        assertNull(ShadowDialog.getLatestDialog());
        // the request names the group that bundles_config.ini gives and the app's own version
        JSONObject sent = JobTestSupport.request(dir, "mtop.client.update.check", "1.0");
        // The group must come from bundles_config.ini, not be hard-coded in the request.
        assertEquals("cuntao", sent.getString("group"));
        Application app = RuntimeEnvironment.getApplication();
        // The version sent is the installed package's versionName, read through PackageManager.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, sent.getString("version"));
    }

    /** The user's check, About's update button (the fourth tab's user cell, its setting entrance, about): a failed check offers the last answer. */
    @Test
    public void failedCheckFallsBackToTheLastAnswer() throws Exception {
        offerUpdate();
        // Deleting the canned answer makes the next API call fail, which forces the fallback path.
        new File(dir, "mtop.client.update.check@1.0.json").delete();
        PersonalCenterTest center = new PersonalCenterTest();
        // Robolectric only records started activities, so each screen in the chain (settings, then
        // about) is built from the intent its predecessor started.
        JobTestSupport.byId(center.open(dir, ""), com.taobao.cun.bundle.personalcenter.R.id.setting_entrance).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                Shadows.shadowOf(center.home).getNextStartedActivity()).setup().get();
        settings.findViewById(com.taobao.cun.bundle.personalcenter.R.id.about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        about.findViewById(com.taobao.cun.bundle.personalcenter.R.id.check_new_version_about).performClick();
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(com.taobao.cun.ui.R.id.dialog_title);
        // 99.0 exists only in offerUpdate's answer, so seeing it in the title proves the dialog
        // came from the stored answer after the failed check.
        assertEquals(about.getString(R.string.update_has_new_version) + "V99.0", title.getText().toString());
    }

    /** A cuntaoCRM check (code 1): an answer with needUpdate reports an update; one without offers no dialog. */
    @Test
    public void aCrmAnswerReportsItsUpdateAndOffersNoneWithout() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Params params = new Params();
        params.cancelable = true;
        Task task = new CheckUpdateTask(home, params);
        task.addCallback(callback);
        // The answer goes straight to CheckUpdateCallback with no gateway round trip; needUpdate
        // true should turn into a TRUE result.
        new CheckUpdateCallback(task, false, false, params).a(home, new JSONObject("{\"needUpdate\":true,\"updateVersionName\":\"99.0\"}"));
        // The result reaches the callback through the main looper, so it must be idled before
        // asserting.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, result);
        // Clearing recorded dialogs means the null check below sees only what the second answer
        // produced.
        ShadowDialog.reset();
        task.addCallback(callback);
        new CheckUpdateCallback(task, false, false, params).a(home, new JSONObject("{\"needUpdate\":false}"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The second answer overwrote TRUE with FALSE in the shared field.
        assertEquals(Boolean.FALSE, result);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A forced update's dialog over two screens. */
    private Activity[] forcedUpdateOverTwoScreens() throws Exception {
        // Same shape as offerUpdate's answer, but the force priority makes the dialog mandatory.
        JobTestSupport.answer(dir, "mtop.client.update.check", "1.0", "{\"hasAvailableUpdate\":true,\"updateInfo\":{"
                + "\"version\":\"99.0\",\"size\":\"10\",\"priority\":\"force\",\"info\":\"must\","
                + "\"url\":\"http://localhost/a.apk\",\"md5\":\"x\"}}");
        // A second activity opened before the one that checks shows that accepting closes every
        // screen, not only the dialog's owner.
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.getService(CheckUpdateService.class).checkUpdate(home, false, callback);
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return new Activity[] {first, home};
    }

    @Test
    public void forcedUpdateTakenClosesAllScreens() throws Exception {
        Activity[] screens = forcedUpdateOverTwoScreens();
        // The middle button accepts the forced update; both activities must finish while the
        // process stays alive.
        ShadowDialog.getLatestDialog().findViewById(com.taobao.cun.ui.R.id.dialog_mid_button).performClick();
        JobTestSupport.waitUntil(() -> screens[0].isFinishing() && screens[1].isFinishing());
        assertTrue(screens[0].isFinishing() && screens[1].isFinishing());
        assertTrue(!ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void forcedUpdateRefusedEndsTheProcess() throws Exception {
        forcedUpdateOverTwoScreens();
        // Cancelling counts as refusing; the test then waits until ShadowProcess records a kill of
        // this process.
        ShadowDialog.getLatestDialog().cancel();
        JobTestSupport.waitUntil(() -> ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
