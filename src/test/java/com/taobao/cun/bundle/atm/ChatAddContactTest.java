package com.taobao.cun.bundle.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmAccountSearchActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmConversationActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmFriendsActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmSysFrdReqActivity;
import com.alibaba.icbu.openatm.activity.ui.DrawerListItem;
import com.alibaba.mobileim.channel.itf.mimsc.MessageBody;
import com.alibaba.mobileim.channel.server.ChatServerStub;
import com.taobao.cun.JobTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceIds4;

/**
 * J25 add contact: from the conversation list (the chat's "atm" route, as its notice opens it) the
 * settings button opens the friend list; the user deletes the seller there (long press, delete),
 * then taps "Add", searches the seller's account (the chat cloud stand-in answers its profile),
 * opens its profile from the answer and adds it; the chat server stand-in removes and adds the
 * contact, and the friend list shows the seller again. Then a miller asks to be the user's contact:
 * the conversation list's friend-request row opens the request, the user accepts it, and the
 * friend list shows the miller. The miller writes; its conversation's row opens the talk, and the
 * user's reply reaches the miller on the chat server stand-in (the app sends to the miller's
 * "cntaobao" form of the id).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatAddContactTest {

    @After
    public void stop() {
        ChatTestSupport.stop();
    }

    /** The texts of every group and contact row the friend list holds. */
    private static List<String> rows(ExpandableListView list) {
        List<String> out = new ArrayList<>();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; adapter != null && g < adapter.getGroupCount(); g++) {
            out.addAll(JobTestSupport.texts(adapter.getGroupView(g, true, null, list)));
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                out.addAll(JobTestSupport.texts(adapter.getChildView(g, c, c == adapter.getChildrenCount(g) - 1, null, list)));
            }
        }
        return out;
    }

    @Test
    public void deletesTheSellerAndAddsItAgain() throws Exception {
        ChatServerStub server = ChatServerStub.getInstance();
        String seller = "cnhhupanfarm";
        server.addAccount(seller, "farm-secret", "Farm");
        File dir = ChatTestSupport.startSignedIn();
        String me = ChatTestSupport.me();
        server.addFriend(me, seller);

        ChatTestSupport.signInToChat(ChatTestSupport.tapChat(dir));

        AtmConversationActivity conversations = JobTestSupport.open("atm", AtmConversationActivity.class);
        conversations.findViewById(R.id.settings).performClick();
        ActivityController<AtmFriendsActivity> friendsPage = Robolectric.buildActivity(AtmFriendsActivity.class,
                Shadows.shadowOf(conversations).getNextStartedActivity()).setup();
        AtmFriendsActivity friends = friendsPage.get();
        ExpandableListView list = (ExpandableListView) friends.findViewById(R.id.list);
        JobTestSupport.waitUntil(() -> rows(list).contains("Farm"));
        assertTrue(rows(list).toString(), rows(list).contains("Farm"));

        // long press on the seller's row, then "delete friend"
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        View row = list.getExpandableListAdapter().getChildView(1, 0, true, null, list);
        list.getOnItemLongClickListener().onItemLongClick(list, row, flat, 0);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        JobTestSupport.waitUntil(() -> !rows(list).contains("Farm"));
        assertFalse(server.getFriends(me).contains(seller));
        assertFalse(rows(list).toString(), rows(list).contains("Farm"));

        // "Add": the user searches the seller's account and opens its profile from the answer (the
        // friend list keeps "Add" invisible on the cn site, as this app is; its click is wired all the same)
        friendsPage.pause();
        friends.findViewById(R.id.contact_add_btn).performClick();
        Intent searchIntent = Shadows.shadowOf(friends).getNextStartedActivity();
        AtmAccountSearchActivity search = Robolectric.buildActivity(AtmAccountSearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(ResourceIds4.ViewIds.user_id_edit_text)).setText("farm");
        search.findViewById(ResourceIds4.ViewIds.contact_search_btn).performClick();
        JobTestSupport.waitUntil(() -> Shadows.shadowOf(search).peekNextStartedActivity() != null);
        Intent profileIntent = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(seller, profileIntent.getStringExtra("targetId"));
        AtmProfileActivity profile = Robolectric.buildActivity(AtmProfileActivity.class, profileIntent).setup().get();
        View add = profile.findViewById(R.id.command_button_0);
        TextView addName = (TextView) add.findViewById(R.id.button_name);
        String addLabel = profile.getString(R.string.add_contact_title);
        JobTestSupport.waitUntil(() -> addLabel.equals(addName.getText().toString()));
        assertEquals(addLabel, addName.getText().toString());
        add.performClick();
        // added: the profile shows the friend's panel (send a message)
        String sendLabel = profile.getString(R.string.profile_send_btn);
        JobTestSupport.waitUntil(() -> sendLabel.equals(addName.getText().toString()));
        assertTrue(server.getFriends(me).contains(seller));

        // back on the friend list
        friendsPage.resume();
        JobTestSupport.waitUntil(() -> rows(list).contains("Farm"));
        assertTrue(rows(list).toString(), rows(list).contains("Farm"));

        // a miller asks to be a contact: the conversation list's friend-request row opens the request
        String mill = "cnhhupanmill";
        server.addAccount(mill, "mill-secret", "Mill");
        server.askContact(mill, me, "Rice for sale");
        ListView conversationList = (ListView) conversations.findViewById(R.id.csList);
        String requestsRow = conversations.getString(R.string.add_friends_message);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(conversationList).contains(requestsRow));
        for (View conversation : JobTestSupport.children(conversationList)) {
            if (JobTestSupport.texts(conversation).contains(requestsRow)) {
                ((DrawerListItem) conversation).getContentView().performClick();
            }
        }
        AtmSysFrdReqActivity requests = Robolectric.buildActivity(AtmSysFrdReqActivity.class,
                Shadows.shadowOf(conversations).getNextStartedActivity()).setup().get();
        ListView requestList = (ListView) requests.findViewById(R.id.req_list);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(requestList).contains("Rice for sale"));
        for (View request : JobTestSupport.children(requestList)) {
            if (JobTestSupport.texts(request).contains("Rice for sale")) {
                request.findViewById(R.id.confirm_btn).performClick();
            }
        }
        String added = requests.getString(R.string.has_add_to_friend);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(requestList).contains(added));
        assertTrue(JobTestSupport.texts(requestList).toString(), JobTestSupport.texts(requestList).contains(added));
        assertTrue(server.getFriends(me).contains(mill));
        friendsPage.pause().resume();
        JobTestSupport.waitUntil(() -> rows(list).contains("Mill"));
        assertTrue(rows(list).toString(), rows(list).contains("Mill"));

        // the miller writes; its conversation's row opens the talk, and the reply reaches the miller
        server.handle(mill, ChatServerStub.CMD_SEND_MESSAGE, ChatTestSupport.text(me, "New rice is in"));
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(conversationList).contains("New rice is in"));
        for (View conversation : JobTestSupport.children(conversationList)) {
            if (JobTestSupport.texts(conversation).contains("New rice is in")) {
                ((DrawerListItem) conversation).getContentView().performClick();
            }
        }
        Intent talkIntent = Shadows.shadowOf(conversations).getNextStartedActivity();
        assertEquals(TalkingActivity.class.getName(), talkIntent.getComponent().getClassName());
        TalkingActivity talk = Robolectric.buildActivity(TalkingActivity.class, talkIntent).setup().get();
        ((EditText) talk.findViewById(R.id.chat_inputtext)).setText("Two bags, please");
        talk.findViewById(R.id._atm_talking_send_button).performClick();
        JobTestSupport.waitUntil(() -> server.getMessages(mill, me).size() > 1);
        assertEquals(2, server.getMessages(mill, me).size());
        ChatServerStub.Message reply = server.getMessages(mill, me).get(1);
        assertEquals(me, reply.from);
        MessageBody replied = new MessageBody();
        replied.unpackData(reply.body);
        assertEquals("Two bags, please", new String(replied.getMessageList().get(0).getData(), StandardCharsets.UTF_8));
    }

    @Test
    public void ignoredRequestLeavesTheStrangerPanel() throws Exception {
        ChatServerStub server = ChatServerStub.getInstance();
        File dir = ChatTestSupport.startSignedIn();
        String me = ChatTestSupport.me();
        ChatTestSupport.signInToChat(ChatTestSupport.tapChat(dir));
        AtmConversationActivity conversations = JobTestSupport.open("atm", AtmConversationActivity.class);

        // a miller asks to be a contact; the request shows, and the miller's profile offers accept and ignore
        String mill = "cnhhupanmill";
        server.addAccount(mill, "mill-secret", "Mill");
        server.askContact(mill, me, "Rice for sale");
        ListView conversationList = (ListView) conversations.findViewById(R.id.csList);
        String requestsRow = conversations.getString(R.string.add_friends_message);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(conversationList).contains(requestsRow));
        ((DrawerListItem) ChatTestSupport.row(conversationList, requestsRow)).getContentView().performClick();
        AtmSysFrdReqActivity requests = Robolectric.buildActivity(AtmSysFrdReqActivity.class,
                Shadows.shadowOf(conversations).getNextStartedActivity()).setup().get();
        ListView requestList = (ListView) requests.findViewById(R.id.req_list);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(requestList).contains("Rice for sale"));
        AtmProfileActivity profile = Robolectric.buildActivity(AtmProfileActivity.class,
                new Intent(requests, AtmProfileActivity.class).putExtra(AtmProfileActivity.TARGET_USER_ID, mill)).setup().get();
        TextView leftName = (TextView) profile.findViewById(R.id.command_button_0).findViewById(R.id.button_name);
        String acceptLabel = profile.getString(R.string.accept_add_rec_friend);
        JobTestSupport.waitUntil(() -> acceptLabel.equals(leftName.getText().toString()));
        assertEquals(acceptLabel, leftName.getText().toString());

        // ignored: the miller stays a stranger whom the user may add, with no chat button
        profile.findViewById(R.id.command_button_1).performClick();
        assertEquals(profile.getString(R.string.add_contact_title), leftName.getText().toString());
        assertFalse(server.getFriends(me).contains(mill));
    }
}
