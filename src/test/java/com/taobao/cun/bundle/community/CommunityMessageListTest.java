package com.taobao.cun.bundle.community;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.ui.activity.CommunityMessageListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.Arrays;

/**
 * J14 community, messages: the home's "community/message" route opens the community's messages
 * from the message service; priority messages come after the others.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityMessageListTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    private static String quote(String json) {
        return "\"" + json.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String message(String type, String priority, String nick, String content, String title) {
        return "{\"msgType\":\"cuntaoCommunity\",\"isPriority\":\"" + priority + "\",\"senderUserNick\":\"" + nick
                + "\",\"content\":\"" + content + "\",\"extInfo\":" + quote("{\"community_data\":{\"type\":\"" + type
                + "\",\"discuss_id\":\"9\",\"discuss_title\":\"" + title + "\"}}") + "}";
    }

    @Test
    public void theMessagesShowPriorityLast() throws Exception {
        File dir = JobTestSupport.startBundles();
        String items = "{\"items\":[" + message("AddComment", "y", "zhao", "Try the early kind.", "Best seeds?") + ","
                + message("DiggDiscuss", "n", "li", "", "Rain tomorrow") + "]}";
        JobTestSupport.answer(dir, "mtop.cuntao.push.msg.list", "1.0", quote("{\"result\":" + quote(items) + "}"));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(home, "community/message?messageId=cuntaoCommunity");
        CommunityMessageListActivity messages = Robolectric.buildActivity(CommunityMessageListActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        View list = messages.findViewById(R.id.list);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("zhao"));
        // a like names the post; a comment gives its words too
        assertEquals(Arrays.asList("Rain tomorrow", "li\uff1a", "Try the early kind.", "Best seeds?", "zhao\uff1a"), JobTestSupport.texts(list));
    }
}
