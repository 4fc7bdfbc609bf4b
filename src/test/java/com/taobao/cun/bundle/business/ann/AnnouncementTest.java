/*
 * Drives the announcement flow from sign-in to photo preview, with each gateway call answered
 * through JobTestSupport.answer in the folder that startBundles gives. The profile answer places
 * the user at a station of area 330100, and a written config lists that area as open. The
 * community tab's nearby sub-tab then shows the area's latest notice: its entry opens the list
 * screen, a row there opens the detail screen, and a picture there opens the preview. After each
 * screen the recorded request is read back, to check the business type or notice id that the
 * screen sent.
 */
package com.taobao.cun.bundle.business.ann;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.business.ann.view.AnnMessageActivity;
import com.taobao.cun.bundle.business.ann.view.AnnMessageDetailActivity;
import com.taobao.cun.bundle.foundation.media.ui.PreviewPhotoActivity;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.login4android.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * J13 announcements: where the config centre opens announcements to the station's area, the community
 * tab's nearby sub-tab heads its list with the area's latest news; its announcement entry opens
 * "annmsg/list", which lists the gateway's announcements of the entry's type; a tap on one opens "annmsg/commDetail" with
 * its content, where a tap on a picture opens the media service's preview at it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

    /**
     * Stops the bundles that the case started, so they are not left running after it.
     */
    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** An announcement API's data: a JSON text (the response keeps it as a String). */
    private static String text(String json) {
        // Backslashes are escaped before quotes, because the other order would double the
        // backslashes that quote escaping adds. For example, {"a":1} becomes "{\"a\":1}", a JSON
        // string that the response keeps as text.
        return "\"" + json.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    @Test
    public void theRegionEntryListsAnnouncementsAndOpensOne() throws Exception {
        File dir = JobTestSupport.startBundles();
        // This one answer serves both later calls to the list API: one from the nearby tab and one
        // from the list screen, since both show its title.
        JobTestSupport.answer(dir, "mtop.alibaba.cuntao.notice.list", "1.0", text("{\"total\":\"1\",\"items\":[{\"id\":7,"
                + "\"title\":\"Water off on Friday\",\"publishTime\":\"2026-12-01 09:30:00\",\"user\":{\"userName\":\"Town office\"}}]}"));
        // a villager whose default address lies at a station of area 330100, where announcements are open
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.userService.getProfile", "4.0", "{\"userId\":\"1001\",\"userName\":\"lihua\","
                + "\"userType\":0,\"defaultAddress\":{\"id\":\"7\",\"station\":{\"id\":\"s1\",\"area\":\"East Village\",\"areaCode\":\"330100\"}}}");
        // Sign-in fetches the profile; the wait lasts until the account service holds the station
        // from the profile's default address.
        Login.loginWithPassword("lihua", "secret");
        JobTestSupport.waitUntil(() -> BundlePlatform.getService(AccountService.class).getStation() != null);
        Application app = RuntimeEnvironment.getApplication();
        // Written before the home screen is built. The open list includes 330100, the station's
        // area code from the profile answer, and that is what lets the entry appear.
        Files.write(new File(app.getFilesDir(), "orange_config.json").toPath(),
                "{\"cuntao_android\":{\"announcement_open_list\":\"330200,330100\"}}".getBytes(StandardCharsets.UTF_8));

        // the community tab, then its nearby sub-tab (the user's community is open: status 4), headed by the area's announcement entry
        JobTestSupport.answer(dir, "mtop.cuntao.community.user.community.info", "1.0",
                "{\"data_info\":{\"user_info\":{\"user_id\":\"1001\",\"user_status\":4}}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(com.taobao.cun.bundle.home.R.id.main_radio)).getChildAt(2).performClick();
        // The tap on the third radio child switches to the community tab. Its fragment's view is
        // created later, so the lookups below wait for it.
        JobTestSupport.waitUntil(() -> home.getCurrentTabFragment().getView() != null);
        View tab = home.getCurrentTabFragment().getView();
        // The first child of category_container holds the sub-tabs; the second of those is the
        // nearby one.
        ViewGroup subTabs = (ViewGroup) ((ViewGroup) tab.findViewById(com.taobao.cun.bundle.community.R.id.category_container)).getChildAt(0);
        subTabs.getChildAt(1).performClick();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(tab).contains("Water off on Friday"));
        View entry = JobTestSupport.textView(tab, "Water off on Friday");
        // Climbs from the title text to the first ancestor that contains the entry button, so the
        // checks below cover the whole entry and not just the title.
        while (entry.findViewById(com.taobao.cun.bundle.community.R.id.ann_entrance) == null) {
            entry = (View) entry.getParent();
        }
        // The entry shows the day part of the publish time, and the news title formatted with the
        // station's area name, East Village.
        assertTrue(JobTestSupport.texts(entry).toString(), JobTestSupport.texts(entry).containsAll(Arrays.asList("2026-12-01",
                home.getString(com.taobao.cun.bundle.community.R.string.community_news_title, "East Village"))));
        // The nearby tab asked the list API with businessType GOV_NEW.
        assertEquals("GOV_NEW", JobTestSupport.request(dir, "mtop.alibaba.cuntao.notice.list", "1.0").getString("businessType"));
        entry.findViewById(com.taobao.cun.bundle.community.R.id.ann_entrance).performClick();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AnnMessageActivity.class.getName(), opened.getComponent().getClassName());

        AnnMessageActivity list = Robolectric.buildActivity(AnnMessageActivity.class, opened).setup().get();
        final ListView rows = (ListView) list.findViewById(R.id.notice_list);
        // Waits until there is at least one data row beyond the header and footer views. Data rows
        // start after the headers, so the first one sits at the header count.
        JobTestSupport.waitUntil(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        int first = rows.getHeaderViewsCount();
        // The row is built straight from the adapter rather than found on screen, so the checks do
        // not depend on what the list has laid out.
        View row = rows.getAdapter().getView(first, null, rows);
        assertTrue(JobTestSupport.texts(row).toString(), JobTestSupport.texts(row).contains("Water off on Friday"));
        assertTrue(JobTestSupport.texts(row).toString(), JobTestSupport.texts(row).contains("2026-12-01"));
        // The list screen's request to the same API carries GOV_NOTICE, the type of the entry that
        // opened it.
        assertEquals("GOV_NOTICE", JobTestSupport.request(dir, "mtop.alibaba.cuntao.notice.list", "1.0").getString("businessType"));

        // Registered before the tap, so the detail screen finds its answer. Its two contentImages
        // are what the preview later pages through.
        JobTestSupport.answer(dir, "mtop.alibaba.cuntao.notice.detail", "1.0", text("{\"id\":7,\"title\":\"Water off on Friday\","
                + "\"publishTime\":\"2026-12-01 09:30:00\",\"content\":\"No water from 8 to 12 on Friday.\",\"contentImages\":["
                + "{\"identifier\":\"p1\",\"url\":\"http://img.example/p1.jpg\"},{\"identifier\":\"p2\",\"url\":\"http://img.example/p2.jpg\"}]}"));
        // Clicks the data row at its adapter position. The detail screen then asks for the notice
        // by the item's id, 7, sent as noticeId.
        rows.performItemClick(row, first, rows.getAdapter().getItemId(first));
        Intent detailIntent = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(AnnMessageDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        AnnMessageDetailActivity detail = Robolectric.buildActivity(AnnMessageDetailActivity.class, detailIntent).setup().get();
        final TextView content = (TextView) detail.findViewById(R.id.ann_content);
        // The content arrives asynchronously, so the test waits for non-empty text before
        // comparing it.
        JobTestSupport.waitUntil(() -> content.getText().length() > 0);
        assertEquals("No water from 8 to 12 on Friday.", content.getText().toString());
        assertEquals("Water off on Friday", ((TextView) detail.findViewById(R.id.title_desc)).getText().toString());
        assertEquals("7", JobTestSupport.request(dir, "mtop.alibaba.cuntao.notice.detail", "1.0").getString("noticeId"));

        ((LinearLayout) detail.findViewById(R.id.pic_panel)).getChildAt(1).performClick();
        // Opens the preview from the tap on the panel's second picture. The pager holds both
        // images and starts at index 1, the one tapped.
        PreviewPhotoActivity preview = Robolectric.buildActivity(PreviewPhotoActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        ViewPager pager = (ViewPager) preview.findViewById(com.taobao.cun.bundle.foundation.media.R.id.activity_previewphoto_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
