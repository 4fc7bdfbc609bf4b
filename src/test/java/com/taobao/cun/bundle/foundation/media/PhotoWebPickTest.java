package com.taobao.cun.bundle.foundation.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.media.ui.MediaPickTest;
import com.taobao.cun.bundle.foundation.media.ui.MultiSelectPhotoFolderActivity;
import com.taobao.cun.bundle.foundation.media.ui.MultiSelectPhotoFolderDetailsActivity;
import com.taobao.cun.bundle.foundation.media.ui.PreviewPhotoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * J21, a photo asked by a web page: the page calls the media bundle's CUNPhoto bridge, the picker
 * opens over the browser, a photo of the device is picked, and the page's callback gets the media
 * bundle's id of it and its thumbnail; a preview of that id shows the photo.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoWebPickTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void pagePickGetsThePhotoBack() throws Exception {
        JobTestSupport.startBundles();
        // The only picture on the device, so it is row 0 of the grid; its width of 40 is checked
        // at the end.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(DevicePhotos.install(), "field.jpg"));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The route is taken from a plain activity, and the browser is built from the intent that
        // this started.
        BundlePlatform.route(home, "tb_h5container?myBrowserUrl=" + Uri.encode("http://localhost:8080/photo.html"));
        shadowOf(Looper.getMainLooper()).idle();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        BrowserHybridWebView page = JobTestSupport.browserPage(browser.getWindow().getDecorView());

        assertTrue(page.getJsBridge().callMethod("CUNPhoto", "takePhoto", "{}", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        // Taps the popup's pick-from-album option.
        shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.media_popup_selectphoto_pickphoto).performClick();
        // Runs work scheduled up to one second ahead, so a delayed launch of the picker has
        // happened before the intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The request intent is kept because receiveResult matches a result to the intent that
        // asked for it.
        Intent ask = shadowOf(browser).getNextStartedActivityForResult().intent;
        MultiSelectPhotoFolderActivity folders = Robolectric.buildActivity(MultiSelectPhotoFolderActivity.class, ask)
                .setup().get();
        // Row 0 is the single Camera folder that DevicePhotos reports.
        MediaPickTest.clickRow(folders, R.id.folder_list, 0);
        Intent open = shadowOf(folders).getNextStartedActivityForResult().intent;
        MultiSelectPhotoFolderDetailsActivity photos = Robolectric.buildActivity(MultiSelectPhotoFolderDetailsActivity.class,
                open).setup().get();
        MediaPickTest.clickRow(photos, R.id.folderdetail_grid, 0);
        // The confirm button sets the grid screen's result to the picked photo.
        photos.findViewById(R.id.toolbar_rightbtn).performClick();
        // Results go back innermost first: the grid's result goes to the folder screen, which then
        // sets its own result for the browser.
        shadowOf(folders).receiveResult(open, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        shadowOf(browser).receiveResult(ask, shadowOf(folders).getResultCode(), shadowOf(folders).getResultIntent());

        WebView web = (WebView) page.getCoreWebView();
        JobTestSupport.waitUntil(() -> shadowOf(web).getLastEvaluatedJavascript() != null);
        // The answer is JSON escaped inside a script string; dropping the backslashes lets the
        // contains checks match plain quotes.
        String answer = String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).replace("\\", "");
        assertTrue(answer, answer.contains("onSuccess"));
        assertTrue(answer, answer.contains("\"photoId\":\"cunfilen://"));
        assertTrue(answer, answer.contains("\"thumbnailUri\":\"data:image/"));

        // the page previews the id it got: the photo itself shows, not the error image
        Matcher id = Pattern.compile("\"photoId\":\"(cunfilen://[^\"]+)\"").matcher(answer);
        // The id is captured up to its closing quote, so it can be sent back exactly as the page
        // got it.
        assertTrue(answer, id.find());
        assertTrue(page.getJsBridge().callMethod("CUNPhoto", "previewImages",
                "{\"images\":[\"" + id.group(1) + "\"]}", "2"));
        shadowOf(Looper.getMainLooper()).idle();
        PreviewPhotoActivity preview = Robolectric.buildActivity(PreviewPhotoActivity.class,
                shadowOf(browser).getNextStartedActivity()).setup().get();
        ImageView shown = (ImageView) preview.findViewById(R.id.imageview);
        // The preview decodes asynchronously; a BitmapDrawable with width 40 shows that the picked
        // photo was loaded.
        JobTestSupport.waitUntil(() -> shown.getDrawable() instanceof BitmapDrawable);
        assertTrue(String.valueOf(shown.getDrawable()), shown.getDrawable() instanceof BitmapDrawable);
        assertEquals(40, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }
}
