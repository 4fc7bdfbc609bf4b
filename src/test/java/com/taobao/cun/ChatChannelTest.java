package com.taobao.cun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqSendimmessage;
import com.alibaba.mobileim.channel.itf.mimsc.MessageBody;
import com.alibaba.mobileim.channel.itf.mimsc.MsgItem;
import com.alibaba.mobileim.channel.message.MessageItem;
import com.alibaba.mobileim.channel.server.ChatServerStub;
import com.alibaba.mobileim.channel.service.InetIO;
import com.alibaba.mobileim.channel.service.InetIOService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.AccountContext;
import unnamed.Entity;
import unnamed.ImEventListener;
import unnamed.MessageDispatcher;
import unnamed.MessageListener;
import unnamed.ResultCallback;

/**
 * J25 chat channel: the app prepares the channel and binds its chat service as AtmContext2 does,
 * signs an account in with a password, sends a text to a friend and gets the friend's answer, all
 * through the chat server stand-in (the friend is a second client of that server).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatChannelTest {

    private static final String ME = "cntaobaoalice";
    private static final String FRIEND = "cntaobaobob";

    @After
    public void stop() {
        IMChannel.getInstance().unbindInetService();
        InetIO.getInstance().destroyInetIO();
        ChatServerStub.getInstance().reset();
    }

    private static String text(byte[] body) {
        MessageBody parsed = new MessageBody();
        assertEquals(0, parsed.unpackData(body));
        return new String(parsed.getMessageList().get(0).getData(), StandardCharsets.UTF_8);
    }

    @Test
    public void signsInSendsAndReceivesText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChatServerStub server = ChatServerStub.getInstance();
        server.addAccount(ME, "secret", "Alice");
        server.addAccount(FRIEND, "secret2", "Bob");
        final List<byte[]> friendGot = Collections.synchronizedList(new ArrayList<byte[]>());
        assertEquals(0, server.login(FRIEND, "secret2", (cmdId, data) -> friendGot.add(data)));

        // the chat service in this process, as the manifest declares it
        Intent bind = new Intent(app, InetIOService.class);
        InetIOService service = Robolectric.setupService(InetIOService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, InetIOService.class), service.onBind(bind));
        IMChannel.prepare(app, WXType.WXEnvType.online, 31, "S_ATM");
        IMChannel.getInstance().bindInetService(1);
        JobTestSupport.waitUntil(() -> IMChannel.isBoundSuccess() && IMChannel.getIInetIO() != null);

        AccountContext me = IMChannel.createEgoAccount(ME);
        assertNotNull(me);
        me.getLoginParam().setPwdType(WXType.WXPwdType.password);
        me.getLoginParam().setPassword("secret");
        final String[] signedIn = new String[1];
        final List<String> received = Collections.synchronizedList(new ArrayList<String>());
        MessageDispatcher dispatcher = new MessageDispatcher(me, app);
        dispatcher.a(new ImEventListener() {
            public void onString(String value) { }
            public void onByteStrings(byte type, String first, String second) { }
            public void onInt(int value) { signedIn[0] = "failed " + value; }
            public void onStringPair(String first, String second) { signedIn[0] = first; }
            public void onByte(byte value) { }
            public void onIntTriple(int first, int second, int third) { }
            public void onBegin() { }
            public void onBeginWith(String first, String second) { }
            public void onEnd() { }
            public void onDone() { }
        });
        dispatcher.a(new MessageListener() {
            public void onMessageByte(byte type, String text) { }
            public void onMessageId(long id, String text) { }
            public void onMessageIdPair(long id, String first, String second) { }
            public void onMessageList(long id, String text, List<String> values, int count) { }
            public void onMessageText(String text) { }
            public void onMessageTextInt(String text, int value) { }
            public void onMessageItem(String text, Entity entity, boolean flag) { }
            public void onMessageObjects(List<Object> objects, boolean flag) { }
            public boolean hasMessageList(String sender, List<Entity> entities, boolean flag) {
                for (Entity entity : entities) {
                    received.add(sender + ":" + entity.getContent());
                }
                return true;
            }
            public boolean hasMessageMap(Map<String, List<Entity>> entityMap, boolean flag) {
                return false;
            }
        });
        IMChannel.getSocketApi().login(me, dispatcher, null);
        JobTestSupport.waitUntil(() -> signedIn[0] != null);
        assertEquals(ME, signedIn[0]);
        assertTrue(server.isOnline(ME));

        // a text to the friend: the server keeps it and pushes it to the friend's client
        MessageItem hello = new MessageItem(1001L);
        hello.setContent("hello Bob");
        final String[] sent = new String[1];
        IMChannel.getSocketApi().sendMessage(me, new ResultCallback() {
            public void onFailure(int code, String message) { sent[0] = "failed " + code; }
            public void onSuccess(Object... results) { sent[0] = "sent"; }
            public void onCode(int code) { }
        }, hello, FRIEND, 10);
        JobTestSupport.waitUntil(() -> sent[0] != null && !friendGot.isEmpty());
        assertEquals("sent", sent[0]);
        List<ChatServerStub.Message> talk = server.getMessages(FRIEND, ME);
        assertEquals(1, talk.size());
        assertEquals(ME, talk.get(0).from);
        assertEquals("hello Bob", text(talk.get(0).body));

        // the friend answers; the channel hands the text to the app's message listener
        MsgItem item = new MsgItem();
        item.setData("hi Alice".getBytes(StandardCharsets.UTF_8));
        List<MsgItem> items = new ArrayList<MsgItem>();
        items.add(item);
        MessageBody body = new MessageBody();
        body.setMessageList(items);
        ImReqSendimmessage answer = new ImReqSendimmessage(31);
        answer.setTargetId(ME);
        answer.setMessage(body.packData());
        server.handle(FRIEND, ChatServerStub.CMD_SEND_MESSAGE, answer.packData());
        JobTestSupport.waitUntil(() -> !received.isEmpty());
        // the channel names the sender in its own id form
        assertEquals("cnhhupanbob:hi Alice", received.get(0));
    }
}
