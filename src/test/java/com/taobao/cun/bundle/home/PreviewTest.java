package com.taobao.cun.bundle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * J3 home, its preview screen (the home page fragment itself is still pending): the operator can
 * confirm a previewed page once the countdown has run, and the gateway's answer is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** Opens the preview, lets the countdown run out and confirms; gives the toast's text. */
    private static String confirm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("pageId", "7").putExtra(PreviewActivity.OPERATOR_ID, "9");
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        TextView confirm = (TextView) activity.findViewById(R.id.confirm_preview);
        assertFalse(confirm.isEnabled());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(confirm.isEnabled());
        assertEquals("预览确认", confirm.getText().toString());
        ShadowToast.reset();
        confirm.performClick();
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.taobao.cun.ui.R.id.text_content)).getText().toString();
    }

    @Test
    public void aConfirmedPreviewIsPassed() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "mtop.cuntao.wireless.page.confirmpreview", "5.0", "{}");
        assertEquals("验证通过!", confirm());
    }

    @Test
    public void aPreviewTheServerRefusesSaysWhy() throws Exception {
        JobTestSupport.startBundles();
        assertFalse("验证通过!".equals(confirm()));
    }
}
