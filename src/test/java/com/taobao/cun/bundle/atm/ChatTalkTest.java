package com.taobao.cun.bundle.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmLoginActivity;
import com.alibaba.mobileim.channel.itf.mimsc.MessageBody;
import com.alibaba.mobileim.channel.server.ChatServerStub;
import com.alibaba.mobileim.channel.service.InetIO;
import com.taobao.cun.JobTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * J25 chat, as the app opens it: the shop page's chat button opens the chat login (the chat account
 * is not signed in yet), the user signs in with the chat password, opens the talk with the seller,
 * sends a text while the connection is down, sends it again from its row once the app has signed
 * in again, so that it reaches the seller through the chat server stand-in, and sees the seller's
 * answer in the talk's list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTalkTest {

    @After
    public void stop() {
        ChatTestSupport.stop();
    }

    @Test
    public void signsInSendsTextAndShowsTheAnswer() throws Exception {
        ChatServerStub server = ChatServerStub.getInstance();
        server.addAccount("farm", "farm-secret", "Farm");
        File dir = ChatTestSupport.startSignedIn();
        String me = ChatTestSupport.me();

        Intent login = ChatTestSupport.tapChat(dir);
        assertEquals(AtmLoginActivity.class.getName(), login.getComponent().getClassName());
        ChatTestSupport.signInToChat(login);

        Intent talk = ChatTestSupport.tapChat(dir);
        assertEquals(TalkingActivity.class.getName(), talk.getComponent().getClassName());
        TalkingActivity talking = Robolectric.buildActivity(TalkingActivity.class, talk).setup().get();
        // the connection drops: the text fails, and its row offers a resend
        InetIO.getInstance().logoutCurrentAccount(0);
        ((EditText) talking.findViewById(com.alibaba.icbu.openatm.R.id.chat_inputtext)).setText("Are the eggs fresh?");
        talking.findViewById(com.alibaba.icbu.openatm.R.id._atm_talking_send_button).performClick();
        ListView list = (ListView) talking.findViewById(com.alibaba.icbu.openatm.R.id.talk_history_listView);
        View[] resend = new View[1];
        JobTestSupport.waitUntil(() -> (resend[0] = JobTestSupport.byId(list, com.alibaba.icbu.openatm.R.id.msg_flag)) != null
                && resend[0].getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, resend[0].getVisibility());
        // the app signs in again in the background; the resend goes out as the text it was
        AtmContext.getServiceManager().backstageLogin(me, ChatTestSupport.PASSWORD);
        JobTestSupport.waitUntil(() -> server.isOnline(me));
        resend[0].performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JobTestSupport.waitUntil(() -> !server.getMessages("farm", me).isEmpty());
        MessageBody sent = new MessageBody();
        sent.unpackData(server.getMessages("farm", me).get(0).body);
        assertEquals("Are the eggs fresh?", new String(sent.getMessageList().get(0).getData(), StandardCharsets.UTF_8));

        // the seller answers
        server.handle("farm", ChatServerStub.CMD_SEND_MESSAGE, ChatTestSupport.text(me, "Laid this morning"));
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("Laid this morning"));
        List<String> shown = JobTestSupport.texts(list);
        assertTrue(shown.toString(), shown.contains("Are the eggs fresh?"));
        assertTrue(shown.toString(), shown.contains("Laid this morning"));
    }
}
