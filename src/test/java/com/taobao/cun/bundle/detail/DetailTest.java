package com.taobao.cun.bundle.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * J5: an item link ("detail?itemId=N", as the cart, search and shop open it) opens the item's
 * detail page, which asks the detail API for the item and shows its title and price.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void itemLinkShowsTitleAndPrice() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ("{'item':{'itemId':'1001','title':'Rice 5kg','images':['//img.example/rice.jpg']},"
                + "'price':{'price':{'priceText':'25.80'}}}").replace('\'', '"'));

        final CTDetailActivity detail = JobTestSupport.open("detail?fromCart=true&itemId=1001", CTDetailActivity.class);
        assertEquals("1001", detail.parameterModel.getItemId());
        JobTestSupport.waitUntil(() -> {
            String shown = DetailTestSupport.shownText(detail);
            return shown.contains("Rice 5kg") && shown.contains("25.80");
        });
        String shown = DetailTestSupport.shownText(detail);
        assertTrue(shown, shown.contains("Rice 5kg"));
        assertTrue(shown, shown.contains("25.80"));
    }
}
