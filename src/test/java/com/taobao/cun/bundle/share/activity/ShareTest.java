/*
 * Checks the share entry screen two ways: from the shop page's share button with canned shop and
 * short-code answers, and from ShareService called directly on a bare activity. Either way,
 * entry() turns the activity the caller started into a set-up ShareEntryActivity. The tests then
 * count the adapter items in its upper and lower channel rows and tap cells with synthesised touch
 * events. Bundles are started before and stopped after each test.
 */
package com.taobao.cun.bundle.share.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.share.R;
import com.taobao.cun.bundle.share.ShareContent;
import com.taobao.cun.bundle.share.ShareService;
import com.taobao.cun.bundle.share.model.CShareNormalModel;
import com.taobao.cun.bundle.shop.activity.ShopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashMap;

/**
 * J19: the shop page's share button opens the share entry screen through the share service, which
 * fetches the page's short URL and lays out the channels that the content's flag names.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private File dir;

    @Before
    public void startBundles() throws Exception {
        dir = JobTestSupport.startBundles();
    }

    @After
    public void stopBundles() {
        JobTestSupport.stopBundles();
    }

    /** The share entry screen that the given screen started, set up. */
    private static ShareEntryActivity entry(Activity from) {
        // getNextStartedActivity removes the intent it returns, so entry can be called once for
        // each started screen.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ShareEntryActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ShareEntryActivity.class, started).setup().get();
    }

    /** Shares the content through the service that the share bundle registered, as the app's pages do. */
    private static ShareEntryActivity share(ShareContent content) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The service comes from the bundle platform, so bundles must already be started; the
        // third argument is passed as null.
        BundlePlatform.getService(ShareService.class).share(from, content, null);
        return entry(from);
    }

    /**
     * Counts the adapter's items, not the laid-out cells, so the channel count does not depend on
     * layout.
     */
    private static int count(Activity screen, int id) {
        return ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void shopShareGetsItsShortUrlFromTheServer() throws Exception {
        // The shop's nick "farm", not its title "Farm", is what the shared model and the copied
        // text carry.
        JobTestSupport.answer(dir, "mtop.cuntaoic.suppliershopservice.querysuppliershopinfo", "1.0",
                "{\"result\":{\"title\":\"Farm\",\"subTitle\":\"Fresh\",\"sellerType\":\"B\",\"nick\":\"farm\"}}");
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.ops.shortcodeservice.generatecode", "4.0",
                "{\"cuntaoshortUrl\":\"http://s.example/2\"}");
        ShopActivity shop = JobTestSupport.open("shop/main?sellerId=88", ShopActivity.class);
        TextView name = (TextView) shop.findViewById(com.taobao.cun.bundle.shop.R.id.shop_name);
        // Waits for the shop info to load before sharing, so the share content is built from the
        // loaded shop.
        JobTestSupport.waitUntil(() -> name.getText().length() > 0);

        shop.findViewById(com.taobao.cun.bundle.shop.R.id.share).performClick();
        ShareEntryActivity screen = entry(shop);
        View content = screen.findViewById(R.id.whole_content);
        // The entry screen's content becomes visible only once its short-URL call has been
        // answered.
        JobTestSupport.waitUntil(() -> content.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, content.getVisibility());
        // The short URL comes from the generatecode answer, not from the shop page.
        assertEquals("http://s.example/2", screen.mData.cuntaoshortUrl);
        ShareContent shared = screen.getIntent().getParcelableExtra("shareContent");
        assertEquals("farm", ((CShareNormalModel) shared.shareModel).title);
        // the shop's flag 111: QR code and copy link above; DingTalk, WeChat, moments, QQ and SMS below
        assertEquals(2, count(screen, R.id.share_recycler_view_up));
        assertEquals(5, count(screen, R.id.share_recycler_view_down));

        // the copy-link channel puts the content and the short URL on the clipboard
        tap((RecyclerView) screen.findViewById(R.id.share_recycler_view_up), 1);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the content title, a space, then the short URL.
        assertEquals("farm http://s.example/2", clipboard.getText().toString());

        // the SMS channel hands the same text to the device's messaging app
        tap((RecyclerView) screen.findViewById(R.id.share_recycler_view_down), 4);
        // The SMS cell starts an activity; the next started intent is taken as the SMS hand-off.
        Intent sms = shadowOf(screen).getNextStartedActivity();
        // The smsto: URI carries no recipient, so only the body is filled.
        assertEquals("smsto:", sms.getDataString());
        assertEquals("farm http://s.example/2", sms.getStringExtra("sms_body"));
    }

    private static void tap(RecyclerView row, int index) {
        // The index must name a laid-out child, or getChildAt returns null.
        View cell = row.getChildAt(index);
        // Aims at the cell's centre in the row's coordinates, since a child's left and top are
        // relative to its parent.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point are sent to the row itself, so its
        // own touch handling sees a tap rather than a direct performClick.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void channelFlagPicksTheRows() {
        ShareContent content = new ShareContent();
        content.shortUrl = "http://s.example/1";
        // Channel 0 gives every row: 2 above and 5 below, the same counts as the shop's flag.
        content.channel = 0;
        ShareEntryActivity all = share(content);
        assertEquals(2, count(all, R.id.share_recycler_view_up));
        assertEquals(5, count(all, R.id.share_recycler_view_down));

        content.channel = 34;
        // The same content object is reused with only its channel changed, shared from a new bare
        // activity.
        ShareEntryActivity some = share(content);
        assertEquals(1, count(some, R.id.share_recycler_view_up));
        assertEquals(1, count(some, R.id.share_recycler_view_down));
    }

    @Test
    public void noShortUrlAnswerClosesTheScreen() throws Exception {
        ShareContent content = new ShareContent();
        // No short URL is set and the request params are empty, and no short-code answer is
        // written, so the entry screen is expected to close by itself.
        content.requestParams = new HashMap<>();
        ShareEntryActivity screen = share(content);
        JobTestSupport.waitUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
