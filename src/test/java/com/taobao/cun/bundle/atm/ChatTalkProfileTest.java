package com.taobao.cun.bundle.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmTribeActivity;
import com.alibaba.icbu.openatm.activity.ui.LoadMoreListView;
import com.alibaba.mobileim.channel.server.ChatCloudStub;
import com.alibaba.mobileim.channel.server.ChatServerStub;
import com.taobao.cun.JobTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.net.Socket;
import java.net.URL;
import java.util.Arrays;

/**
 * J25 chat, the talk's peers from the chat servers: a talk opened from the shop page's chat button
 * with a seller who is not among the local contacts gets the seller's profile from the chat cloud
 * stand-in and shows the seller's name; a blocked tribe unblocked from its talk keeps the flag at
 * the chat cloud stand-in, and the tribe list shows it unblocked after the next sync.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTalkProfileTest {

    @After
    public void stop() {
        ChatTestSupport.stop();
    }

    @Test
    public void showsTheNameOfAContactKnownOnlyToTheServer() throws Exception {
        ChatServerStub.getInstance().addAccount("farm", "farm-secret", "Farmer Wang");
        File dir = ChatTestSupport.startSignedIn();
        ChatTestSupport.signInToChat(ChatTestSupport.tapChat(dir));

        // a slow network: the chat cloud, busy with another caller, answers the seller's profile only
        // once the talk is up (the talk drops an answer that reaches it with its own account's)
        URL cloud = new URL(System.getProperty(ChatCloudStub.URL_PROPERTY));
        TalkingActivity talking;
        try (Socket busy = new Socket(cloud.getHost(), cloud.getPort())) {
            talking = Robolectric.buildActivity(TalkingActivity.class, ChatTestSupport.tapChat(dir)).setup().get();
        }
        TextView title = (TextView) talking.findViewById(R.id.title);
        JobTestSupport.waitUntil(() -> "Farmer Wang".equals(title.getText().toString()));
        assertEquals("Farmer Wang", title.getText().toString());
    }

    @Test
    public void unblocksATribeThatStaysUnblockedAfterTheNextSync() throws Exception {
        ChatServerStub server = ChatServerStub.getInstance();
        server.addAccount("farm", "farm-secret", "Farm");
        File dir = ChatTestSupport.startSignedIn();
        String me = ChatTestSupport.me();
        server.addTribe(1001L, "Egg buyers", Arrays.asList("farm", me));
        ChatTestSupport.signInToChat(ChatTestSupport.tapChat(dir));

        AtmTribeActivity tribes = Robolectric.buildActivity(AtmTribeActivity.class).setup().get();
        LoadMoreListView list = (LoadMoreListView) tribes.findViewById(R.id.list);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("Egg buyers"));
        row(list, "Egg buyers").performClick();
        Intent open = Shadows.shadowOf(tribes).getNextStartedActivity();
        TalkingActivity talking = Robolectric.buildActivity(TalkingActivity.class, open).setup().get();
        View unblock = talking.findViewById(R.id.tribe_unblock);
        JobTestSupport.waitUntil(() -> unblock.getVisibility() == View.VISIBLE);
        unblock.performClick();
        JobTestSupport.waitUntil(() -> ChatCloudStub.getTribeRecvFlag(me, 1001L) != null);
        assertEquals(Integer.valueOf(1), ChatCloudStub.getTribeRecvFlag(me, 1001L));

        // the next sync (the list pulled down) ends once the tribe added meanwhile is listed
        server.addTribe(1002L, "Rice growers", Arrays.asList("farm", me));
        list.startRefresh();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("Rice growers"));
        ImageView block = (ImageView) JobTestSupport.byId(row(list, "Egg buyers"), R.id.tribe_block);
        assertNotEquals(R.drawable.atm_forbid, block.getVisibility() == View.VISIBLE
                ? Shadows.shadowOf(block.getDrawable()).getCreatedFromResId() : 0);
    }

    /** The list's row that shows the text. */
    private static View row(View list, String text) {
        for (View row : JobTestSupport.children(list)) {
            if (JobTestSupport.texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }
}
