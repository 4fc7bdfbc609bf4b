/*
 * Drives the item detail page against gateway answers written into the bundle directory:
 * openDetail signs in and opens the item, chooseBlueL walks the SKU panel, and each action test
 * then plays the check screen and the request that follows. Add to cart replays the agent screen's
 * result into the page twice, first with a success answer and then with a refusal written over it,
 * so the same checks lead to both outcomes. The last two tests lay out a settings row from each of
 * two widget packages on its own, without the page.
 */
package com.taobao.cun.bundle.detail;

import static com.taobao.cun.bundle.detail.DetailTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.sku.R;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;
import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;
import com.taobao.login4android.Login;
import com.taobao.tao.sku.view.base.BaseSkuFragment;
import com.taobao.tao.sku.view.property.widget.PropValueView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J5 item detail actions (the page opened from an item page's link): the page's bottom bar takes
 * add to cart and buy now; on an item with SKUs it opens the SKU panel (a value with no stock
 * beside the chosen ones can't be taken; the title tells the choice), and the SKU chosen there goes
 * on to the cart's add API (after the sign-in and commission checks; a refusal is told with the
 * cart's message) or, after the order checks, to the purchase screen's build-order request. A
 * plain seckill item gets the seckill bar, whose button the app turns off.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActionsTest {

    /**
     * Two props with two values each give four SKUs by propPath. s3 (1:12;2:21, which is 蓝 M) has
     * quantity 0, so after 蓝 is chosen M can't be taken, and 蓝 L resolves to s4. The single quotes
     * are turned into JSON quotes when the answer is written.
     */
    private static final String ITEM = "{'item':{'itemId':'1001','title':'Shirt','images':['//img.example/shirt.jpg']},"
            + "'price':{'price':{'priceText':'10.00'}},"
            + "'skuBase':{'props':["
            + "{'propId':'1','name':'颜色','values':[{'valueId':'11','name':'红'},{'valueId':'12','name':'蓝'}]},"
            + "{'propId':'2','name':'尺码','values':[{'valueId':'21','name':'M'},{'valueId':'22','name':'L'}]}],"
            + "'skus':[{'skuId':'s1','propPath':'1:11;2:21'},{'skuId':'s2','propPath':'1:11;2:22'},"
            + "{'skuId':'s3','propPath':'1:12;2:21'},{'skuId':'s4','propPath':'1:12;2:22'}]},"
            + "'skuCore':{'sku2info':{'0':{'price':{'priceText':'10.00'},'quantity':9},"
            + "'s1':{'price':{'priceText':'10.00'},'quantity':3},'s2':{'price':{'priceText':'10.00'},'quantity':3},"
            + "'s3':{'price':{'priceText':'12.00'},'quantity':0},'s4':{'price':{'priceText':'12.00'},'quantity':3}}},"
            + "'trade':{'buyEnable':true,'cartEnable':true}}";

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void addToCartTakesTheChosenSkuOrTellsTheRefusal() throws Exception {
        File dir = JobTestSupport.startBundles();
        CTDetailActivity detail = openDetail(dir);

        chooseBlueL(detail, "加入购物车", R.id.confirm);
        // Add to cart opens its check screen for a result, so the intent comes from the
        // started-for-result list; buy now's check screen is taken from the plain list.
        Intent checks = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(AgentActivity.class.getName(), checks.getComponent().getClassName());
        // the sign-in and commission checks pass, and the agent screen answers the page
        JobTestSupport.answer(dir, "com.cuntao.CheckOrderService.taokeCommission", "3.0", "{}");
        // Built with the checks' intent, the agent screen runs against the commission answer; the
        // test waits for it to finish and expects RESULT_OK.
        AgentActivity agent = Robolectric.buildActivity(AgentActivity.class, checks).setup().get();
        JobTestSupport.waitUntil(agent::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(agent).getResultCode());

        JobTestSupport.answer(dir, "mtop.trade.addBag", "3.1", "{\"cartId\":\"c9\"}");
        // Cleared so the wait below can't be met by a toast shown earlier.
        ShadowToast.reset();
        // Hands the agent screen's result back to the detail page, which then sends the add
        // request with the chosen SKU.
        shadowOf(detail).receiveResult(checks, shadowOf(agent).getResultCode(), shadowOf(agent).getResultIntent());
        JobTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(detail.getString(com.taobao.cun.bundle.detail.R.string.add_cart_success), ShadowToast.getTextOfLatestToast());
        JSONObject added = JobTestSupport.request(dir, "mtop.trade.addBag", "3.1");
        // Item 1001, SKU s4 (蓝 L) and a quantity of 1, joined into one string so that a mismatch
        // shows all three values.
        assertEquals("1001/s4/1", added.getString("itemId") + "/" + added.getString("skuId") + "/" + added.getString("quantity"));

        String refused = "{\"api\":\"mtop.trade.addBag\",\"v\":\"3.1\",\"ret\":[\"FAIL_BIZ_OUT_OF_STOCK::库存不足\"],\"data\":{}}";
        // Overwrites the success answer for the same API and version with a failed ret, so
        // replaying the same result now meets the refusal.
        Files.write(new File(dir, "mtop.trade.addBag@3.1.json").toPath(), refused.getBytes(StandardCharsets.UTF_8));
        ShadowToast.reset();
        shadowOf(detail).receiveResult(checks, shadowOf(agent).getResultCode(), shadowOf(agent).getResultIntent());
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The refusal toast carries a custom view, so its text is read from that view; the
        // expected text is the part of the ret after the double colon.
        TextView told = ShadowToast.getLatestToast().getView().findViewById(com.taobao.cun.ui.R.id.text_content);
        assertEquals("库存不足", told.getText().toString());
    }

    @Test
    public void buyNowHandsTheChosenSkuToPurchase() throws Exception {
        File dir = JobTestSupport.startBundles();
        CTDetailActivity detail = openDetail(dir);

        chooseBlueL(detail, "立即购买", R.id.confirm);
        Intent checks = shadowOf(detail).getNextStartedActivity();
        assertEquals(AgentActivity.class.getName(), checks.getComponent().getClassName());
        JobTestSupport.answer(dir, "com.cuntao.CheckOrderService.isPreparedForOrder", "4.0", "{}");
        // Once the agent screen is built and its order check answered, the purchase screen's start
        // is awaited on the detail page.
        Robolectric.buildActivity(AgentActivity.class, checks).setup();
        JobTestSupport.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(CTPurchaseCoreActivity.class.getName(), order.getComponent().getClassName());
        Robolectric.buildActivity(CTPurchaseCoreActivity.class, order).setup();
        // The test waits for the build order request file to appear before reading it.
        File sent = new File(dir, "mtop.trade.buildOrder@1.0.request.json");
        JobTestSupport.waitUntil(sent::exists);
        JSONObject build = JobTestSupport.request(dir, "mtop.trade.buildOrder", "1.0");
        // Expects 1001/s4/1/true: the same SKU as add to cart, with buyNow set.
        assertEquals("1001/s4/1/true", build.getString("itemId") + "/" + build.getString("skuId") + "/"
                + build.getString("quantity") + "/" + build.getString("buyNow"));
    }

    @Test
    public void aPlainSeckillItemsButtonIsTurnedOff() throws Exception {
        File dir = JobTestSupport.startBundles();
        // A seckill feature on an item with no SKUs and no cart flag, so the page shows the
        // seckill bar.
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ("{'item':{'itemId':'1002','title':'Oil'},"
                + "'price':{'price':{'priceText':'5.00'}},'trade':{'buyEnable':true},'feature':{'seckill':true}}").replace('\'', '"'));
        CTDetailActivity detail = JobTestSupport.open("detail?itemId=1002", CTDetailActivity.class);
        // The spike view appears only after the item answer is laid out, so the test waits for it
        // before reading it.
        JobTestSupport.waitUntil(() -> detail.findViewById(com.taobao.android.detail.kit.R.id.spike) != null);
        TextView spike = detail.findViewById(com.taobao.android.detail.kit.R.id.spike);
        assertEquals(detail.getString(com.taobao.cun.bundle.detail.R.string.no_seckill), spike.getText().toString());
        assertFalse(spike.isEnabled());
    }

    @Test
    public void aRowWhoseTipIsHiddenAfterItsLayoutWidensItsLabel() {
        Context context = RuntimeEnvironment.getApplication();
        // Each of the two row tests builds a ClassicTextView from a different package with the
        // same arguments and checks the same width rule.
        com.taobao.tao.external.widget.richsettingview.ClassicTextView row =
                new com.taobao.tao.external.widget.richsettingview.ClassicTextView(context, -1, "Shirt");
        // Laid out first with its right tip showing; hiding the tip and laying out again must
        // widen the label.
        layOutAtScreenWidth(row);
        row.hideTipRight();
        layOutAtScreenWidth(row);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The expected label width is the screen width less 20 times the density, truncated to an
        // int: at 480 pixels wide and density 2 that is 480 - 40 = 440.
        assertEquals(metrics.widthPixels - (int) (20 * metrics.density), row.getTextView().getWidth());
    }

    @Test
    public void aSkuRowWhoseTipIsHiddenAfterItsLayoutWidensItsLabel() {
        Context context = RuntimeEnvironment.getApplication();
        com.taobao.tao.sku.widget.richsettingview.ClassicTextView row =
                new com.taobao.tao.sku.widget.richsettingview.ClassicTextView(context, -1, "Shirt");
        layOutAtScreenWidth(row);
        row.hideTipRight();
        layOutAtScreenWidth(row);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels - (int) (20 * metrics.density), row.getTextView().getWidth());
    }

    /** Measures and lays out a settings row at the screen's width, in the same bounds each time. */
    private static void layOutAtScreenWidth(View row) {
        // An exact width at the screen's pixels and an unspecified height let the row take its
        // natural height.
        row.measure(View.MeasureSpec.makeMeasureSpec(row.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
    }

    private static CTDetailActivity openDetail(File dir) throws Exception {
        // signed in with a default address, which buy now's checks ask for
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.userService.getProfile", "4.0", "{\"userId\":\"1001\","
                + "\"userName\":\"lihua\",\"userType\":0,\"defaultAddress\":{\"id\":\"7\",\"address\":{\"name\":\"Li Hua\"},\"station\":{}}}");
        // The sign-in is answered by the profile written above; the wait below holds until the
        // account service has that profile.
        Login.loginWithPassword("lihua", "secret");
        JobTestSupport.waitUntil(() -> BundlePlatform.getService(AccountService.class).getUserProfile() != null);
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ITEM.replace('\'', '"'));
        // as the page's recommendation rows link an item
        CTDetailActivity detail = JobTestSupport.open("http://a.m.taobao.com/i1001.htm", CTDetailActivity.class);
        // The buy now button's text marks the bottom bar as ready; both action tests tap buttons
        // on it.
        JobTestSupport.waitUntil(() -> find(detail.getWindow().getDecorView(), "立即购买") != null);
        return detail;
    }

    /** Taps the bottom bar's button, chooses 蓝 and L in the SKU panel, and confirms. */
    private static void chooseBlueL(CTDetailActivity detail, String button, int confirmId) throws Exception {
        // button is the bottom bar's text: 加入购物车 for add to cart, 立即购买 for buy now.
        find(detail.getWindow().getDecorView(), button).performClick();
        // The page's controller makes the SKU panel after the tap; both the panel and its view
        // must exist before the panel is searched.
        JobTestSupport.waitUntil(() -> detail.getController().skuFragment != null
                && detail.getController().skuFragment.getView() != null);
        BaseSkuFragment panel = detail.getController().skuFragment;
        TextView title = panel.getView().findViewById(R.id.tv_sku_choosed);
        // With nothing chosen yet, the title asks for both props.
        assertEquals("请选择 颜色 尺码", title.getText().toString());
        find(panel.getView(), "蓝").performClick();
        // Idling the main looper runs the panel's posted updates, so the stock check on M and the
        // title reflect the tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("蓝 M has no stock", ((PropValueView) find(panel.getView(), "M")).isCanSelect());
        find(panel.getView(), "L").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once both values are chosen the title names them; the title is also passed as the
        // failure message.
        assertTrue(title.getText().toString(), title.getText().toString().matches("已选：.*蓝.*L.*"));
        panel.getView().findViewById(confirmId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
