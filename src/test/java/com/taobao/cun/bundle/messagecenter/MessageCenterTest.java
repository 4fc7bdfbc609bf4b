/*
 * Drives the message center the way a signed-in user reaches it. Each test signs in and sets the
 * gateway's answer for an API and version before the screen that asks for it is built. open goes
 * through the home screen's fourth tab and its "Messages" cell to get the intent that starts
 * MessageActivity. result and quote build the doubly quoted text that the message APIs answer
 * with. The request a screen sent is read back with JobTestSupport.request and checked field by
 * field.
 */
package com.taobao.cun.bundle.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.messagecenter.activity.MessageActivity;
import com.taobao.cun.bundle.messagecenter.activity.MessageListActivity;
import com.taobao.cun.bundle.publics.message.models.MessageMainItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.Arrays;

/** J13 messages: the message center, opened from the personal center's Messages entry, lists the message kinds from the gateway and opens one kind's list. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /**
     * A message API's answer: its data is a JSON text whose "result" is a JSON text again. (The
     * data is given as text: the gateway stand-in's converter does not turn an object into the
     * response's String field.)
     */
    public static String result(String json) {
        // The inner JSON is quoted under "result", then the whole is quoted again. For "{}", data
        // is {"result":"{}"}, and the returned text is that object as one JSON string literal,
        // with its quotes escaped.
        String data = "{\"result\":" + quote(json) + "}";
        return quote(data);
    }

    private static String quote(String json) {
        // Backslashes are doubled before quotes are escaped; the other order would also double the
        // backslash just added before each quote. So a"b gives "a\"b" and a\b gives "a\\b".
        return "\"" + json.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** The personal center's (the home's fourth tab) default "Messages" entry opens "message/home". */
    private static MessageActivity open(File dir) throws Exception {
        // a gateway with no plugins: the center shows its default entries (on a failed fetch it keeps the sections it has)
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.pluginclientservice.getallplugins", "2.0", "{\"latestModified\":1,\"list\":[]}");
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.pluginclientservice.getuserplugins", "2.0", "{\"pluginOrder\":[]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(com.taobao.cun.bundle.home.R.id.main_radio)).getChildAt(3).performClick();
        // The tab fragment's view may not exist right after the click, so the wait checks it is
        // non-null before searching its texts for "Messages".
        JobTestSupport.waitUntil(() -> home.getCurrentTabFragment().getView() != null
                && JobTestSupport.texts(home.getCurrentTabFragment().getView()).contains("Messages"));
        View cell = JobTestSupport.textView(home.getCurrentTabFragment().getView(), "Messages");
        // The "Messages" text view itself may have no listener; the loop climbs to the nearest
        // ancestor that has one, which is the cell that opens the center.
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        // The click only records the started intent, and building MessageActivity from it runs the
        // screen as the app would start it.
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    @Test
    public void kindsShowAndOneOpensItsList() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.cuntao.push.msg.view", "1.0", result("{\"items\":[{\"msgType\":\"trade\","
                + "\"msgTypeTitle\":\"Orders\",\"content\":\"Your rice is on its way\",\"unReadCnt\":2}]}"));
        MessageActivity activity = open(dir);
        final ListView list = (ListView) activity.findViewById(R.id.list);
        // getCount includes the list's header and footer views, so the wait asks for more than
        // two; the first kind row sits right after the header views.
        JobTestSupport.waitUntil(() -> list.getAdapter().getCount() > 2);
        int first = list.getHeaderViewsCount();
        MessageMainItem item = (MessageMainItem) list.getItemAtPosition(first);
        assertEquals("Orders", item.title);
        // msgType reads 2 here, the same number as the answer's unReadCnt and the row's "(2)";
        // after the row is clicked, the test expects it to read 0.
        assertEquals(2, item.msgType);
        View row = list.getAdapter().getView(first, null, list);
        // The row shows the title joined with the count as "Orders (2)", then the content.
        assertEquals(Arrays.asList("Orders (2)", "Your rice is on its way"), JobTestSupport.texts(row));

        // Clicking the row starts MessageListActivity with the kind's msgType string, "trade", as
        // its "messageId" extra.
        list.performItemClick(row, first, 0);
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("trade", opened.getStringExtra("messageId"));
        assertEquals(0, item.msgType);

        // The list's answer is set before MessageListActivity is built from the opened intent.
        JobTestSupport.answer(dir, "mtop.cuntao.push.msg.list", "1.0", result("{\"items\":[{\"msgType\":\"trade\","
                + "\"content\":\"Your rice is on its way\",\"isRead\":\"n\",\"objectId\":\"1001\"}]}"));
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class, opened).setup().get();
        final ListView kind = (ListView) messages.findViewById(R.id.list);
        JobTestSupport.waitUntil(() -> kind.getAdapter().getCount() > 2);
        View message = kind.getAdapter().getView(kind.getHeaderViewsCount(), null, kind);
        assertTrue(JobTestSupport.texts(message).toString(), JobTestSupport.texts(message).contains("Your rice is on its way"));
        // The list query carries the kind from the "messageId" extra as msgType.
        assertEquals("trade", JobTestSupport.request(dir, "mtop.cuntao.push.msg.list", "1.0").getString("msgType"));
        // a kind that the app names (system) shows its title
        Intent system = new Intent(activity, MessageListActivity.class).putExtra("messageId", "system");
        // This title comes from the string resource message_system, with no gateway answer set for
        // it.
        assertEquals(activity.getString(R.string.message_system), ((TextView) Robolectric.buildActivity(MessageListActivity.class, system)
                .setup().get().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void noMessagesSaySo() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.cuntao.push.msg.view", "1.0", result("{\"items\":[]}"));
        MessageActivity activity = open(dir);
        final View error = activity.findViewById(R.id.error_view);
        // An empty items array shows the error view, with the no-message title, rather than an
        // empty list.
        JobTestSupport.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(JobTestSupport.texts(error).contains(activity.getString(R.string.no_message_title)));
    }

    @Test
    public void theTransactionListPagesOnFromItsLastMessage() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        String api = "mtop.wmc.use.queryMessageService.queryMessageListByMessageTypeId";
        // As in result, the list under model is given as quoted JSON text, holding one message
        // whose id is "t1".
        JobTestSupport.answer(dir, api, "1.0", "{\"model\":{\"list\":" + quote("[{\"id\":\"t1\",\"title\":\"Paid\"}]") + "}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("messageId", "transaction");
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        final ListView list = (ListView) messages.findViewById(R.id.list);
        JobTestSupport.waitUntil(() -> list.getAdapter().getCount() > 2);
        // the one message shown, the list's pull-up asks for the older ones
        messages.onLoadMore();
        // Waits until the recorded request for this API has isOld set to true.
        JobTestSupport.waitUntil(() -> JobTestSupport.request(dir, api, "1.0").getBoolean("isOld"));
        // fromId is the id of the last message shown, "t1", so the older page starts after it.
        assertEquals("t1", JobTestSupport.request(dir, api, "1.0").optString("fromId"));
    }
}
