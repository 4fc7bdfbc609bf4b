/*
 * Tests when the item page's size chart asks the gateway for its data. A detail page is opened by
 * a web-style item link, and `SizeChartEvent` is posted to it through `EventCenterCluster`. With
 * no answer for the size chart API, the first post ends in a toast. After an answer is added, the
 * next post loads the chart and the buyer's sizes into the controller's size chart fragment. The
 * recorded request file, deleted before each post, then shows whether a further post asked again:
 * it does not for a plain repeat, and it does when the event's flag is true.
 */
package com.taobao.cun.bundle.detail;

import static com.taobao.cun.bundle.detail.DetailTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taobao.android.detail.event.definition.SizeChartEvent;
import com.taobao.android.detail.fragment.size.TBSizeChartFragment;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * J5: the item page's size chart (its event 25001; no control of this app posts it): a failed
 * answer is told and the next opening asks again; a loaded chart shows the item's chart and the
 * buyer's sizes, and is shown again as loaded until a refresh is forced.
 */
@RunWith(RobolectricTestRunner.class)
public class SizeChartTest {

    /**
     * Used both for answering the chart and for naming its recorded request file.
     */
    private static final String API = "mtop.mysize.MysizeUserDataService4TBApp.querySizeChart";

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void theChartIsAskedForAgainOnlyAfterAFailureOrWhenForced() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ("{'item':{'itemId':'1001','title':'Shirt'},"
                + "'seller':{'sellerId':'77'},'price':{'price':{'priceText':'10.00'}}}").replace('\'', '"'));
        // Only the link carries the item id here; the request check below shows that 1001 is taken
        // from it.
        CTDetailActivity detail = JobTestSupport.open("http://a.m.taobao.com/i1001.htm", CTDetailActivity.class);
        // The event needs the loaded detail data, so it is posted only once the controller holds
        // its node bundle.
        JobTestSupport.waitUntil(() -> detail.getController().nodeBundle != null);

        ShadowToast.reset();
        // No answer exists yet for the chart API, so this request fails and must be told in a
        // toast.
        EventCenterCluster.post(detail, new SizeChartEvent(false));
        JobTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull("a failed answer is told", ShadowToast.getTextOfLatestToast());
        JSONObject sent = JobTestSupport.request(dir, API, "1.0");
        // Both ids come from the detail answer: item 1001 and seller 77.
        assertEquals("1001/77", sent.getString("itemId") + "/" + sent.getString("sellerId"));

        JobTestSupport.answer(dir, API, "1.0", ("{'sizeChart':{'title':'Size chart','data':["
                + "{'title':'Size','maxLength':4,'rowData':[['S'],['M']]},{'title':'Chest','maxLength':3,'rowData':[['90'],['95']]}]},"
                + "'roleSize':{'a':'My sizes','e':[{'b':'Height','c':'height','d':200,'e':100,'f':'170'}]}}").replace('\'', '"'));
        // The gateway records each sent request in this file; deleting it before a post makes its
        // reappearance the sign of a new request.
        File request = new File(dir, API + "@1.0.request.json");
        request.delete();
        EventCenterCluster.post(detail, new SizeChartEvent(false));
        // The fragment is read right after the post and is used unchecked in the wait, so the post
        // must already have set it.
        TBSizeChartFragment chart = detail.getController().sizeChartFragment;
        JobTestSupport.waitUntil(() -> chart.getView() != null && find(chart.getView(), "Chest") != null);
        assertNotNull(find(chart.getView(), "Chest"));
        assertNotNull(find(chart.getView(), "My sizes"));

        request.delete();
        EventCenterCluster.post(detail, new SizeChartEvent(false));
        // Runs any work queued by the repeat post, so a request it sent would have had its chance
        // to appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a loaded chart is shown again without asking", request.exists());
        // `SizeChartEvent(true)` forces the chart to be fetched again even though it is already
        // loaded.
        EventCenterCluster.post(detail, new SizeChartEvent(true));
        JobTestSupport.waitUntil(request::exists);
        assertTrue("a forced refresh asks again", request.exists());
    }
}
