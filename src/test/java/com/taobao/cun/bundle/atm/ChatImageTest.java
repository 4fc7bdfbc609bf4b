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
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.icbu.openatm.activity.ImageConfirmActivity;
import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmLoginActivity;
import com.alibaba.mobileim.channel.IMChannel;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * J25 picture in talk: signed in to chat, the user opens the talk with the seller, taps the camera
 * (the test is the camera: it writes the photo where the app asked), confirms the picture, and the
 * picture is uploaded (file upload stand-in) and sent: the seller gets a picture message with the
 * uploaded address on the chat server stand-in, and the talk list shows the picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatImageTest {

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
    public void takesAPhotoAndSendsIt() throws Exception {
        ChatServerStub server = ChatServerStub.getInstance();
        server.addAccount("farm", "farm-secret", "Farm");
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        String me = "cnhhupan" + BundlePlatform.getService(AccountTBService.class).getUserId();
        server.addAccount(me, "chat-secret", "Li Hua");

        AtmLoginActivity loginPage = Robolectric.buildActivity(AtmLoginActivity.class, tapChat(dir)).setup().get();
        ((EditText) loginPage.findViewById(com.alibaba.icbu.openatm.R.id.pwd)).setText("chat-secret");
        loginPage.findViewById(com.alibaba.icbu.openatm.R.id.atm_login).performClick();
        JobTestSupport.waitUntil(loginPage::isFinishing);
        assertTrue(server.isOnline(me));

        TalkingActivity talking = Robolectric.buildActivity(TalkingActivity.class, tapChat(dir)).setup().get();
        // the device's storage is mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        talking.findViewById(com.alibaba.icbu.openatm.R.id.chat_sel_camera).performClick();
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(talking).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(talking).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // the picture to confirm
        ShadowActivity.IntentForResult confirm = Shadows.shadowOf(talking).getNextStartedActivityForResult();
        ImageConfirmActivity confirmPage = Robolectric.buildActivity(ImageConfirmActivity.class, confirm.intent).setup().get();
        View ok = confirmPage.findViewById(com.alibaba.icbu.openatm.R.id.ok);
        JobTestSupport.waitUntil(ok::hasOnClickListeners);
        ok.performClick();
        ShadowActivity confirmed = Shadows.shadowOf(confirmPage);
        Shadows.shadowOf(talking).receiveResult(confirm.intent, confirmed.getResultCode(), confirmed.getResultIntent());

        JobTestSupport.waitUntil(() -> !server.getMessages("farm", me).isEmpty());
        assertEquals(1, server.getMessages("farm", me).size());
        MessageBody sent = new MessageBody();
        sent.unpackData(server.getMessages("farm", me).get(0).body);
        MsgItem picture = sent.getMessageList().get(0);
        assertEquals(1, picture.getSubType());
        String address = new String(picture.getData(), StandardCharsets.UTF_8);
        assertTrue(address, new File(Uri.parse(address).getPath()).isFile());

        ListView list = (ListView) talking.findViewById(com.alibaba.icbu.openatm.R.id.talk_history_listView);
        JobTestSupport.waitUntil(() -> pictures(list) > 0);
        assertEquals(1, pictures(list));
    }

    /** How many rows of the talk list show a picture. */
    private static int pictures(ListView list) {
        int n = 0;
        for (View row : JobTestSupport.children(list)) {
            View picture = row.findViewById(com.alibaba.icbu.openatm.R.id.mtImg);
            if (picture != null && picture.getVisibility() == View.VISIBLE) {
                n++;
            }
        }
        return n;
    }
}
