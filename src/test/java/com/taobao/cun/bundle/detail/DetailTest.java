package com.taobao.cun.bundle.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.nio.file.Files;

/**
 * J5: an item link ("detail?itemId=N", as the cart, search and shop open it) opens the item's
 * detail page, which asks the detail API for the item and shows its title and price.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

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
    public void itemLinkShowsTitleAndPrice() throws Exception {
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ("{'item':{'itemId':'1001','title':'Rice 5kg','images':['//img.example/rice.jpg']},"
                + "'price':{'price':{'priceText':'25.80'}}}").replace('\'', '"'));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(from, "detail?fromCart=true&itemId=1001");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CTDetailActivity.class.getName(), intent.getComponent().getClassName());

        final CTDetailActivity detail = Robolectric.buildActivity(CTDetailActivity.class, intent).setup().get();
        assertEquals("1001", detail.parameterModel.getItemId());
        final StringBuilder shown = new StringBuilder();
        JobTestSupport.waitUntil(() -> {
            shown.setLength(0);
            View decor = detail.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 480, 800);
            collectText(decor, shown);
            return shown.indexOf("Rice 5kg") >= 0 && shown.indexOf("25.80") >= 0;
        });
        assertTrue(shown.toString(), shown.indexOf("Rice 5kg") >= 0);
        assertTrue(shown.toString(), shown.indexOf("25.80") >= 0);
    }

    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }
}
