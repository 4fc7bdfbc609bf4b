package com.taobao.cun.bundle.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.icbu.openatm.AtmConfig;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.seller.AtmConversationActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmFriendsActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmProfileSelfActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmSetActivity;
import com.alibaba.icbu.openatm.activity.seller.NotifyRedirectActivity;
import com.alibaba.icbu.openatm.activity.ui.DrawerListItem;
import com.alibaba.mobileim.channel.server.ChatServerStub;
import com.taobao.cun.JobTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J25 conversations and settings: after the user signs in to chat (from the shop page's chat button)
 * the seller sends a text while no chat screen is open; the status bar shows the unread notice, and
 * tapping it opens the conversation list (through the chat's "atm" route), which shows the seller's
 * conversation with that text. The list's settings button opens the friend list in this app (debug
 * mode); the own profile's opens the chat settings, where the running-notification switch is stored
 * at once: the settings read it back. A conversation row reused with a shorter menu shows only
 * that menu's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatConversationTest {

    @After
    public void stop() {
        ChatTestSupport.stop();
    }

    @Test
    public void listsTheReceivedConversationAndStoresASetting() throws Exception {
        ChatServerStub server = ChatServerStub.getInstance();
        server.addAccount("farm", "farm-secret", "Farm");
        File dir = ChatTestSupport.startSignedIn();
        String me = ChatTestSupport.me();
        ChatTestSupport.signInToChat(ChatTestSupport.tapChat(dir));

        server.handle("farm", ChatServerStub.CMD_SEND_MESSAGE, ChatTestSupport.text(me, "Eggs are in"));

        // the status bar's notice opens the conversation list through NotifyRedirectActivity
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        JobTestSupport.waitUntil(() -> !Shadows.shadowOf(notifications).getAllNotifications().isEmpty());
        List<Notification> posted = Shadows.shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Intent tap = Shadows.shadowOf(posted.get(0).contentIntent).getSavedIntent();
        NotifyRedirectActivity redirect = Robolectric.buildActivity(NotifyRedirectActivity.class, tap).setup().get();
        Intent opened = Shadows.shadowOf(redirect).getNextStartedActivity();
        assertEquals(AtmConversationActivity.class.getName(), opened.getComponent().getClassName());
        AtmConversationActivity conversations = Robolectric.buildActivity(AtmConversationActivity.class, opened).setup().get();
        ListView list = (ListView) conversations.findViewById(R.id.csList);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("Eggs are in"));
        List<String> shown = JobTestSupport.texts(list);
        assertTrue(shown.toString(), shown.contains("Eggs are in"));
        assertTrue(shown.toString(), shown.contains("farm"));

        // in this app's chat set-up (debug mode) the list's settings button opens the friend list
        conversations.findViewById(R.id.settings).performClick();
        assertEquals(AtmFriendsActivity.class.getName(),
                Shadows.shadowOf(conversations).getNextStartedActivity().getComponent().getClassName());
        // the settings open from the own profile's settings button
        Intent own = new Intent(conversations, AtmProfileSelfActivity.class).putExtra("targetId", me);
        AtmProfileSelfActivity profile = Robolectric.buildActivity(AtmProfileSelfActivity.class, own).setup().get();
        profile.findViewById(R.id.settings).performClick();
        Intent settings = Shadows.shadowOf(profile).getNextStartedActivity();
        assertEquals(AtmSetActivity.class.getName(), settings.getComponent().getClassName());
        ActivityController<AtmSetActivity> set = Robolectric.buildActivity(AtmSetActivity.class, settings).setup();
        CheckBox running = (CheckBox) set.get().findViewById(R.id.atm_running_notification);
        assertFalse(running.isChecked());
        running.performClick();
        set.pause().stop().destroy();
        assertTrue(AtmConfig.getInstance().isNotifyAtmStatus());
        AtmSetActivity again = Robolectric.buildActivity(AtmSetActivity.class, settings).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.atm_running_notification)).isChecked());
    }

    @Test
    public void storesASwitchTurnedBackAfterReturning() throws Exception {
        ChatTestSupport.signInToChat(ChatTestSupport.tapChat(ChatTestSupport.startSignedIn()));
        Intent settings = new Intent(RuntimeEnvironment.getApplication(), AtmSetActivity.class);
        ActivityController<AtmSetActivity> set = Robolectric.buildActivity(AtmSetActivity.class, settings).setup();
        CheckBox alarm = (CheckBox) set.get().findViewById(R.id.online_alarm);
        boolean first = alarm.isChecked();
        alarm.performClick();
        set.pause();
        assertEquals(!first, AtmConfig.getInstance().isPcOnlineNotify());
        // back on the screen, the user turns the switch back and leaves again
        set.resume();
        alarm.performClick();
        set.pause();
        assertEquals(first, AtmConfig.getInstance().isPcOnlineNotify());
    }

    /** A conversation row reused with a shorter menu keeps only that menu's buttons. */
    @Test
    public void dropsTheButtonsAReusedRowNoLongerHas() {
        DrawerListItem row = new DrawerListItem(RuntimeEnvironment.getApplication());
        Drawable icon = new ColorDrawable();
        row.setDrawerMenu(new ArrayList<>(Arrays.asList(icon, icon, icon)), new ArrayList<>(Arrays.asList("a", "b", "c")),
                new ArrayList<>(Arrays.asList(1, 2, 3)), null);
        row.setContentView(new TextView(RuntimeEnvironment.getApplication()));
        row.setDrawerMenu(new ArrayList<>(Arrays.asList(icon, icon)), new ArrayList<>(Arrays.asList("d", "e")),
                new ArrayList<>(Arrays.asList(4, 5)), null);
        assertEquals(Arrays.asList("d", "e"), JobTestSupport.texts(row));
    }
}
