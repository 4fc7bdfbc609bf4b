package com.taobao.cun.bundle.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmTribeActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmTribeBulletinActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmTribeMembersActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmTribeProfileActivity;
import com.alibaba.icbu.openatm.model.TribesModel;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.icbu.openatm.provider.table.AtmContactsContract;
import com.alibaba.icbu.openatm.proxy.ContactProxy;
import com.alibaba.icbu.openatm.util.AsyncBitmap;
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
import java.util.Arrays;
import java.util.List;

/**
 * J25 tribes: a tribe the user is in is created on the chat server stand-in; signing in to chat
 * (from the shop page's chat button) and opening the tribe list loads the user's tribes from the
 * server, and the list shows the tribe; tapping the tribe's row opens the talk with the tribe. The
 * tribe's profile shows its bulletin from the server, and the tribe keeps its icon's address on the
 * chat's file host (the cloud stand-in); its members row lists the members, each row showing the
 * head held under its contact's head address, and its
 * bulletin row opens the bulletin. (No screen of this app links the tribe list or the tribe's
 * profile: both are opened directly.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTribesTest {

    @After
    public void stop() {
        ChatTestSupport.stop();
    }

    @Test
    public void showsTheTribeTheUserIsIn() throws Exception {
        ChatServerStub server = ChatServerStub.getInstance();
        server.addAccount("farm", "farm-secret", "Farm");
        File dir = ChatTestSupport.startSignedIn();
        String me = ChatTestSupport.me();
        server.addTribe(1001L, "Egg buyers", Arrays.asList("farm", me));
        server.addTribe(1002L, "Rice growers", Arrays.asList("farm"));
        server.setBulletin(1001L, "Eggs on Friday");
        server.setIcon(1001L, "eggs01");

        ChatTestSupport.signInToChat(ChatTestSupport.tapChat(dir));

        AtmTribeActivity tribes = Robolectric.buildActivity(AtmTribeActivity.class).setup().get();
        ListView list = (ListView) tribes.findViewById(R.id.list);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("Egg buyers"));
        List<String> shown = JobTestSupport.texts(list);
        assertTrue(shown.toString(), shown.contains("Egg buyers"));
        assertFalse(shown.toString(), shown.contains("Rice growers"));

        ChatTestSupport.row(list, "Egg buyers").performClick();
        Intent talk = Shadows.shadowOf(tribes).getNextStartedActivity();
        assertEquals(TalkingActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals("1001", talk.getStringExtra("targetId"));
        assertEquals("Egg buyers", talk.getStringExtra("targetName"));

        // the talk's tribe-profile link goes through the chat bundle's flow, which leaves it empty;
        // the profile is opened here as that link would open it
        Intent own = new Intent(tribes, AtmTribeProfileActivity.class).putExtra(AtmTribeProfileActivity.KEY_TRIBE, 1001L);
        AtmTribeProfileActivity profile = Robolectric.buildActivity(AtmTribeProfileActivity.class, own).setup().get();
        TextView bulletin = (TextView) profile.findViewById(R.id.tribe_bulletin);
        JobTestSupport.waitUntil(() -> bulletin.getText().toString().contains("Eggs on Friday"));
        assertTrue(bulletin.getText().toString(), bulletin.getText().toString().contains("Eggs on Friday"));
        // the tribe's icon id becomes its address on the chat's file host, the cloud stand-in here
        assertEquals(System.getProperty(ChatCloudStub.URL_PROPERTY) + "fetch?filename=eggs01",
                AtmTribeDataManager.queryTribe(1001L).getIcon());

        profile.findViewById(R.id.tribe_members).performClick();
        Intent membersIntent = Shadows.shadowOf(profile).getNextStartedActivity();
        AtmTribeMembersActivity members = Robolectric.buildActivity(AtmTribeMembersActivity.class, membersIntent).setup().get();
        ListView memberList = (ListView) members.findViewById(R.id.list);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(memberList).contains("Li Hua"));
        assertTrue(JobTestSupport.texts(memberList).toString(), JobTestSupport.texts(memberList).containsAll(Arrays.asList("Farm", "Li Hua")));
        JobTestSupport.waitUntil(() -> TribesModel.getInstance().getTribeMembers(1001L).stream().allMatch(m -> m.getContact() != null));
        // a member's stored head address, read back, goes to the head loader: the head held under it shows in the row
        new AsyncBitmap().saveToMemoryCache("http://heads/farm.png", Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888));
        ContentValues head = new ContentValues();
        head.put("headPath", "http://heads/farm.png");
        assertEquals(1, AppRuntime.getContentResolver2().update(AtmContactsContract.WXContacts.contentUri, head, "userId = ?", new String[] {"farm"}));
        ContactProxy.getInstance().loadContacts(Arrays.asList("farm")); // the contacts read back, as after a profile sync
        ListView again = (ListView) Robolectric.buildActivity(AtmTribeMembersActivity.class, membersIntent).setup().get().findViewById(R.id.list);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(again).contains("Farm"));
        ImageView memberHead = (ImageView) ChatTestSupport.row(again, "Farm").findViewById(R.id.member_head);
        JobTestSupport.waitUntil(() -> memberHead.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) memberHead.getDrawable()).getBitmap().getWidth() == 7);
        assertTrue(memberHead.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) memberHead.getDrawable()).getBitmap().getWidth() == 7);

        bulletin.performClick();
        AtmTribeBulletinActivity board = Robolectric.buildActivity(AtmTribeBulletinActivity.class,
                Shadows.shadowOf(profile).getNextStartedActivity()).setup().get();
        assertEquals("Eggs on Friday", ((TextView) board.findViewById(R.id.tribe_bulletin)).getText().toString());
    }
}
