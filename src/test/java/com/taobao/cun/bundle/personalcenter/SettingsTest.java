/*
 * Drives the personal center's settings, about, introduction and help screens under Robolectric,
 * with bundles stopped after every test. Each tap is followed by next, which takes the intent
 * Robolectric recorded for the tapping screen, checks its target class and builds that screen from
 * the same intent, so the intent's extras reach it. PersonalCenterTest opens the center, and its
 * home field is the screen the first tap starts from. tips reads a row's tips text.
 */
package com.taobao.cun.bundle.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.personalcenter.activity.AboutActivity;
import com.taobao.cun.bundle.personalcenter.activity.FeedbackActivity;
import com.taobao.cun.bundle.personalcenter.activity.HelpActivity;
import com.taobao.cun.bundle.personalcenter.activity.IntroductionActivity;
import com.taobao.cun.bundle.personalcenter.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

/**
 * J16 personal center: settings (the fourth tab's user cell, its setting entrance) show the account's phone and payment account and
 * lead to feedback and about; about shows the version, channel and build and leads to the
 * introduction; the center's help entry ("cuntao://user/help") opens help, which dials the service line.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs after every test, so bundles started by one test do not carry over into the next.
     */
    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** The screen that the given screen started, set up. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each tap is matched by exactly
        // one call to next.
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // setup takes the screen through create, start, resume and visible, so its views are laid
        // out for the lookups that follow.
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static String tips(Activity screen, int item) {
        // Every row has its own child with id tips, so the lookup starts inside the given row to
        // keep rows apart.
        return ((TextView) screen.findViewById(item).findViewById(R.id.tips)).getText().toString();
    }

    @Test
    public void settingsShowTheAccountAndLeadToAboutAndTheIntroduction() throws Exception {
        PersonalCenterTest center = new PersonalCenterTest();
        // open needs the directory that startBundles returns, and the entrance is looked up in the
        // center view it returns. The click records the intent that next reads from center.home.
        JobTestSupport.byId(center.open(JobTestSupport.startBundles(), ""), R.id.setting_entrance).performClick();
        SettingActivity settings = next(center.home, SettingActivity.class);

        // The row texts are compared whole, so any label or formatting added around the phone or
        // account would fail here.
        assertEquals("13800000000", tips(settings, R.id.phone_zone));
        assertEquals("li@pay.example", tips(settings, R.id.alipay_zone));
        settings.findViewById(R.id.feedback).performClick();
        // Feedback is only built and set up, which checks that it starts from this intent. The
        // settings screen then takes the next tap.
        next(settings, FeedbackActivity.class);
        settings.findViewById(R.id.about).performClick();
        AboutActivity about = next(settings, AboutActivity.class);

        String version = ((TextView) about.findViewById(R.id.verson_about)).getText().toString();
        // The version line is checked only at its ends: it starts with the this_version string and
        // ends with the channel and build part, leaving the middle free.
        assertTrue(version, version.startsWith(about.getString(R.string.this_version)));
        assertTrue(version, version.endsWith("-10005884(Build:YOUR_APP_KEY)"));
        about.findViewById(R.id.about_introduction).performClick();
        IntroductionActivity introduction = next(about, IntroductionActivity.class);
        // The text is kept as a CharSequence rather than turned into a String, because its spans
        // are checked below.
        CharSequence second = ((TextView) introduction.findViewById(R.id.text2_about)).getText();
        assertEquals(introduction.getString(R.string.text2_about), second.toString());
        // Takes the first StyleSpan found; it must be bold and end at offset 4.
        StyleSpan bold = ((Spanned) second).getSpans(0, second.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals(4, ((Spanned) second).getSpanEnd(bold));
    }

    @Test
    public void theCentersHelpEntryDialsTheServiceLine() throws Exception {
        File dir = JobTestSupport.startBundles();
        // The plugin list answer holds one entry, built from PersonalCenterTest.PLUGIN in the
        // user-center group, which gives the center a Help item to tap.
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.pluginclientservice.getallplugins", "2.0", "{\"latestModified\":1,\"list\":["
                + String.format(PersonalCenterTest.PLUGIN, "h", "Help", "help", "cuntao-usercenter", "More") + "]}");
        PersonalCenterTest center = new PersonalCenterTest();
        // clickable finds the view showing Help that takes clicks. The tap starts help from
        // center.home, where next picks it up.
        PersonalCenterTest.clickable(center.open(dir, ""), "Help").performClick();
        HelpActivity help = next(center.home, HelpActivity.class);

        help.findViewById(R.id.phone_iv_help).performClick();
        Intent dial = Shadows.shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone icon starts ACTION_DIAL rather than a call, with a tel: URI built from the
        // telephone_help_e string, so a change to that resource changes the expected number too.
        assertEquals(Uri.parse("tel:" + help.getString(R.string.telephone_help_e)), dial.getData());
    }
}
