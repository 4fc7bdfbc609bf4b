/*
 * Tests the picture messages of the chat talk under Robolectric, with the test itself playing the
 * camera, the seller and the seller's picture server. The first test writes a JPEG where the
 * camera intent asked, relays each screen's result back into the talk by hand, and then checks
 * both the message the chat server received and the picture rows in the talk list. It then serves
 * that same JPEG from a local HTTP server, has the seller send its address, and opens the preview
 * from the new row. The second test pushes a tribe notice whose picture has no file, followed by a
 * text, and checks that the text still appears. The server field is shared only with the
 * after-test cleanup, and the private helper picks out the visible picture views of the list rows.
 */
package com.taobao.cun.bundle.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.icbu.openatm.activity.ImageConfirmActivity;
import com.alibaba.icbu.openatm.activity.ImagePreviewActivity;
import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmTribeActivity;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfTribe;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqSendimmessage;
import com.alibaba.mobileim.channel.itf.mimsc.MessageBody;
import com.alibaba.mobileim.channel.itf.mimsc.MsgItem;
import com.alibaba.mobileim.channel.server.ChatServerStub;
import com.alibaba.mobileim.channel.service.InetIO;
import com.taobao.cun.JobTestSupport;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * J25 picture in talk: signed in to chat, the user opens the talk with the seller, taps the camera
 * (the test is the camera: it writes the photo where the app asked), confirms the picture, and the
 * picture is uploaded (file upload stand-in) and sent: the seller gets a picture message with the
 * uploaded address on the chat server stand-in, and the talk list shows the picture. The seller sends
 * a picture back (from a picture server on this machine), and the talk list shows it as a second
 * picture row; tapping it opens the preview with the one picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatImageTest {

    /** The seller's picture server, on this machine. */
    private HttpServer pictureServer;

    /**
     * Runs after every test, pass or fail; only the first test creates the picture server, so the
     * null check covers the tribe test and any failure that happens before the server is made.
     */
    @After
    public void stop() {
        ChatTestSupport.stop();
        if (pictureServer != null) {
            // A delay of 0 closes the server at once, without waiting for open exchanges.
            pictureServer.stop(0);
        }
    }

    @Test
    public void takesAPhotoAndSendsIt() throws Exception {
        ChatServerStub server = ChatServerStub.getInstance();
        server.addAccount("farm", "farm-secret", "Farm");
        File dir = ChatTestSupport.startSignedIn();
        String me = ChatTestSupport.me();

        // In the talk test, the chat button opens the login before sign-in and the talk after it,
        // so this sign-in must come before the next tapChat.
        ChatTestSupport.signInToChat(ChatTestSupport.tapChat(dir));

        TalkingActivity talking = Robolectric.buildActivity(TalkingActivity.class, ChatTestSupport.tapChat(dir)).setup().get();
        // the device's storage is mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        talking.findViewById(com.alibaba.icbu.openatm.R.id.chat_sel_camera).performClick();
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(talking).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The path comes from the EXTRA_OUTPUT address the app put in the capture intent, so the
        // photo lands where the app will look for it.
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // try-with-resources closes the stream before the result is delivered, so the app never
        // reads a half-written file.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data intent is null, so the app has to find the photo through the path it chose
        // itself.
        Shadows.shadowOf(talking).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // the picture to confirm
        ShadowActivity.IntentForResult confirm = Shadows.shadowOf(talking).getNextStartedActivityForResult();
        ImageConfirmActivity confirmPage = Robolectric.buildActivity(ImageConfirmActivity.class, confirm.intent).setup().get();
        View ok = confirmPage.findViewById(com.alibaba.icbu.openatm.R.id.ok);
        // The confirm button gets its listener only after the page has loaded, and a click before
        // then would do nothing.
        JobTestSupport.waitUntil(ok::hasOnClickListeners);
        ok.performClick();
        ShadowActivity confirmed = Shadows.shadowOf(confirmPage);
        // Robolectric does not pass one activity's result to another, so the confirm page's code
        // and intent are handed to the talk by hand.
        Shadows.shadowOf(talking).receiveResult(confirm.intent, confirmed.getResultCode(), confirmed.getResultIntent());

        JobTestSupport.waitUntil(() -> !server.getMessages("farm", me).isEmpty());
        // The test first waits for any message and then asserts exactly one, so a duplicate send
        // would fail here.
        assertEquals(1, server.getMessages("farm", me).size());
        MessageBody sent = new MessageBody();
        sent.unpackData(server.getMessages("farm", me).get(0).body);
        MsgItem picture = sent.getMessageList().get(0);
        // Subtype 1 is the same value the seller's picture carries below.
        assertEquals(1, picture.getSubType());
        String address = new String(picture.getData(), StandardCharsets.UTF_8);
        // The message data is the uploaded address as UTF-8 text, and its path must name a file
        // that exists.
        assertTrue(address, new File(Uri.parse(address).getPath()).isFile());

        ListView list = (ListView) talking.findViewById(com.alibaba.icbu.openatm.R.id.talk_history_listView);
        JobTestSupport.waitUntil(() -> pictures(list).size() > 0);
        assertEquals(1, pictures(list).size());

        // the seller sends a picture back, from its picture server
        byte[] jpeg = Files.readAllBytes(new File(Uri.parse(address).getPath()).toPath());
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        pictureServer = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        pictureServer.createContext("/eggs.jpg", exchange -> {
            // The declared length must match the bytes written, or the client's read ends early or
            // waits for more.
            exchange.sendResponseHeaders(200, jpeg.length);
            exchange.getResponseBody().write(jpeg);
            exchange.close();
        });
        pictureServer.start();
        // The address is built from the port that was actually bound.
        String eggs = "http://localhost:" + pictureServer.getAddress().getPort() + "/eggs.jpg";
        MsgItem back = new MsgItem();
        back.setSubType((byte) 1);
        back.setData(eggs.getBytes(StandardCharsets.UTF_8));
        MessageBody body = new MessageBody();
        body.setMessageList(new ArrayList<>(Collections.singletonList(back)));
        // The body is wrapped in a send request addressed to the user and handled as if the seller
        // had sent it.
        ImReqSendimmessage answer = new ImReqSendimmessage(31);
        answer.setTargetId(me);
        answer.setMessage(body.packData());
        server.handle("farm", ChatServerStub.CMD_SEND_MESSAGE, answer.packData());
        // Row index 1 below is the seller's picture, because the user's own picture came first.
        JobTestSupport.waitUntil(() -> pictures(list).size() > 1);
        assertEquals(2, pictures(list).size());

        // the received picture opens the preview
        pictures(list).get(1).performClick();
        // The preview is built from the intent that the tap on the row started.
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                Shadows.shadowOf(talking).getNextStartedActivity()).setup().get();
        ViewGroup pager = (ViewGroup) preview.findViewById(com.alibaba.icbu.openatm.R.id.images);
        JobTestSupport.waitUntil(() -> pager.getChildCount() > 0);
        // Exactly one page means the preview holds only the picture that was tapped.
        assertEquals(1, pager.getChildCount());
    }

    /**
     * A tribe push whose picture names no file, with a text after it: the text still shows in the
     * tribe's talk.
     */
    @Test
    public void aTribePictureWithoutItsFileLeavesTheTextAfterIt() throws Exception {
        ChatServerStub server = ChatServerStub.getInstance();
        server.addAccount("farm", "farm-secret", "Farm");
        File dir = ChatTestSupport.startSignedIn();
        String me = ChatTestSupport.me();
        server.addTribe(1001L, "Egg buyers", Arrays.asList("farm", me));
        ChatTestSupport.signInToChat(ChatTestSupport.tapChat(dir));

        // Send times are whole seconds since the epoch, narrowed to int.
        int now = (int) (System.currentTimeMillis() / 1000);
        // The picture's content has only a file extension and no file name.
        JSONObject picture = new JSONObject().put("fromId", "cnhhupanfarm").put("msgSendTime", now)
                .put("uuid", 7001L).put("msgType", 1).put("msgContent", new JSONObject().put("fileextend", ".jpg"));
        // The text's content is an array holding one string that is itself a serialized JSON
        // array.
        JSONObject text = new JSONObject().put("fromId", "cnhhupanfarm").put("msgSendTime", now)
                .put("uuid", 7002L).put("msgType", 0)
                .put("msgContent", new JSONArray().put(new JSONArray().put("T").put("Eggs on Friday").toString()));
        ImNtfTribe push = new ImNtfTribe();
        push.setOperation("tribeMsg");
        push.setData(new JSONObject().put("tid", 1001L).put("messages", new JSONArray().put(picture).put(text)).toString());
        // The push is delivered straight onto the channel bound to the app id, as if it came from
        // the server.
        InetIO.getInstance().getBindChannel(IMChannel.getAppId()).push(16908545, push.packData());

        AtmTribeActivity tribes = Robolectric.buildActivity(AtmTribeActivity.class).setup().get();
        ListView tribeList = (ListView) tribes.findViewById(com.alibaba.icbu.openatm.R.id.list);
        JobTestSupport.waitUntil(() -> ChatTestSupport.row(tribeList, "Egg buyers") != null);
        ChatTestSupport.row(tribeList, "Egg buyers").performClick();
        Intent talk = Shadows.shadowOf(tribes).getNextStartedActivity();
        TalkingActivity talking = Robolectric.buildActivity(TalkingActivity.class, talk).setup().get();
        ListView list = (ListView) talking.findViewById(com.alibaba.icbu.openatm.R.id.talk_history_listView);
        JobTestSupport.waitUntil(() -> ChatTestSupport.row(list, "Eggs on Friday") != null);
        // The assertion message lists every text in the list, so a failure shows what the talk did
        // show.
        assertTrue(JobTestSupport.texts(list).toString(), ChatTestSupport.row(list, "Eggs on Friday") != null);
    }

    /** The pictures that the rows of the talk list show. */
    private static List<View> pictures(ListView list) {
        // Rows without a picture view, or whose picture view is hidden, are skipped, so text rows
        // are not counted.
        List<View> out = new ArrayList<>();
        for (View row : JobTestSupport.children(list)) {
            View picture = row.findViewById(com.alibaba.icbu.openatm.R.id.mtImg);
            if (picture != null && picture.getVisibility() == View.VISIBLE) {
                out.add(picture);
            }
        }
        return out;
    }
}
