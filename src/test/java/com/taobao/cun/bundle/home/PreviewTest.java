package com.taobao.cun.bundle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.market.fragment.MarketFragment;
import com.taobao.cun.ui.dynamic.data.DynamicComponentData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * J3 home, its preview screen: it shows the page that the preview API answers with, and the
 * operator can confirm that page once the countdown has run; the gateway's answer is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /**
     * Opens the preview on a page with id 7, whose sections show while the screen stays open; lets the
     * countdown run out and confirms; gives the toast's text.
     */
    private static String confirm(File dir) throws Exception {
        String page = "{\"id\":\"7\",\"sections\":[" + section("head") + "," + section("banner") + "]}";
        JobTestSupport.answer(dir, "mtop.cuntao.wireless.page.loadpreviewcontent", "4.4",
                "{\"page\":\"" + page.replace("\"", "\\\"") + "\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra(PreviewActivity.OPERATOR_ID, "9");
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        MarketFragment market = (MarketFragment) activity.getSupportFragmentManager().findFragmentById(R.id.preview_content);
        // the first section is the settled header; the list starts with its blank stand-in, then the banner
        JobTestSupport.waitUntil(() -> market.componentAdapter.getCount() > 2);
        assertEquals("banner", ((DynamicComponentData) market.componentAdapter.getItem(1)).sectionId);

        TextView confirm = (TextView) activity.findViewById(R.id.confirm_preview);
        assertFalse(confirm.isEnabled());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(confirm.isEnabled());
        assertEquals("预览确认", confirm.getText().toString());
        assertFalse(activity.isFinishing());
        ShadowToast.reset();
        confirm.performClick();
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // the confirm sends the page's id, which the screen takes from the page, and the operator's
        JSONObject sent = JobTestSupport.request(dir, "mtop.cuntao.wireless.page.confirmpreview", "5.0");
        assertEquals("7/9", sent.getString("pageId") + "/" + sent.getString(PreviewActivity.OPERATOR_ID));
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.taobao.cun.ui.R.id.text_content)).getText().toString();
    }

    private static String section(String id) {
        return "{\"templateType\":\"9\",\"sectionId\":\"" + id + "\",\"style\":{\"height\":0.3,\"background-color\":\"#ffffff\"},"
                + "\"items\":[{\"type\":\"image\",\"style\":{\"width\":1,\"height\":1,\"x\":0,\"y\":0},"
                + "\"content\":{\"image\":\"http://img.example/" + id + ".png\"}}]}";
    }

    @Test
    public void aConfirmedPreviewIsPassed() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "mtop.cuntao.wireless.page.confirmpreview", "5.0", "{}");
        assertEquals("验证通过!", confirm(dir));
    }

    @Test
    public void aPreviewTheServerRefusesSaysWhy() throws Exception {
        File dir = JobTestSupport.startBundles();
        Files.write(new File(dir, "mtop.cuntao.wireless.page.confirmpreview@5.0.json").toPath(),
                "{\"ret\":[\"PAGE_ALREADY_ONLINE::page is online\"],\"data\":{}}".getBytes(StandardCharsets.UTF_8));
        assertEquals("PAGE_ALREADY_ONLINE", confirm(dir));
    }
}
