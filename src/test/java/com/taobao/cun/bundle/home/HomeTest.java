package com.taobao.cun.bundle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.market.fragment.MarketFragment;
import com.taobao.cun.bundle.messagecenter.activity.MessageActivity;
import com.taobao.cun.business.search.activity.SearchMainActivity;
import com.taobao.cun.ui.FloatButton;
import com.taobao.cun.ui.TabButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.Arrays;

/**
 * J3 home: the home screen shows its tabs, the page the home API answers with (a dynamic
 * component whose picture opens its link) and the marketing float button, which opens its link too.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    private static String section(String id, float height, String target) {
        return "{\"templateType\":\"9\",\"sectionId\":\"" + id + "\",\"style\":{\"height\":" + height + ",\"background-color\":\"#ffffff\"},"
                + "\"items\":[{\"type\":\"image\",\"style\":{\"width\":1,\"height\":1,\"x\":0,\"y\":0},"
                + "\"content\":{\"image\":\"http://img.example/" + id + ".png\",\"targetUrl\":\"" + target + "\"}}]}";
    }

    @Test
    public void tabsSectionsAndFloatButtonShow() throws Exception {
        File dir = JobTestSupport.startBundles();
        String page = "{\"id\":\"42\",\"sections\":[" + section("head", 0.4f, "message/home") + ","
                + section("banner", 0.3f, "message/home") + "],"
                + "\"floatSections\":[{\"style\":{\"height\":0.2,\"padding-right\":\"10\",\"padding-bottom\":\"10\"},"
                + "\"ext\":{\"fixedWidth\":\"60\",\"fixedHeight\":\"60\"},"
                + "\"items\":[{\"type\":\"image\",\"content\":{\"image\":\"http://img.example/float.png\",\"targetUrl\":\"search/input\"}}]}]}";
        JobTestSupport.answer(dir, "mtop.cuntao.wireless.page.loadcontent", "4.4",
                "{\"page\":\"" + page.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.main_radio);
        assertEquals(Arrays.asList(home.getString(R.string.home_tab_title)), JobTestSupport.texts(tabs.getChildAt(0)));
        assertTrue(((TabButton) tabs.getChildAt(0)).isChecked());

        final MarketFragment market = (MarketFragment) home.getCurrentTabFragment();
        JobTestSupport.waitUntil(() -> market.componentAdapter.getCount() > 2);
        ListView list = (ListView) market.getView().findViewById(R.id.component_container);
        // the first section is the settled header; the list starts with its blank stand-in, then the banner
        View banner = market.componentAdapter.getView(1, null, list);
        ImageView picture = JobTestSupport.clickableImage(banner);
        assertNotNull(picture);
        picture.performClick();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());

        FloatButton floatButton = floatButton(market.getView());
        assertNotNull(floatButton);
        floatButton.performClick();
        opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SearchMainActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** The marketing float button under a view. */
    private static FloatButton floatButton(View view) {
        if (view instanceof FloatButton) {
            return (FloatButton) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            FloatButton found = floatButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
