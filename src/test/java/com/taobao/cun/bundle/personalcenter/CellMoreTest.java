/*
 * Checks how the personal center splits a section of more than eight entries. Ten gateway plugins
 * in one section named "Tools" and their user order are queued, then the user signs in and opens
 * home tab 3. The center must show the first eight entries, and the section's title row must carry
 * the "more" text. Tapping the title starts CellMoreActivity with the section title as an extra,
 * and that screen must list only the remaining two entries, in order.
 */
package com.taobao.cun.bundle.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.personalcenter.activity.CellMoreActivity;
import com.taobao.cun.bundle.personalcenter.fragment.UserCenterFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * J16 personal center, "more": a section of more than eight entries shows eight and a "more"
 * link on its title, which opens the section's other entries (CellMoreActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class CellMoreTest {

    @After
    public void stop() {
        // Tears down the bundles this test started.
        JobTestSupport.stopBundles();
    }

    /**
     * One fresh view per adapter position with a null convertView, so row contents do not depend
     * on recycling.
     */
    private static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    @Test
    public void theMoreLinkOpensTheEntriesBeyondEight() throws Exception {
        File dir = JobTestSupport.startBundles();
        StringBuilder plugins = new StringBuilder();
        StringBuilder order = new StringBuilder();
        // Builds p1 to p10, titled "Tool 1" to "Tool 10", all in section Tools through the escaped
        // ext JSON; the pluginOrder lists the ids in the same order, with a comma before each item
        // but the first.
        for (int i = 1; i <= 10; i++) {
            plugins.append(i > 1 ? "," : "").append(String.format("{\"id\":\"p%d\",\"introduction\":\"Tool %d\",\"name\":\"t%d\","
                    + "\"uri\":\"cuntao://user/t%d\",\"group\":\"cuntao-usercenter\",\"ext\":\"{\\\"section\\\":\\\"Tools\\\"}\"}", i, i, i, i));
            order.append(i > 1 ? "," : "").append("\"p").append(i).append("\"");
        }
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.pluginclientservice.getallplugins", "2.0",
                "{\"latestModified\":1,\"list\":[" + plugins + "]}");
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.pluginclientservice.getuserplugins", "2.0",
                "{\"pluginOrder\":[" + order + "]}");
        // Both plugin answers are queued before sign-in and before the center opens.
        JobTestSupport.signIn(dir, "lihua", 0);
        // the center as the app shows it: the home screen's tab 3
        HomeActivity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) host.findViewById(com.taobao.cun.bundle.home.R.id.main_radio)).getChildAt(3).performClick();
        assertTrue(host.getCurrentTabFragment() instanceof UserCenterFragment);
        JobTestSupport.waitUntil(() -> host.getCurrentTabFragment().getView() != null);
        ListView center = (ListView) host.getCurrentTabFragment().getView().findViewById(R.id.user_main);
        // Polls until the eighth entry is rendered, so the count checks below see the section
        // filled.
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(center).contains("Tool 8"));

        List<String> shown = new ArrayList<>();
        View title = null;
        // The title row is the last row whose texts include "Tools"; it stays null if none does.
        for (View row : rows(center)) {
            shown.addAll(JobTestSupport.texts(row));
            if (JobTestSupport.texts(row).contains("Tools")) {
                title = row;
            }
        }
        // The message prints every shown text when the eight-entry cut fails.
        assertTrue(shown.toString(), shown.contains("Tool 8") && !shown.contains("Tool 9"));
        assertTrue(JobTestSupport.texts(title).contains(host.getString(R.string.string_usercenter_title_more)));

        title.performClick();
        Intent more = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("Tools", more.getStringExtra("title"));
        CellMoreActivity screen = Robolectric.buildActivity(CellMoreActivity.class, more).setup().get();
        List<String> rest = new ArrayList<>();
        for (View row : rows((ListView) screen.findViewById(R.id.more_listview))) {
            rest.addAll(JobTestSupport.texts(row));
        }
        // Exact order: the ninth and tenth entries, nothing else.
        assertEquals("[Tool 9, Tool 10]", rest.toString());
    }
}
