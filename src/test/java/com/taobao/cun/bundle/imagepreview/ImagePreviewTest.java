/*
 * Builds ImagePreviewActivity from the intent its own getIntent makes, once with three urls and
 * once with none, and reads the pager, the title and the next button. The title is the pager's
 * index plus one, over the url count.
 */
package com.taobao.cun.bundle.imagepreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J21: the image preview screen pages through the urls it is given, opens at the asked index with
 * a 1-based "n/count" title; with no urls it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {

    /**
     * Bundles start before each test here and stop after it in stopBundles below.
     */
    @Before
    public void startBundles() throws Exception {
        JobTestSupport.startBundles();
    }

    @After
    public void stopBundles() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void opensAtTheAskedImage() {
        String[] urls = {"file:///none/a.jpg", "file:///none/b.jpg", "file:///none/c.jpg"};
        // Index 1 asks the screen to open on the second url.
        ImagePreviewActivity screen = Robolectric.buildActivity(ImagePreviewActivity.class,
                ImagePreviewActivity.getIntent(RuntimeEnvironment.getApplication(), urls, 1)).setup().get();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.images);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Index 1 plus one, over three urls, gives "2/3".
        assertEquals("2/3", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.next).getVisibility());

        // Moving the pager itself to index 2, not building a new intent, updates the title to
        // "3/3".
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) screen.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void noUrlsCloseTheScreen() {
        // With an empty url array and index 0, the screen is already finishing once setup returns.
        ImagePreviewActivity screen = Robolectric.buildActivity(ImagePreviewActivity.class,
                ImagePreviewActivity.getIntent(RuntimeEnvironment.getApplication(), new String[0], 0)).setup().get();
        assertTrue(screen.isFinishing());
    }
}
