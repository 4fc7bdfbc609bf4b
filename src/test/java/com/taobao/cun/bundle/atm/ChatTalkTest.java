package com.taobao.cun.bundle.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmLoginActivity;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqSendimmessage;
import com.alibaba.mobileim.channel.itf.mimsc.MessageBody;
import com.alibaba.mobileim.channel.itf.mimsc.MsgItem;
import com.alibaba.mobileim.channel.server.ChatServerStub;
import com.alibaba.mobileim.channel.service.InetIO;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.AccountTBService;
import com.taobao.cun.bundle.shop.activity.ShopActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * J25 chat, as the app opens it: the shop page's chat button opens the chat login (the chat account
 * is not signed in yet), the user signs in with the chat password, opens the talk with the seller,
 * sends a text that reaches the seller through the chat server stand-in, and sees the seller's
 * answer in the talk's list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatTalkTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
        IMChannel.getInstance().unbindInetService();
        InetIO.getInstance().destroyInetIO();
        ChatServerStub.getInstance().reset();
    }

    /** Taps the shop page's chat button; gives the screen that it opens. */
    private static Intent tapChat(File dir) throws Exception {
        JobTestSupport.answer(dir, "mtop.cuntaoic.suppliershopservice.querysuppliershopinfo", "1.0",
                "{\"result\":{\"title\":\"Farm\",\"subTitle\":\"Fresh\",\"sellerType\":\"B\",\"nick\":\"farm\"}}");
        Intent shop = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("sellerId", "88");
        Activity activity = Robolectric.buildActivity(ShopActivity.class, shop).setup().get();
        activity.findViewById(com.taobao.cun.bundle.shop.R.id.btn_ww).performClick();
        JobTestSupport.waitUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void signsInSendsTextAndShowsTheAnswer() throws Exception {
        ChatServerStub server = ChatServerStub.getInstance();
        server.addAccount("farm", "farm-secret", "Farm");
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        // the chat account of the signed-in user
        String me = "cnhhupan" + BundlePlatform.getService(AccountTBService.class).getUserId();
        server.addAccount(me, "chat-secret", "Li Hua");

        Intent login = tapChat(dir);
        assertEquals(AtmLoginActivity.class.getName(), login.getComponent().getClassName());
        AtmLoginActivity loginPage = Robolectric.buildActivity(AtmLoginActivity.class, login).setup().get();
        ((EditText) loginPage.findViewById(com.alibaba.icbu.openatm.R.id.pwd)).setText("chat-secret");
        loginPage.findViewById(com.alibaba.icbu.openatm.R.id.atm_login).performClick();
        JobTestSupport.waitUntil(loginPage::isFinishing);
        assertTrue(server.isOnline(me));

        Intent talk = tapChat(dir);
        assertEquals(TalkingActivity.class.getName(), talk.getComponent().getClassName());
        TalkingActivity talking = Robolectric.buildActivity(TalkingActivity.class, talk).setup().get();
        ((EditText) talking.findViewById(com.alibaba.icbu.openatm.R.id.chat_inputtext)).setText("Are the eggs fresh?");
        talking.findViewById(com.alibaba.icbu.openatm.R.id._atm_talking_send_button).performClick();
        JobTestSupport.waitUntil(() -> !server.getMessages("farm", me).isEmpty());
        MessageBody sent = new MessageBody();
        sent.unpackData(server.getMessages("farm", me).get(0).body);
        assertEquals("Are the eggs fresh?", new String(sent.getMessageList().get(0).getData(), StandardCharsets.UTF_8));

        // the seller answers
        MsgItem item = new MsgItem();
        item.setData("Laid this morning".getBytes(StandardCharsets.UTF_8));
        List<MsgItem> items = new ArrayList<>();
        items.add(item);
        MessageBody body = new MessageBody();
        body.setMessageList(items);
        ImReqSendimmessage answer = new ImReqSendimmessage(31);
        answer.setTargetId(me);
        answer.setMessage(body.packData());
        server.handle("farm", ChatServerStub.CMD_SEND_MESSAGE, answer.packData());
        ListView list = (ListView) talking.findViewById(com.alibaba.icbu.openatm.R.id.talk_history_listView);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("Laid this morning"));
        List<String> shown = JobTestSupport.texts(list);
        assertTrue(shown.toString(), shown.contains("Are the eggs fresh?"));
    }
}
