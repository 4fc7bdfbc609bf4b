package com.taobao.cun.bundle.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.sdk.event.desc.OpenFullDescEvent;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;

import mtopsdk.mtop.server.MtopServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J5: the item's description, drawn natively. The detail page prepares it once the item is shown;
 * scrolling past the last picture opens it (the gallery's OpenFullDescEvent), which asks the
 * gateway for the description layout and then for the data its requestMap names, and shows both
 * (the shop's item row comes from the data answer; its price is shown as the page formats it).
 */
@RunWith(RobolectricTestRunner.class)
public class DetailDescTest {

    private File dir;

    @Before
    public void gateway() throws Exception {
        dir = Files.createTempDirectory("gateway").toFile();
        System.setProperty(MtopServerStub.DIR_PROPERTY, dir.getAbsolutePath());
    }

    @After
    public void clear() {
        System.clearProperty(MtopServerStub.DIR_PROPERTY);
    }

    @Test
    public void openedDescriptionShowsLayoutAndData() throws Exception {
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", q("{'item':{'itemId':'1001','title':'Rice 5kg',"
                + "'images':['//img.example/rice.jpg'],'desc':'//desc.example/1001'},'price':{'price':{'priceText':'25.80'}}}"));
        // The description answers carry their payload under "a" at the top, as the structure engine reads them.
        body("mtop.taobao.detail.witemmoulddesc", q("{'ID':'desc','key':'detail_desc','params':{'requestMap':'shop'},'children':["
                + "{'ID':'c1','key':'detail_container_style5','params':{},'children':["
                + "{'ID':'t1','key':'detail_division_title','params':{'title':'Rice facts'}},"
                + "{'ID':'p1','key':'detail_picwithtitle','params':{'title':'Paddy field','picUrl':'//img.example/field.jpg'}}]},"
                + "{'ID':'c2','key':'detail_container_style2','params':{},'children':["
                + "{'ID':'t2','key':'detail_division_title','params':{'title':'More from the shop'}},"
                + "{'ID':'_SL_items','key':'detail_iteminfo2','params':{}}]}]}"));
        body("mtop.taobao.detail.dwdetaildesc", q("{'componentDataMap':{'c2':{'children':{'_SL_items':{'dataList':["
                + "{'title':'Rice B','price':'30.00','picUrl':'//img.example/b.jpg','itemId':'1002'}]}}}}}"));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(from, "detail?itemId=1001");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        final CTDetailActivity detail = Robolectric.buildActivity(CTDetailActivity.class, intent).setup().get();
        final StringBuilder shown = new StringBuilder();
        JobTestSupport.waitUntil(() -> textOf(detail, shown).indexOf("Rice 5kg") >= 0);

        EventCenterCluster.post(detail, new OpenFullDescEvent());
        JobTestSupport.waitUntil(() -> textOf(detail, shown).indexOf("Rice B") >= 0);
        for (String text : new String[] {"Rice facts", "Paddy field", "More from the shop", "Rice B", "￥ 30"}) {
            assertTrue(text + " in " + shown, shown.indexOf(text) >= 0);
        }
    }

    private void body(String api, String a) throws Exception {
        String json = "{\"api\":\"" + api + "\",\"v\":\"6.0\",\"ret\":[\"SUCCESS::ok\"],\"data\":{},\"a\":" + a + "}";
        Files.write(new File(dir, api + "@6.0.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static String q(String json) {
        return json.replace('\'', '"');
    }

    private static StringBuilder textOf(Activity activity, StringBuilder out) {
        out.setLength(0);
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        collect(decor, out);
        return out;
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
