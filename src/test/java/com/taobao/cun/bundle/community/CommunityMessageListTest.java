/*
 * Checks the community tab's message button from sign-in to the message list. Canned gateway
 * answers are set before signing in, since signing in refreshes the unread counts, and the test
 * then waits for the message service to hold two community messages. Clicking the button must
 * clear that count at once and start the list activity for the "cuntaoCommunity" messages. That
 * activity is then built from the captured intent and its texts are read once the rows show.
 */
package com.taobao.cun.bundle.community;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.ui.activity.CommunityMessageListActivity;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.messagecenter.MessageService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.Arrays;

/**
 * J14 community, messages: the community tab's message button clears the community's unread count
 * and opens "community/message", the community's messages from the message service; priority
 * messages come after the others.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityMessageListTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /**
     * Turns text into a JSON string literal. Backslashes are doubled before quotes are escaped so
     * that quoting twice nests cleanly: a"b becomes "a\"b", and quoting that gives "\"a\\\"b\"".
     * Escaping the quotes first would have their new backslashes doubled.
     */
    private static String quote(String json) {
        return "\"" + json.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /**
     * Builds one community message whose extInfo is itself a JSON string. The arguments are
     * spliced in raw, so they must hold no quote or backslash.
     */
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
        // The list answer is quoted twice: the answer is a string holding an object whose result
        // is a string holding the items.
        JobTestSupport.answer(dir, "mtop.cuntao.push.msg.list", "1.0", quote("{\"result\":" + quote(items) + "}"));
        // signing in refreshes the unread counts: two community messages
        JobTestSupport.answer(dir, "mtop.cuntao.push.msg.view", "1.0", quote("{\"result\":"
                + quote("{\"items\":[{\"msgType\":\"cuntaoCommunity\",\"unReadCnt\":2}]}") + "}"));
        JobTestSupport.signIn(dir, "lihua", 0);
        MessageService unread = BundlePlatform.getService(MessageService.class);
        JobTestSupport.waitUntil(() -> unread.getCount("cuntaoCommunity") == 2);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(com.taobao.cun.bundle.home.R.id.main_radio)).getChildAt(2).performClick();
        JobTestSupport.waitUntil(() -> home.getCurrentTabFragment().getView() != null);
        home.getCurrentTabFragment().getView().findViewById(R.id.message_tips).performClick();
        // This is asserted right after the click with no wait, so the count is cleared before the
        // list opens.
        assertEquals(0, unread.getCount("cuntaoCommunity"));
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CommunityMessageListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("cuntaoCommunity", opened.getStringExtra("messageId"));
        CommunityMessageListActivity messages = Robolectric.buildActivity(CommunityMessageListActivity.class, opened)
                .setup().get();
        View list = messages.findViewById(R.id.list);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(list).contains("zhao"));
        // a like names the post; a comment gives its words too
        assertEquals(Arrays.asList("Rain tomorrow", "li\uff1a", "Try the early kind.", "Best seeds?", "zhao\uff1a"), JobTestSupport.texts(list));
    }
}
