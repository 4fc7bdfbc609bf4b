package com.taobao.cun.bundle.atm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.seller.AtmProfileSelfActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmSetActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmStatusActivity;
import com.alibaba.mobileim.channel.constant.WXType;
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

/**
 * J25 profile: after the user signs in to chat (from the shop page's chat button), the own profile
 * screen shows the signed-in account's nick, id and online state; its settings button opens the chat
 * settings, and its status row the status screen, where "hide" tells the chat server, and the
 * profile then shows it. (The conversation list hides its head button, the screen's one link, and
 * the chat bundle turns off the other, from a tribe's member list: the screen is opened as that
 * button would open it.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChatProfileTest {

    @After
    public void stop() {
        ChatTestSupport.stop();
    }

    @Test
    public void showsTheOwnProfileAndHidesTheUser() throws Exception {
        ChatServerStub server = ChatServerStub.getInstance();
        File dir = ChatTestSupport.startSignedIn();
        String me = ChatTestSupport.me();
        ChatTestSupport.signInToChat(ChatTestSupport.tapChat(dir));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), AtmProfileSelfActivity.class).putExtra("targetId", me);
        ActivityController<AtmProfileSelfActivity> page = Robolectric.buildActivity(AtmProfileSelfActivity.class, open).setup();
        AtmProfileSelfActivity profile = page.get();
        TextView name = (TextView) profile.findViewById(R.id.people_name);
        JobTestSupport.waitUntil(() -> "Li Hua".equals(name.getText().toString()));
        assertEquals("Li Hua", name.getText().toString());
        assertEquals(me.substring("cnhhupan".length()), ((TextView) profile.findViewById(R.id.atm_id_text)).getText().toString());
        TextView status = (TextView) profile.findViewById(R.id.atm_status_check);
        assertEquals(profile.getString(R.string.atm_online), status.getText().toString());

        profile.findViewById(R.id.settings).performClick();
        assertEquals(AtmSetActivity.class.getName(), Shadows.shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        profile.findViewById(R.id.atm_status).performClick();
        Intent statusIntent = Shadows.shadowOf(profile).getNextStartedActivity();
        assertEquals(AtmStatusActivity.class.getName(), statusIntent.getComponent().getClassName());
        page.pause();
        AtmStatusActivity statusPage = Robolectric.buildActivity(AtmStatusActivity.class, statusIntent).setup().get();
        statusPage.findViewById(R.id.atm_hide).performClick();
        JobTestSupport.waitUntil(() -> server.getOnlineState(me) == WXType.WXOnlineState.stealth);
        assertEquals(WXType.WXOnlineState.stealth, server.getOnlineState(me));

        page.resume();
        assertEquals(profile.getString(R.string.atm_hide), status.getText().toString());
    }
}
