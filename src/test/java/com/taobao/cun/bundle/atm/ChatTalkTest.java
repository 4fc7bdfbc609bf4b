package com.taobao.cun.bundle.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmLoginActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmTribeActivity;
import com.alibaba.icbu.openatm.activity.ui.LoadMoreListView;
import com.alibaba.icbu.openatm.chat.task.AudioDownloader;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqSendimmessage;
import com.alibaba.mobileim.channel.itf.mimsc.MessageBody;
import com.alibaba.mobileim.channel.itf.mimsc.MsgItem;
import com.alibaba.mobileim.channel.server.ChatCloudStub;
import com.alibaba.mobileim.channel.server.ChatServerStub;
import com.alibaba.mobileim.channel.service.InetIO;
import com.taobao.cun.JobTestSupport;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.VoiceRecorder;

/**
 * J25 chat, as the app opens it: the shop page's chat button opens the chat login (the chat account
 * is not signed in yet), the user signs in with the chat password, opens the talk with the seller,
 * sends a text while the connection is down, sends it again from its row once the app has signed
 * in again, so that it reaches the seller through the chat server stand-in, and sees the seller's
 * answer in the talk's list. A voice held on the record button for two seconds reaches the seller
 * with its play time and shows as a 2" row; the seller's voice (from its server on this machine) shows
 * as a row whose tap plays the downloaded file. A seller who is not among the local contacts gets
 * the seller's profile from the chat cloud stand-in, and the talk shows the seller's name; a blocked
 * tribe unblocked from its talk keeps the flag at the chat server stand-in (set through the chat cloud's), and the tribe list shows
 * it unblocked after the next sync.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTalkTest {

    /** The seller's voice server, on this machine. */
    private HttpServer voiceServer;

    @After
    public void stop() {
        ChatTestSupport.stop();
        if (voiceServer != null) {
            voiceServer.stop(0);
        }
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
        ((EditText) talking.findViewById(R.id.chat_inputtext)).setText("Are the eggs fresh?");
        talking.findViewById(R.id._atm_talking_send_button).performClick();
        ListView list = (ListView) talking.findViewById(R.id.talk_history_listView);
        View[] resend = new View[1];
        JobTestSupport.waitUntil(() -> (resend[0] = JobTestSupport.byId(list, R.id.msg_flag)) != null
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

    @Test
    public void recordsAVoiceAndSendsIt() throws Exception {
        ChatServerStub server = ChatServerStub.getInstance();
        server.addAccount("farm", "farm-secret", "Farm");
        File dir = ChatTestSupport.startSignedIn();
        String me = ChatTestSupport.me();
        ChatTestSupport.signInToChat(ChatTestSupport.tapChat(dir));
        TalkingActivity talking = Robolectric.buildActivity(TalkingActivity.class, ChatTestSupport.tapChat(dir)).setup().get();

        // voice input; the record button is held for two seconds, the test standing for the microphone
        talking.findViewById(R.id._atm_talking_right_button).performClick();
        talking.findViewById(R.id.audio_record)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10000, 0));
        JobTestSupport.waitUntil(() -> (long) ReflectionHelpers.getField(talking, "currentAudioId") != -1L);
        Object recorder = ReflectionHelpers.getStaticField(VoiceRecorder.class, "worker");
        Files.write(new File((String) ReflectionHelpers.getField(recorder, "outputPath")).toPath(),
                "#!AMR\n".getBytes(StandardCharsets.UTF_8));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // released below the cancel line
        talking.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, 10000, 0));

        JobTestSupport.waitUntil(() -> !server.getMessages("farm", me).isEmpty());
        MessageBody sent = new MessageBody();
        sent.unpackData(server.getMessages("farm", me).get(0).body);
        MsgItem voice = sent.getMessageList().get(0);
        assertEquals(2, voice.getSubType());
        assertEquals(2, voice.getPlayTime());
        // its content is the uploaded file's address
        String address = new String(voice.getData(), StandardCharsets.UTF_8);
        assertEquals(address, "file", Uri.parse(address).getScheme());
        assertTrue(address, new File(Uri.parse(address).getPath()).isFile());
        ListView list = (ListView) talking.findViewById(R.id.talk_history_listView);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("2\""));
        assertTrue(JobTestSupport.texts(list).toString(), JobTestSupport.texts(list).contains("2\""));

        // the seller's voice, from its voice server: its row's tap plays the downloaded file
        voiceServer = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        voiceServer.createContext("/hello.amr", exchange -> {
            exchange.sendResponseHeaders(200, 6);
            exchange.getResponseBody().write("#!AMR\n".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        voiceServer.start();
        String hello = "http://localhost:" + voiceServer.getAddress().getPort() + "/hello.amr";
        MsgItem back = new MsgItem();
        back.setSubType((byte) 2);
        back.setPlayTime(3);
        back.setData(hello.getBytes(StandardCharsets.UTF_8));
        MessageBody body = new MessageBody();
        body.setMessageList(new ArrayList<>(Collections.singletonList(back)));
        ImReqSendimmessage answer = new ImReqSendimmessage(31);
        answer.setTargetId(me);
        answer.setMessage(body.packData());
        server.handle("farm", ChatServerStub.CMD_SEND_MESSAGE, answer.packData());
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("3\"") && AudioDownloader.getInstance().isCached(hello));
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(3000, 0);
        });
        // played from the tap on (the message's notification sound may come before or after it)
        played.clear();
        JobTestSupport.textView(list, "3\"").performClick();
        assertTrue(played.toString(), played.contains(
                DataSource.toDataSource(AudioDownloader.getInstance().getCacheFile(hello).getAbsolutePath())));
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
        ChatTestSupport.row(list, "Egg buyers").performClick();
        Intent open = Shadows.shadowOf(tribes).getNextStartedActivity();
        TalkingActivity talking = Robolectric.buildActivity(TalkingActivity.class, open).setup().get();
        View unblock = talking.findViewById(R.id.tribe_unblock);
        JobTestSupport.waitUntil(() -> unblock.getVisibility() == View.VISIBLE);
        unblock.performClick();
        JobTestSupport.waitUntil(() -> server.getTribeRecvFlag(me, 1001L) != null);
        assertEquals(Integer.valueOf(1), server.getTribeRecvFlag(me, 1001L));

        // the next sync (the list pulled down) ends once the tribe added meanwhile is listed
        server.addTribe(1002L, "Rice growers", Arrays.asList("farm", me));
        list.startRefresh();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("Rice growers"));
        ImageView block = (ImageView) JobTestSupport.byId(ChatTestSupport.row(list, "Egg buyers"), R.id.tribe_block);
        assertNotEquals(R.drawable.atm_forbid, block.getVisibility() == View.VISIBLE
                ? Shadows.shadowOf(block.getDrawable()).getCreatedFromResId() : 0);
    }
}
