/*
 * Robolectric tests that drive the item detail screens with canned gateway answers. Each test
 * first starts the bundles. `JobTestSupport.answer` then places a JSON answer per API and version
 * in the returned directory, and `JobTestSupport.request` reads back what the app sent. A test
 * opens a route or builds an activity from a started intent, then polls with `waitUntil` until the
 * asynchronous load shows. Screens are read through `DetailTestSupport`. Its `shownText` joins the
 * visible texts with '|', and its `find` locates a shown text view or SKU value. The one exception
 * is the sample-bucket test, which only touches shared preferences and a static switcher.
 */
package com.taobao.cun.bundle.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.controller.abtest.BucketController;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;
import com.taobao.cun.business.search.activity.SearchResultActivity;
import com.taobao.cun.business.search.activity.adapter.SearchItemHolder;
import com.taobao.cun.ui.loadmorelist.LoadMoreListView;
import com.taobao.tao.detail.biz.adapter.DetailSwitcherAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mtopsdk.mtop.util.MtopSDKThreadPoolExecutorFactory;
import unnamed.ServiceTagHelper;

/**
 * J5: a search result's item (its link "detail?itemId=N", as the cart and shop open it too) opens
 * the item's detail page, which asks the detail API for the item and shows its title, price and picture, and
 * the item's provider (from the provider API) when the provider answer tags the item, else the shop; a
 * refused request tells the answer's message, a failed one the common tip. In the SKU panel's area
 * picker, a list answered after a later pick shows under its own area. A service row of the service tag
 * list drawn again for another service shows that service. A device's sample bucket follows its id's
 * hash read as a decimal number.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * Runs after every test, including failing ones.
     */
    @After
    public void stop() {
        // Stopping here means each test's own `startBundles` call begins from a fresh answer
        // directory and running state.
        JobTestSupport.stopBundles();
    }

    @Test
    public void aSearchResultShowsTheItemsTitleAndPrice() throws Exception {
        // The returned directory is where the gateway's answers are read from and where the sent
        // requests are recorded.
        File dir = JobTestSupport.startBundles();
        // Each JSON body is written with single quotes and turned into valid JSON by the
        // `replace`; the search answer holds one item, 1001, on a single page.
        JobTestSupport.answer(dir, "mtop.cuntao.searchItemListRemoteService.getAppSearchResultInfo", "1.0", ("{'result':{'itemListSize':1,"
                + "'itemList':[{'itemId':'1001','noRedTitle':'Rice 5kg','currentPrice':'25.80','icon':'{}'}],"
                + "'page':{'currentPage':1,'totalPage':1,'pageSize':10}}}").replace('\'', '"'));
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ("{'item':{'itemId':'1001','title':'Rice 5kg','images':['//img.example/rice.jpg']},"
                + "'price':{'price':{'priceText':'25.80'}}}").replace('\'', '"'));

        SearchResultActivity results = JobTestSupport.open("search/result?key=rice", SearchResultActivity.class);
        LoadMoreListView list = (LoadMoreListView) results.findViewById(com.taobao.cun.business.search.R.id.list);
        // The result row is expected at adapter position 2, behind two other rows, so the wait
        // holds until that position really holds a `SearchItemHolder`.
        JobTestSupport.waitUntil(() -> list.getAdapter().getCount() > 2 && list.getAdapter().getItem(2) instanceof SearchItemHolder);
        // A fresh row view is built for position 2, and its left cell is clicked, which should
        // start the detail activity.
        list.getAdapter().getView(2, null, list).findViewById(com.taobao.cun.ui.R.id.rfq_quote_array_item_left).performClick();
        // Robolectric records a started intent without running it, so the detail activity is built
        // from that intent by hand on the next line.
        Intent item = shadowOf(results).getNextStartedActivity();
        final CTDetailActivity detail = Robolectric.buildActivity(CTDetailActivity.class, item).setup().get();
        // The detail answer arrives asynchronously, and `shownText` lays the window out again on
        // each poll, so the wait ends once both title and price are on screen.
        JobTestSupport.waitUntil(() -> {
            String shown = DetailTestSupport.shownText(detail);
            return shown.contains("Rice 5kg") && shown.contains("25.80");
        });
        String shown = DetailTestSupport.shownText(detail);
        assertTrue(shown, shown.contains("Rice 5kg"));
        assertTrue(shown, shown.contains("25.80"));
        // the gallery's page loads the item's picture
        ViewGroup gallery = detail.findViewById(R.id.img_gallery);
        // The URLs of all image views in the gallery are joined, so the equality below also fails
        // if a second picture view reports any URL.
        StringBuilder pictures = new StringBuilder();
        for (int i = 0; i < gallery.getChildCount(); i++) {
            if (gallery.getChildAt(i) instanceof AliImageView) {
                pictures.append(((AliImageView) gallery.getChildAt(i)).getImageUrl());
            }
        }
        assertEquals("//img.example/rice.jpg", pictures.toString());
        // The request recorded for the detail API must carry item id 1001, taken from the search
        // result's link.
        assertEquals("1001", JobTestSupport.request(dir, "mtop.taobao.detail.getDetail", "6.0").getString("itemId"));
    }

    @Test
    public void theProviderOfAnItemSoTaggedShowsInPlaceOfTheShop() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ("{'item':{'itemId':'1001','title':'Rice 5kg'},"
                + "'price':{'price':{'priceText':'25.80'}},'seller':{'sellerId':'77','shopName':'Rice Shop'}}").replace('\'', '"'));
        // One provider answer template; `%s` sets the item's single tag, 83906 for the tagged case
        // and 97218 for the plain one.
        String provider = "{'sellerNick':'Farmer Li','sellerId':'88','itemTags':['%s']}".replace('\'', '"');
        JobTestSupport.answer(dir, "mtop.cuntaoic.CuntaoUserService.getProviderInfoByItemId", "1.0", String.format(provider, "83906"));
        CTDetailActivity tagged = JobTestSupport.open("detail?itemId=1001", CTDetailActivity.class);
        // Waiting for the provider's nick proves the provider answer was read and matched the tag.
        JobTestSupport.waitUntil(() -> DetailTestSupport.shownText(tagged).contains("Farmer Li"));
        // Since `shownText` puts '|' after every text, "|Rice Shop|" matches only a text view
        // whose whole text is the shop name.
        assertTrue(DetailTestSupport.shownText(tagged).contains("|Rice Shop|"));
        assertEquals("1001", JobTestSupport.request(dir, "mtop.cuntaoic.CuntaoUserService.getProviderInfoByItemId", "1.0").getString("itemId"));

        // without the tag the shop's own header stands there, and the provider is not named
        JobTestSupport.answer(dir, "mtop.cuntaoic.CuntaoUserService.getProviderInfoByItemId", "1.0", String.format(provider, "97218"));
        CTDetailActivity plain = JobTestSupport.open("detail?itemId=1001", CTDetailActivity.class);
        JobTestSupport.waitUntil(() -> DetailTestSupport.shownText(plain).contains("Rice Shop"));
        assertFalse(DetailTestSupport.shownText(plain).contains("Farmer Li"));
    }

    @Test
    public void aRefusedOrFailedDetailRequestIsTold() throws Exception {
        File dir = JobTestSupport.startBundles();
        // The answer file name is the API and version joined by '@'; writing it directly lets the
        // test give a full gateway envelope with its own ret code.
        File answer = new File(dir, "mtop.taobao.detail.getDetail@6.0.json");
        // The ret entry is `CODE::message`; the assertion below expects only the part after `::`
        // in the toast.
        String refused = "{\"api\":\"mtop.taobao.detail.getDetail\",\"v\":\"6.0\",\"ret\":[\"FAIL_BIZ_ITEM_NOT_FOUND::宝贝不存在\"],\"data\":{}}";
        Files.write(answer.toPath(), refused.getBytes(StandardCharsets.UTF_8));
        // Clearing earlier toasts makes the wait below end only on this page's toast.
        ShadowToast.reset();
        JobTestSupport.open("detail?itemId=1001", CTDetailActivity.class);
        JobTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("宝贝不存在", ShadowToast.getTextOfLatestToast());

        // with no answer the gateway gives a system error: the common tip
        assertTrue(answer.delete());
        ShadowToast.reset();
        JobTestSupport.open("detail?itemId=1001", CTDetailActivity.class);
        JobTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("小二很忙，系统很累，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAreaListAnsweredAfterALaterPickShowsUnderItsOwnArea() throws Exception {
        File dir = JobTestSupport.startBundles();
        // One SKU property with a single value, together with `areaSaleShop` set true, gives the
        // SKU panel its area picker.
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ("{'item':{'itemId':'1001','title':'Rice 5kg'},"
                + "'price':{'price':{'priceText':'25.80'}},'trade':{'buyEnable':true,'cartEnable':true},"
                + "'skuBase':{'props':[{'propId':'1','name':'重量','values':[{'valueId':'11','name':'5kg'}]}],"
                + "'skus':[{'skuId':'s1','propPath':'1:11'}]},'skuCore':{'skuItem':{'areaSaleShop':true},"
                + "'sku2info':{'0':{'price':{'priceText':'25.80'},'quantity':9},'s1':{'price':{'priceText':'25.80'},'quantity':9}}}}").replace('\'', '"'));
        CTDetailActivity detail = JobTestSupport.open("detail?itemId=1001", CTDetailActivity.class);
        // The add-to-cart button is found by its shown text and exists only once the detail answer
        // is drawn.
        JobTestSupport.waitUntil(() -> DetailTestSupport.find(detail.getWindow().getDecorView(), "加入购物车") != null);
        DetailTestSupport.find(detail.getWindow().getDecorView(), "加入购物车").performClick();
        JobTestSupport.waitUntil(() -> detail.getController().skuFragment != null && detail.getController().skuFragment.getView() != null);
        View panel = detail.getController().skuFragment.getView();
        // Each area list is answered before the pick that asks for it, because every pick sends a
        // new area request.
        areas(dir, "{'text':'浙江','query':'33'},{'text':'江苏','query':'32'}");
        panel.findViewById(com.taobao.android.sku.R.id.sku_area_content).performClick();
        JobTestSupport.waitUntil(() -> DetailTestSupport.find(panel, "江苏") != null);
        areas(dir, "{'text':'杭州','query':'3301'}");
        pickArea(panel, "浙江");
        JobTestSupport.waitUntil(() -> DetailTestSupport.find(panel, "杭州") != null);

        // a slow network: the gateway's four workers are held, so each answer comes when let go
        CountDownLatch held = new CountDownLatch(4);
        CountDownLatch first = new CountDownLatch(1);
        CountDownLatch rest = new CountDownLatch(1);
        CountDownLatch between = new CountDownLatch(1);
        CountDownLatch second = new CountDownLatch(1);
        try {
            MtopSDKThreadPoolExecutorFactory.submit(hold(held, first));
            for (int i = 0; i < 3; i++) {
                MtopSDKThreadPoolExecutorFactory.submit(hold(held, rest));
            }
            // Once all four workers are busy, every later gateway request waits in the executor's
            // queue in the order it was sent.
            assertTrue(held.await(5, TimeUnit.SECONDS));
            areas(dir, "{'text':'西湖','query':'330106','leaf':true}");
            pickArea(panel, "杭州");
            // This task is queued after 杭州's area request, so it can start only after that request
            // has been taken by a worker.
            MtopSDKThreadPoolExecutorFactory.submit(hold(between, second));
            // back to the provinces by the title, and 江苏 picked while 杭州's districts are on their way
            ((View) DetailTestSupport.find(panel, "浙江").getParent()).performClick();
            // Runs main-looper tasks due within the next second, so the province list is shown
            // before 江苏 is looked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            pickArea(panel, "江苏");
            // Freeing one worker lets the queue drain in turn: first 杭州's request, which reads the
            // 西湖 answer, then the `between` task, which blocks on `second`.
            first.countDown();
            assertTrue(between.await(5, TimeUnit.SECONDS));
            // 杭州's districts have been read; 江苏's cities are refused
            assertTrue(new File(dir, "com.taobao.detail.c.arealist@1.0.json").delete());
            ShadowToast.reset();
            second.countDown();
            JobTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            first.countDown();
            rest.countDown();
            second.countDown();
        }
        // Runs the posted callbacks, so both late answers have been applied before the panel is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails only when 西湖 and 江苏 are shown together, that is when 杭州's districts were drawn
        // under the later pick.
        assertFalse("西湖 shown as a city of 江苏",
                DetailTestSupport.find(panel, "西湖") != null && DetailTestSupport.find(panel, "江苏") != null);
    }

    @Test
    public void aServiceRowDrawnAgainForAnotherServiceShowsThatService() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = ServiceTagHelper.showServiceTagDialog(activity, Arrays.asList("97218", "97282"));
        ListView list = (ListView) dialog.findViewById(unnamed.R.id.list);
        // Row 0's view is passed as the convert view for position 1, so the adapter must rewrite
        // the recycled row's description for the second tag.
        View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertEquals(ServiceTagHelper.getLianBaoTagDesc(activity), ((TextView) row.findViewById(unnamed.R.id.desc)).getText().toString());
    }

    @Test
    public void aDevicesSampleBucketFollowsItsIdsHashAsADecimalNumber() {
        // Stores the device id that `BucketController` hashes; `commit` writes it synchronously
        // before the check runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("ut_device", Context.MODE_PRIVATE).edit().putString("utdid", "device3").commit();
        // The switcher is static and shared by every test, so the current one is kept here and
        // restored in the `finally` block.
        DetailSwitcherAdapter.Switcher given = DetailSwitcherAdapter.switcher;
        // Every switcher key now reads "3", which makes 3 the sample rate for the `rate` sign.
        DetailSwitcherAdapter.switcher = (key, defValue) -> "3";
        try {
            // the id's MD5 as a decimal number ends in 7, above the sample rate 3: not in the bucket
            assertFalse(BucketController.isInBucket("bucket", Collections.singletonMap("sample_sign", "rate")));
        } finally {
            DetailSwitcherAdapter.switcher = given;
        }
    }

    /**
     * Each call replaces the previous area answer, so only the next area request reads these
     * branches.
     */
    private static void areas(File dir, String branches) throws Exception {
        JobTestSupport.answer(dir, "com.taobao.detail.c.arealist", "1.0", ("{'branches':[" + branches + "]}").replace('\'', '"'));
    }

    /** Taps the shown row of an area list. */
    private static void pickArea(View panel, String area) {
        // The row's parent must be the `ListView` itself; `performItemClick` runs the list's
        // item-click listener as a tap would, which clicking the row view alone need not do.
        View row = DetailTestSupport.find(panel, area);
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** A gateway worker's task that tells it has started and waits until let go. */
    private static Runnable hold(CountDownLatch started, CountDownLatch go) {
        return () -> {
            // The start is counted before blocking, so the caller's `await` on `started` returns
            // only once this worker is occupied.
            started.countDown();
            try {
                go.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag, so the executor can still see that the worker was
                // interrupted.
                Thread.currentThread().interrupt();
            }
        };
    }
}
