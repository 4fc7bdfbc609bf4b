package com.taobao.cun.bundle.atm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.seller.AtmLoginActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmTribeActivity;
import com.alibaba.mobileim.channel.IMChannel;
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
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * J25 tribes: a tribe the user is in is created on the chat server stand-in; signing in to chat
 * (from the shop page's chat button) and opening the tribe list loads the user's tribes from the
 * server, and the list shows the tribe. (No screen of this app links the tribe list: it is opened
 * directly.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTribesTest {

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
    public void showsTheTribeTheUserIsIn() throws Exception {
        ChatServerStub server = ChatServerStub.getInstance();
        server.addAccount("farm", "farm-secret", "Farm");
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        String me = "cnhhupan" + BundlePlatform.getService(AccountTBService.class).getUserId();
        server.addAccount(me, "chat-secret", "Li Hua");
        server.addTribe(1001L, "Egg buyers", Arrays.asList("farm", me));
        server.addTribe(1002L, "Rice growers", Arrays.asList("farm"));

        ActivityController<AtmLoginActivity> login = Robolectric.buildActivity(AtmLoginActivity.class, tapChat(dir)).setup();
        AtmLoginActivity loginPage = login.get();
        ((EditText) loginPage.findViewById(R.id.pwd)).setText("chat-secret");
        loginPage.findViewById(R.id.atm_login).performClick();
        JobTestSupport.waitUntil(loginPage::isFinishing);
        assertTrue(server.isOnline(me));
        login.pause().stop().destroy();

        AtmTribeActivity tribes = Robolectric.buildActivity(AtmTribeActivity.class).setup().get();
        ListView list = (ListView) tribes.findViewById(R.id.list);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("Egg buyers"));
        List<String> shown = JobTestSupport.texts(list);
        assertTrue(shown.toString(), shown.contains("Egg buyers"));
        assertFalse(shown.toString(), shown.contains("Rice growers"));
    }
}
