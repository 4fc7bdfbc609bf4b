package com.taobao.tao.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.order.OrderListTest;
import com.taobao.cun.bundle.order.custom.CTOrderListActivity;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.ui.commit.MainRateActivity;
import com.taobao.tao.rate.ui.commit.NavRateSucessActivity;
import com.taobao.tao.rate.ui.photo.TakePhotoActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * J11 rating, as a user rates a finished order: its row on the order list shows the rate button that the
 * server's order templates give, which opens the rate screen with the order's rate form; stars, a text and
 * a photo are sent, and the thank-you page leads to the orders to rate; the form's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class RateTest {

    /** The order's rate form, as mtop.createrate.getOrderRateInfo gives it. */
    private static final String FORM = "{\"data\":{\"orderType\":\"normal\",\"componentInfo\":{\"componentJsonStr\":\"{}\"},"
            + "\"subOrderRateInfos\":[{\"key\":\"2001\",\"auctionInfo\":{\"auctionId\":\"9\",\"auctionTitle\":\"Rice 5kg\",\"upPicAllowed\":\"true\"},"
            + "\"feedback\":{\"id\":\"f1\",\"commitId\":\"feedback\",\"maxLength\":\"500\"},"
            + "\"rateResult\":{\"id\":\"r1\",\"commitId\":\"rateResult\",\"choiceNameEnum\":[\"Good\",\"Fair\",\"Bad\"],\"choiceValueEnum\":[\"1\",\"0\",\"-1\"]}}],"
            + "\"mainOrderRateInfo\":{\"logisticsServiceScore\":{\"showName\":\"Delivery\","
            + "\"choiceNameEnum\":[\"Poor\",\"Fair\",\"Great\"],\"choiceValueEnum\":[\"1\",\"2\",\"3\"]}}}}";

    /** The server's order templates: the list's tabs and query, a finished order's rate operation and its event. */
    private static final String TEMPLATES = "{\"event\":{\"v\":\"5.1\",\"templates\":{\"queryBoughtList\":{\"v\":\"3.0\","
            + "\"api\":\"mtop.order.queryBoughtList\",\"params\":{\"tabCode\":\"${this.code}\"},\"eventType\":\"mtop\"},"
            + "\"rateOrder\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"nativeUrl\"}},\"modified\":\"true\"},"
            + "\"orderop\":{\"v\":\"3.1\",\"templates\":[{\"text\":\"评价\",\"eventId\":\"rateOrder\",\"code\":\"rateOrder\"}],"
            + "\"modified\":\"true\"},\"tabs\":{\"v\":\"1.0\",\"templates\":[{\"text\":\"全部\",\"eventId\":\"queryBoughtList\","
            + "\"code\":\"all\"},{\"text\":\"待评价\",\"eventId\":\"queryBoughtList\",\"code\":\"waitRate\"}],"
            + "\"modified\":\"true\"}}";

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** A rate form's extra components: the shop of order 2001, with its address and a required grade. */
    public static final String SHOP = "{\"data\":{\"2001_poi\":{\"type\":\"biz\",\"tag\":\"poi\",\"id\":\"2001_poi\"},"
            + "\"2001_addr\":{\"type\":\"biz\",\"tag\":\"address\",\"id\":\"2001_addr\",\"fields\":{\"itemId\":9,\"shopId\":5,"
            + "\"shopName\":\"East Shop\",\"shopAddress\":\"1 Main St\"}},\"2001_grade\":{\"type\":\"biz\",\"tag\":\"grade\","
            + "\"id\":\"2001_grade\",\"fields\":{\"desc\":\"Shop service\",\"groupId\":\"g1\",\"isNeeded\":true,"
            + "\"optionList\":[{\"desc\":\"Slow\",\"ctrlValue\":\"1\"},{\"desc\":\"Kind\",\"ctrlValue\":\"2\"}]}}}}";

    /** The order list from the personal center's orders entry, with a finished order and its rate button. */
    private static CTOrderListActivity finishedOrder(File dir) throws Exception {
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.order.queryTemplate", "3.0", TEMPLATES);
        String list = new String(Files.readAllBytes(Paths.get(RateTest.class
                .getResource("/com/taobao/cun/bundle/order/bought_list.json").toURI())), StandardCharsets.UTF_8);
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", list.replace("Paid, not sent", "Finished")
                .replace("\"notifyDelivery\",\"delOrder\"", "\"rateOrder\""));
        CTOrderListActivity orders = OrderListTest.route(dir, 0).get();
        View decor = orders.getWindow().getDecorView();
        JobTestSupport.waitUntil(() -> JobTestSupport.textView(decor, "评价") != null);
        return orders;
    }

    /** The order's rate button; the rate screen that the order's rate form (with those components) opens. */
    private static MainRateActivity rate(File dir, CTOrderListActivity orders, String components) throws Exception {
        JobTestSupport.answer(dir, "mtop.createrate.getOrderRateInfo", "2.0",
                FORM.substring(8, FORM.length() - 1).replace("\"{}\"", JSONObject.quote(components)));
        JobTestSupport.textView(orders.getWindow().getDecorView(), "评价").performClick();
        ShadowActivity shadow = Shadows.shadowOf(orders);
        JobTestSupport.waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(MainRateActivity.class.getName(), rate.getComponent().getClassName());
        return Robolectric.buildActivity(MainRateActivity.class, rate).setup().get();
    }

    /** The rate screen of the finished order, as a user opens it (PoiChangeBridgeTest too). */
    public static MainRateActivity rateScreen(File dir, String components) throws Exception {
        return rate(dir, finishedOrder(dir), components);
    }

    /** The shown view whose content description is the given one, or null. */
    private static View described(View view, String description) {
        if (description.equals(view.getContentDescription())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = described(((ViewGroup) view).getChildAt(i), description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aFinishedOrderIsRatedWithStarsTextAndAPhoto() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "mtop.createrate.doRate", "3.0", "{}");
        File photo = new File(dir, "rice.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        MainRateActivity rate = rateScreen(dir, "{}");
        View page = rate.getWindow().getDecorView();
        ((EditText) rate.findViewById(R.id.et_rate_text)).setText("Fresh and well packed");
        TextView good = rate.findViewById(R.id.tv_good_rate);
        assertTrue("the rate choice shows its word", good.getText().length() > 0 && good.getHeight() > 0);
        good.performClick();

        // the camera cell opens the photo choice; the gallery's photo comes back to the rate screen and is uploaded
        described(page, "拍照或者选择要上传的照片").performClick();
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(rate).getNextStartedActivityForResult();
        assertEquals(TakePhotoActivity.class.getName(),
                rate.getPackageManager().resolveActivity(camera.intent, 0).activityInfo.name);
        TakePhotoActivity choice = Robolectric.buildActivity(TakePhotoActivity.class, camera.intent).setup().get();
        choice.findViewById(com.taobao.cun.bundle.rate.R.id.btn03).performClick();
        ShadowActivity.IntentForResult gallery = Shadows.shadowOf(choice).getNextStartedActivityForResult();
        Shadows.shadowOf(choice).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(choice.isFinishing());
        // the link as the rate screen sent it (Robolectric wrote the screen that took it into the intent)
        Shadows.shadowOf(rate).receiveResult(camera.intent.setComponent(null), Shadows.shadowOf(choice).getResultCode(),
                Shadows.shadowOf(choice).getResultIntent());
        File uploads = new File(dir, "uploads/trade_rate");
        JobTestSupport.waitUntil(() -> uploads.list() != null && uploads.list().length == 1);
        assertEquals(1, uploads.list().length);
        // the shop's stars are further down the page
        ListView list = (ListView) rate.findViewById(com.taobao.cun.bundle.rate.R.id.content);
        list.setSelection(list.getCount() - 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        described(page, "Great").performClick();

        rate.findViewById(R.id.bt_rate_commit).performClick();
        JobTestSupport.waitUntil(rate::isFinishing);
        Intent thanks = Shadows.shadowOf(rate).getNextStartedActivity();
        assertEquals(NavRateSucessActivity.class.getName(),
                rate.getPackageManager().resolveActivity(thanks, 0).activityInfo.name);
        assertEquals("1001", thanks.getData().getQueryParameter("orderId"));
        // what reached the gateway: the shop's stars, the text and the uploaded photo's key
        JSONObject sent = JobTestSupport.request(dir, "mtop.createrate.doRate", "3.0");
        assertEquals("{\"logisticsServiceScore\":\"3\"}", sent.getString("mainOrderRateInfo"));
        String item = sent.getString("subOrderRateInfo");
        assertTrue(item, item.contains("\"feedback\":\"Fresh and well packed\"") && item.contains("\"rateResult\":\"1\"")
                && item.contains("-rice.jpg\""));

        // the thank-you page closes and brings the order list to the front, on the orders to rate
        Activity thanksPage = Robolectric.buildActivity(NavRateSucessActivity.class, thanks).setup().get();
        assertTrue(thanksPage.isFinishing());
        Intent next = Shadows.shadowOf(thanksPage).getNextStartedActivity();
        assertEquals(CTOrderListActivity.class.getName(), rate.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        CTOrderListActivity orders = Robolectric.buildActivity(CTOrderListActivity.class, next).setup().get();
        JobTestSupport.waitUntil(() -> orders.getCurrentTab() != null);
        assertEquals("waitRate", orders.getCurrentTab().code);
    }

    @Test
    public void aRateIsStoppedByARefusedFormAnUploadingPhotoAnEmptyRequiredGradeAndARefusedCommit() throws Exception {
        File dir = JobTestSupport.startBundles();
        CTOrderListActivity orders = finishedOrder(dir);
        // the server refuses the order's rate form: its message, and no rate screen
        String refused = "{\"api\":\"mtop.createrate.getOrderRateInfo\",\"v\":\"2.0\",\"ret\":[\"FAIL_BIZ_RATED::The order is rated\"],\"data\":{}}";
        Files.write(new File(dir, "mtop.createrate.getOrderRateInfo@2.0.json").toPath(), refused.getBytes(StandardCharsets.UTF_8));
        ShadowToast.reset();
        JobTestSupport.textView(orders.getWindow().getDecorView(), "评价").performClick();
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The order is rated", ShadowToast.getTextOfLatestToast());
        assertTrue(Shadows.shadowOf(orders).peekNextStartedActivity() == null);

        // the form with the shop's required grade
        MainRateActivity rate = rate(dir, orders, SHOP);
        View page = rate.getWindow().getDecorView();
        ((EditText) rate.findViewById(R.id.et_rate_text)).setText("Fresh and well packed");
        rate.findViewById(R.id.tv_good_rate).performClick();
        // a photo still uploading
        described(page, "拍照或者选择要上传的照片").performClick();
        assertEquals(1000, Shadows.shadowOf(rate).getNextStartedActivityForResult().requestCode);
        File photo = new File(dir, "rice.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(photo.getPath()));
        // the photo choice's answer, and the layout that shows the photo and starts its upload, without running the
        // main thread, where the upload's end is told
        rate.onActivityResult(1000, 6008, new Intent().putStringArrayListExtra("rate_captured_pic_list", photos));
        page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 720, 1280);
        ShadowToast.reset();
        rate.findViewById(R.id.bt_rate_commit).performClick();
        assertEquals(rate.getString(R.string.rate_uploading_pic_tip), ShadowToast.getTextOfLatestToast());
        // the shop's grade left empty
        File uploads = new File(dir, "uploads/trade_rate");
        JobTestSupport.waitUntil(() -> uploads.list() != null && uploads.list().length == 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        rate.findViewById(R.id.bt_rate_commit).performClick();
        assertEquals("请对Shop service进行评分", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(dir, "mtop.createrate.doRate@3.0.request.json").exists());

        // graded, the rate goes out with the grade; the server refuses it, and the screen stays
        ListView list = (ListView) rate.findViewById(com.taobao.cun.bundle.rate.R.id.content);
        list.setSelection(list.getCount() - 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        described(page, "Kind").performClick();
        String failed = "{\"api\":\"mtop.createrate.doRate\",\"v\":\"3.0\",\"ret\":[\"FAIL_BIZ_RATE_CLOSED::The rate is closed\"],\"data\":{}}";
        Files.write(new File(dir, "mtop.createrate.doRate@3.0.json").toPath(), failed.getBytes(StandardCharsets.UTF_8));
        ShadowToast.reset();
        rate.findViewById(R.id.bt_rate_commit).performClick();
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(JobTestSupport.request(dir, "mtop.createrate.doRate", "3.0").toString(),
                JobTestSupport.request(dir, "mtop.createrate.doRate", "3.0").toString().contains("selectedId"));
        assertEquals("The rate is closed", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isFinishing());
        assertEquals("Fresh and well packed", ((TextView) rate.findViewById(R.id.et_rate_text)).getText().toString());
    }
}
