package com.taobao.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;

import com.taobao.cun.ui.manager.UIKitGlobalManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J20: the CRM browser page (no starter in the first commit; opened by an explicit intent, as a host
 * would) loads its link, takes the link's layer type, and colours its bar from the app's theme colours.
 */
@RunWith(RobolectricTestRunner.class)
public class CrmBrowserTest {

    @Test
    public void opensTheLinkWithItsLayerTypeAndTheThemeColours() {
        String page = "http://localhost:8080/crm.html?layerType=software";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page));
        CrmBrowserActivity crm = Robolectric.buildActivity(CrmBrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(page, shadowOf(crm.getWebView().getCoreView()).getLastLoadedUrl());
        assertEquals(View.LAYER_TYPE_SOFTWARE, crm.getWebView().getLayerType());
        crm.getSupportActionBar().setTitle("CRM");
        TextView title = (TextView) JobTestSupport.textView(crm.getWindow().getDecorView(), "CRM");
        int headline = UIKitGlobalManager.getInstance().getCustomColorBean().getHeadlineTextColor();
        assertEquals(headline, title.getCurrentTextColor());
    }
}
