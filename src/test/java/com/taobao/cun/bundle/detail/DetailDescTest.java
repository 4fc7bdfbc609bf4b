package com.taobao.cun.bundle.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.taobao.android.detail.ext.kit.view.widget.base.GalleryPopupWindow;
import com.taobao.android.detail.view.widget.hybrid.webview.DetailHybridWebView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J5: the item's description, drawn natively. The detail page prepares it once the item is shown;
 * scrolling past the last picture opens it (the gallery's OpenFullDescEvent), which asks the
 * gateway for the description layout and then for the data its requestMap names, and shows both
 * (the shop's item row comes from the data answer; its price is shown as the page formats it).
 * A tap on a description picture opens the big-picture gallery with that picture; a tap on a
 * matched item that has no link opens nothing. An item with no native description, or one whose
 * layout request fails, shows its web description page instead.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailDescTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void openedDescriptionShowsLayoutAndData() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", q("{'item':{'itemId':'1001','title':'Rice 5kg',"
                + "'images':['//img.example/rice.jpg'],'desc':'//desc.example/1001'},'price':{'price':{'priceText':'25.80'}}}"));
        // The description answers carry their payload under "a" at the top, as the structure engine reads them.
        body(dir, "mtop.taobao.detail.witemmoulddesc", q("{'ID':'desc','key':'detail_desc','params':{'requestMap':'shop'},'children':["
                + "{'ID':'c1','key':'detail_container_style5','params':{},'children':["
                + "{'ID':'t1','key':'detail_division_title','params':{'title':'Rice facts'}},"
                + "{'ID':'p1','key':'detail_picwithtitle','params':{'title':'Paddy field','picUrl':'//img.example/field.jpg'}}]},"
                + "{'ID':'c2','key':'detail_container_style2','params':{},'children':["
                + "{'ID':'t2','key':'detail_division_title','params':{'title':'More from the shop'}},"
                + "{'ID':'_SL_items','key':'detail_iteminfo2','params':{}}]}]}"));
        body(dir, "mtop.taobao.detail.dwdetaildesc", q("{'componentDataMap':{'c2':{'children':{'_SL_items':{'dataList':["
                + "{'title':'Rice B','price':'30.00','picUrl':'//img.example/b.jpg','itemId':'1002'}]}}}}}"));

        final CTDetailActivity detail = JobTestSupport.open("detail?itemId=1001", CTDetailActivity.class);
        JobTestSupport.waitUntil(() -> DetailTestSupport.shownText(detail).contains("Rice 5kg"));

        swipePastTheLastPicture(detail);
        JobTestSupport.waitUntil(() -> DetailTestSupport.shownText(detail).contains("Rice B"));
        String shown = DetailTestSupport.shownText(detail);
        for (String text : new String[] {"Rice facts", "Paddy field", "More from the shop", "Rice B", "￥ 30"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }

        View title = DetailTestSupport.find(DetailTestSupport.layout(detail), "Paddy field");
        ((View) title.getParent()).findViewById(com.taobao.android.detail.kit.R.id.image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow gallery = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(gallery instanceof GalleryPopupWindow && gallery.isShowing());
        ViewPager pager = gallery.getContentView().findViewById(R.id.big_gallery);
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void aMatchedItemWithNoLinkIsTappedSafely() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", q("{'item':{'itemId':'1001','title':'Rice 5kg',"
                + "'images':['//img.example/rice.jpg'],'desc':'//desc.example/1001'},'price':{'price':{'priceText':'25.80'}}}"));
        // a matching picture whose one item has no link (jumpUrl)
        body(dir, "mtop.taobao.detail.witemmoulddesc", q("{'ID':'desc','key':'detail_desc','params':{},'children':["
                + "{'ID':'c1','key':'detail_container_style5','params':{},'children':[{'ID':'g1','key':'detail_goodsmatching',"
                + "'params':{'data':{'title':'Rice and bowl','picUrl':'//img.example/set.jpg','width':750,'height':900,"
                + "'children':[{'picUrl':'//img.example/bowl.jpg','price':'9.90'}]}}}]}]}"));
        body(dir, "mtop.taobao.detail.dwdetaildesc", "{}");

        CTDetailActivity detail = JobTestSupport.open("detail?itemId=1001", CTDetailActivity.class);
        JobTestSupport.waitUntil(() -> DetailTestSupport.shownText(detail).contains("Rice 5kg"));
        swipePastTheLastPicture(detail);
        JobTestSupport.waitUntil(() -> DetailTestSupport.shownText(detail).contains("Rice and bowl"));
        View set = (View) DetailTestSupport.find(DetailTestSupport.layout(detail), "Rice and bowl").getParent();
        ViewGroup items = set.findViewById(com.taobao.android.detail.kit.R.id.matchingContainer);
        ((ViewGroup) items.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void withNoNativeDescriptionOrAFailedOneTheWebPageShows() throws Exception {
        File dir = JobTestSupport.startBundles();
        String item = "{'item':{'itemId':'1001','title':'Rice 5kg','images':['//img.example/rice.jpg'],"
                + "'fullDescUrl':'//desc.example/full/1001'%s},'price':{'price':{'priceText':'25.80'}}}";
        for (String desc : new String[] {"", ",'desc':'//desc.example/1001'"}) {
            // the second item's description layout has no answer: the native page degrades to the web page
            JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", q(String.format(item, desc)));
            CTDetailActivity detail = JobTestSupport.open("detail?itemId=1001", CTDetailActivity.class);
            JobTestSupport.waitUntil(() -> DetailTestSupport.shownText(detail).contains("Rice 5kg"));
            swipePastTheLastPicture(detail);
            JobTestSupport.waitUntil(() -> detail.getController().h5DescFragment != null
                    && detail.getController().h5DescFragment.isFragmentShowing());
            DetailHybridWebView page = detail.getController().h5DescFragment.getView()
                    .findViewById(R.id.detail_fulldesc_webview);
            String loaded = shadowOf(page.getCoreView()).getLastLoadedUrl();
            assertTrue(loaded, loaded.contains("desc.example/full/1001") && loaded.contains("newdetail=1"));
        }
    }

    /** The buyer swipes the gallery's one picture to the left, past its end. */
    private static void swipePastTheLastPicture(CTDetailActivity detail) {
        View pictures = DetailTestSupport.layout(detail).findViewById(R.id.img_gallery);
        long now = SystemClock.uptimeMillis();
        for (float[] touch : new float[][] {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
            pictures.dispatchTouchEvent(MotionEvent.obtain(now, now += 50, (int) touch[0], touch[1], 100, 0));
        }
    }

    private static void body(File dir, String api, String a) throws Exception {
        String json = "{\"api\":\"" + api + "\",\"v\":\"6.0\",\"ret\":[\"SUCCESS::ok\"],\"data\":{},\"a\":" + a + "}";
        Files.write(new File(dir, api + "@6.0.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static String q(String json) {
        return json.replace('\'', '"');
    }
}
