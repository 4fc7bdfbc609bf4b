package com.taobao.cun.bundle.atm;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmFacade;
import com.alibaba.icbu.openatm.R;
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

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** For the chat tests: the shopper signed in to the app and to chat, and the chat opened from a shop page. */
final class ChatTestSupport {

    /** The password of the shopper's chat account on the chat server stand-in. */
    static final String PASSWORD = "chat-secret";

    private ChatTestSupport() {
    }

    /**
     * Starts the bundles and signs the shopper in; adds the shopper's chat account to the chat server
     * stand-in. Gives the gateway's answer folder.
     */
    static File startSignedIn() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        ChatServerStub.getInstance().addAccount(me(), PASSWORD, "Li Hua");
        return dir;
    }

    /** The chat account of the signed-in user. */
    static String me() {
        return "cnhhupan" + BundlePlatform.getService(AccountTBService.class).getUserId();
    }

    /** Taps the shop page's chat button; gives the screen that it opens. */
    static Intent tapChat(File dir) throws Exception {
        JobTestSupport.answer(dir, "mtop.cuntaoic.suppliershopservice.querysuppliershopinfo", "1.0",
                "{\"result\":{\"title\":\"Farm\",\"subTitle\":\"Fresh\",\"sellerType\":\"B\",\"nick\":\"farm\"}}");
        Activity activity = JobTestSupport.open("shop/main?sellerId=88", ShopActivity.class);
        // the chat button asks for the seller the shop's answer gave: tapped once that answer is in
        JobTestSupport.waitUntil(() -> ReflectionHelpers.getField(activity, "nick") != null);
        activity.findViewById(com.taobao.cun.bundle.shop.R.id.btn_ww).performClick();
        JobTestSupport.waitUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in on the chat login screen that the intent opens; the chat server stand-in has the user online. */
    static void signInToChat(Intent login) throws Exception {
        ActivityController<AtmLoginActivity> controller = Robolectric.buildActivity(AtmLoginActivity.class, login).setup();
        AtmLoginActivity loginPage = controller.get();
        ((EditText) loginPage.findViewById(R.id.pwd)).setText(PASSWORD);
        loginPage.findViewById(R.id.atm_login).performClick();
        JobTestSupport.waitUntil(loginPage::isFinishing);
        assertTrue(ChatServerStub.getInstance().isOnline(me()));
        controller.pause().stop().destroy();
    }

    /**
     * Releases the chat as the app does when the shopper signs out, and drops its context (the next
     * case of a class starts signed out of chat, with talks of its own); stops the bundles and the
     * chat connection, and empties the chat server stand-in.
     */
    static void stop() {
        AtmFacade.release();
        AtmContext.destroy(false);
        JobTestSupport.stopBundles();
        IMChannel.getInstance().unbindInetService();
        InetIO.getInstance().destroyInetIO();
        ChatServerStub.getInstance().reset();
    }

    /** A text message to the account, as the chat server takes it. */
    static byte[] text(String to, String text) {
        MsgItem item = new MsgItem();
        item.setData(text.getBytes(StandardCharsets.UTF_8));
        List<MsgItem> items = new ArrayList<>();
        items.add(item);
        MessageBody body = new MessageBody();
        body.setMessageList(items);
        ImReqSendimmessage message = new ImReqSendimmessage(31);
        message.setTargetId(to);
        message.setMessage(body.packData());
        return message.packData();
    }

    /** The list's row that shows the text. */
    static View row(View list, String text) {
        for (View row : JobTestSupport.children(list)) {
            if (JobTestSupport.texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }
}
