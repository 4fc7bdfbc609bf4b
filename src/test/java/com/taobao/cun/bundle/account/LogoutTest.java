/*
 * Drives the settings screen's log-out on started bundles. The personal center is opened, a search
 * term is put in the shared search history, and the settings activity is built from the intent
 * that the setting entrance started. The same confirmation is then answered twice in order,
 * cancelled first and confirmed second. This lets one session, one screen and one history object
 * be checked across both outcomes. Bundles are stopped after the test so the next test starts from
 * a fresh platform.
 */
package com.taobao.cun.bundle.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.personalcenter.PersonalCenterTest;
import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.personalcenter.activity.SettingActivity;
import com.taobao.cun.business.search.model.SearchHistoryModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

/**
 * J17 log out, as the settings screen (the fourth tab's user cell, its setting entrance) does it: a cancelled confirmation keeps
 * all; a confirmed one ends the session, the screen closes on the log-out message, and the search
 * history is the signed-out one's again. (One test: the search history is an app-wide singleton.)
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /**
     * Taps the log-out entry and returns the dialog it raised. Checking the message first ensures
     * the latest dialog really is the log-out confirmation, not some earlier one.
     */
    private static AlertDialog askToLogOut(SettingActivity settings) {
        settings.findViewById(R.id.login_out).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.getString(R.string.confirm_logout), Shadows.shadowOf(confirm).getMessage().toString());
        return confirm;
    }

    @Test
    public void aConfirmedLogOutEndsTheSessionAndItsHistory() throws Exception {
        PersonalCenterTest center = new PersonalCenterTest();
        View root = center.open(JobTestSupport.startBundles(), "");
        SearchHistoryModel history = SearchHistoryModel.getInstance();
        // The term is added before any log-out so that its later absence shows the history was
        // replaced, not merely left empty.
        history.addHistory("rice");
        JobTestSupport.byId(root, R.id.setting_entrance).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                Shadows.shadowOf(center.home).getNextStartedActivity()).setup().get();
        CommonAccountService account = BundlePlatform.getService(CommonAccountService.class);

        askToLogOut(settings).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waiting here gives a wrongly scheduled finish time to happen, so the assertion below can
        // catch a cancel that still closes the screen.
        JobTestSupport.waitUntil(settings::isFinishing);
        assertFalse(settings.isFinishing());
        assertTrue(account.isSessionValid());
        assertEquals(Collections.singletonList("rice"), history.getHistory());

        askToLogOut(settings).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Ending the session closes the screen and swaps the history, and the two may not happen
        // together. The wait needs both before the three checks run.
        JobTestSupport.waitUntil(() -> settings.isFinishing() && !history.getHistory().contains("rice"));
        assertTrue(settings.isFinishing());
        assertFalse(account.isSessionValid());
        assertFalse(history.getHistory().contains("rice"));
    }
}
