package com.taobao.cun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.taobao.accs.AccsChannelStub;
import com.taobao.cun.bundle.foundation.network.callback.SimpleApiCallback;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.messagecenter.MessageCenterTest;
import com.taobao.cun.bundle.messagecenter.activity.MessageActivity;
import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.personalcenter.fragment.UserCenterFragment;
import com.taobao.cun.bundle.push.PushBroadcastReceiver;
import com.taobao.cun.bundle.push.PushServiceImpl;
import com.taobao.cun.bundle.push.PushServiceListener;

import org.android.agoo.accs.AgooService;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * J13 push messages: a message pushed down the channel reaches the app's TaobaoIntentService, which
 * posts its notification under the app's name and hands the message to the bundles; the notification opens the home
 * screen, which routes on to the message center and its list. A red packet's message is also notified by the
 * personal centre's receiver, and that notification opens the centre's tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** The next service the app started with the given class, passing over the others. */
    private static Intent startedService(Application app, Class<?> service) {
        Intent intent;
        while ((intent = Shadows.shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null && service.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void aPushedRedPacketIsNotifiedTwice() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        Application app = RuntimeEnvironment.getApplication();
        // the device has been up a while: the service notifies at most once in three seconds of uptime
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        AccsChannelStub.deliver("agooSend", null, "m7",
                "{\"title\":\"A red packet for you\",\"type\":\"REDPACKET\"}".getBytes(StandardCharsets.UTF_8));
        Intent toAgoo = startedService(app, AgooService.class);
        assertNotNull(toAgoo);
        Robolectric.buildService(AgooService.class, toAgoo).create().startCommand(0, 1);
        Intent toApp = startedService(app, TaobaoIntentService.class);
        assertNotNull(toApp);
        Robolectric.buildIntentService(TaobaoIntentService.class, toApp).create().handleIntent();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = Shadows.shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals(app.getString(com.taobao.cun.ui.R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A red packet for you", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tapped = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("m7", tapped.getStringExtra("message_id"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tapped).setup().get();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        // the message center lists the message that the gateway now holds
        JobTestSupport.answer(dir, "mtop.cuntao.push.msg.view", "1.0", MessageCenterTest.result("{\"items\":[{\"msgType\":\"redpacket\","
                + "\"msgTypeTitle\":\"Red packets\",\"content\":\"A red packet for you\",\"unReadCnt\":1}]}"));
        MessageActivity center = Robolectric.buildActivity(MessageActivity.class, opened).setup().get();
        ListView list = (ListView) center.findViewById(com.taobao.cun.bundle.messagecenter.R.id.list);
        JobTestSupport.waitUntil(() -> list.getAdapter().getCount() > 2);
        assertEquals(Arrays.asList("Red packets (1)", "A red packet for you"),
                JobTestSupport.texts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list)));

        // the personal centre hears the red packet while the app is in the background: its own notification opens the centre
        JobTestSupport.waitUntil(() -> Shadows.shadowOf(manager).getNotification(10) != null);
        Notification redPacket = Shadows.shadowOf(manager).getNotification(10);
        assertEquals(app.getString(R.string.red_packet_title), redPacket.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A red packet for you", redPacket.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent toCentre = Shadows.shadowOf(redPacket.contentIntent).getSavedIntent();
        assertEquals("REDPACKET", toCentre.getStringExtra("_from"));
        HomeActivity centre = Robolectric.buildActivity(HomeActivity.class, toCentre).setup().get();
        assertTrue(centre.getCurrentTabFragment() instanceof UserCenterFragment);
    }

    @Test
    public void aPushedMessageReachesTheListenersFromTheAppAlone() throws Exception {
        JobTestSupport.startBundles();
        Application app = RuntimeEnvironment.getApplication();
        PushServiceImpl push = new PushServiceImpl(new HashMap<String, Object>());
        List<String> heard = new ArrayList<>();
        push.listeners.add(new PushServiceListener() {
            @Override
            public void onMessage(String category, String message) {
                heard.add(message);
            }

            @Override
            public String getMessageType() {
                return null;
            }
        });
        push.registerDevice(app, null, new SimpleApiCallback());

        // the push receivers are registered for the app's own broadcasts only
        for (ShadowApplication.Wrapper registered : Shadows.shadowOf(app).getRegisteredReceivers()) {
            if (registered.broadcastReceiver instanceof PushBroadcastReceiver
                    || registered.intentFilter.hasAction("com.taobao.cun.bundle.push.ACTION_MESSAGE")) {
                assertEquals(Context.RECEIVER_NOT_EXPORTED, registered.flags & Context.RECEIVER_NOT_EXPORTED);
            }
        }
        // the app's push service passes the message on as before
        app.sendBroadcast(new Intent("com.ali.cuntao.push.action").putExtra("command", "message")
                .putExtra("msgBody", "{\"type\":\"trade\"}").setPackage(app.getPackageName()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("{\"type\":\"trade\"}"), heard);
    }
}
