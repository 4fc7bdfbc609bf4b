/*
 * Checks one rule of the item's web detail page. When the page's `WebViewClient` is asked to load
 * another item's link, it claims the link, starts the native detail page for the item the page was
 * opened with, and closes itself.
 */
package com.taobao.cun.bundle.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.taobao.cun.bundle.detail.activity.BizDetailWebViewActivity;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J5: the item's detail web page hands a link to the item's web detail back to the native detail
 * page of the item it was opened for, and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailWebTest {

    @Test
    public void itemLinkOnTheDetailWebPageOpensTheNativeDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BizDetailWebViewActivity.class);
        intent.putExtra("title", "Rice 5kg");
        intent.putExtra("url", "https://h5.m.bazaar.example/desc.htm?id=1001");
        // The product id is passed as a long; the native page must be given this id, not the 2002
        // in the clicked link.
        intent.putExtra("productId", 1001L);
        BizDetailWebViewActivity page = Robolectric.buildActivity(BizDetailWebViewActivity.class, intent).setup().get();

        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // A true result means the client handled the link itself instead of letting the web view
        // load it.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "https://detail.m.shopfront.example/item.htm?id=2002"));
        // The start of the native page is run from the main looper, so the looper is idled before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CTDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extra is read as an object and turned into a string, so the check holds whether it
        // is stored as a number or as text.
        assertEquals("1001", String.valueOf(next.getExtras().get("itemId")));
        assertTrue(page.isFinishing());
    }
}
