/*
 * Reaches the feedback screen the way a user does: PersonalCenterTest opens the center, its
 * setting entrance starts SettingActivity, and that screen's feedback entry starts
 * FeedbackActivity. The submit button is not clickable until text is typed. With a feedback answer
 * queued, a submit closes the screen, shows the success toast and sends the text as content. With
 * no answer queued, some toast appears that is not the success one, and the screen stays open with
 * the text kept.
 */
package com.taobao.cun.bundle.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.personalcenter.activity.FeedbackActivity;
import com.taobao.cun.bundle.personalcenter.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * J16 personal center, its feedback screen as the settings screen opens it: a text is needed to
 * send, and a sent one closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @After
    public void stop() {
        // Tears down the bundles this test started.
        JobTestSupport.stopBundles();
    }

    /** Opens feedback from the settings screen (the fourth tab's user cell, its setting entrance), types the text and submits it. */
    private static FeedbackActivity write(File dir, String text) throws Exception {
        // A PersonalCenterTest instance is used for its open() and for its home field, which holds
        // the activity whose started intents are read next; "" adds no profile fields.
        PersonalCenterTest center = new PersonalCenterTest();
        JobTestSupport.byId(center.open(dir, ""), R.id.setting_entrance).performClick();
        Intent started = Shadows.shadowOf(center.home).getNextStartedActivity();
        // Each hop checks the started class before building it, so a wrong route fails here.
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        settings.findViewById(R.id.feedback).performClick();
        started = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();
        // Submit must be unclickable while the field is empty and become clickable once text is
        // set.
        assertFalse(activity.findViewById(R.id.submit).isClickable());
        ((EditText) activity.findViewById(R.id.feedback)).setText(text);
        assertTrue(activity.findViewById(R.id.submit).isClickable());
        activity.findViewById(R.id.submit).performClick();
        return activity;
    }

    @Test
    public void aFeedbackIsSentAndTheScreenCloses() throws Exception {
        File dir = JobTestSupport.startBundles();
        // The answer is queued before the submit so the send is taken.
        JobTestSupport.answer(dir, "com.cuntao.FeedbackService.feedback", "1.0", "{}");
        FeedbackActivity activity = write(dir, "The app is easy to use");
        JobTestSupport.waitUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.feedback_ok)));
        // The typed text is sent unchanged as the request's content.
        assertEquals("The app is easy to use", JobTestSupport.request(dir, "com.cuntao.FeedbackService.feedback", "1.0").getString("content"));
    }

    @Test
    public void aFeedbackNotTakenKeepsTheText() throws Exception {
        File dir = JobTestSupport.startBundles();
        // No feedback answer is queued, so the send is not taken.
        FeedbackActivity activity = write(dir, "The app is easy to use");
        // Waits for any toast, then checks it is not the success one and that the screen stayed
        // open.
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.feedback_ok)));
        assertFalse(activity.isFinishing());
        assertEquals("The app is easy to use", ((EditText) activity.findViewById(R.id.feedback)).getText().toString());
    }
}
