/*
 * Drives the cart screen under Robolectric against canned API answers to check changing an item's
 * SKU while editing. The three-argument helper signs in, registers the cart and item-detail
 * answers, routes to the cart and waits for the row. It then switches to editing and opens the SKU
 * panel through the no-argument helper, which taps the SKU line until the panel fragment shows the
 * item's values. Each test registers or writes the update answer before tapping a value and
 * confirming, so the update call finds it. One test checks that the row and the sent skuId change;
 * the other checks that a failing answer leaves the row and the panel's selection as they were.
 */
package com.taobao.android.trade.cart.ui.sku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.taobao.android.trade.cart.CartActivity;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.tao.sku.view.property.widget.PropValueView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.R;

/**
 * J7 cart, change SKU: in editing, a row's SKU line opens the SKU panel with the item's SKUs (the
 * detail API), and the SKU confirmed there goes to the cart's update API; the row then shows the
 * cart's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CartSkuTest {

    /**
     * Cart query answer written with single quotes and turned into JSON by swapping every one for
     * a double quote, so no value here can hold a single quote. The hierarchy nests root, shop,
     * order and item, and the item holds its info, sku, pay and quantity components; the item's
     * skuId s1 and the sku component's text are what the update test rewrites.
     */
    private static final String CART = ("{'data':{"
            + "'r':{'id':'r','tag':'root','type':'biz','fields':{}},"
            + "'s1':{'id':'s1','tag':'shop','type':'biz','fields':{'title':'Farm Shop','shopId':11,'sellerId':5}},"
            + "'o1':{'id':'o1','tag':'order','type':'biz','fields':{}},"
            + "'i1':{'id':'i1','tag':'item','type':'biz','fields':{'itemId':'100','cartId':'c1','skuId':'s1','quantity':1}},"
            + "'f1':{'id':'f1','tag':'itemInfo','type':'biz','fields':{'title':'Shirt'}},"
            + "'k1':{'id':'k1','tag':'sku','type':'biz','fields':{'skuText':'颜色:红','skuStatus':'CAN_CHANGE_SKU'}},"
            + "'p1':{'id':'p1','tag':'itemPay','type':'biz','fields':{'price':1000,'totalFavorablePrice':1000}},"
            + "'q1':{'id':'q1','tag':'quantity','type':'biz','editable':true,'fields':{'quantity':1,'max':10,'min':1,'multiple':1}},"
            + "'sb':{'id':'sb','tag':'submit','type':'biz','fields':{'title':'Settle'}}},"
            + "'hierarchy':{'root':'r','structure':{'r':['s1','sb'],'s1':['o1'],'o1':['i1'],'i1':['f1','k1','p1','q1']}},"
            + "'baseConfig':{'pageNo':1,'isEndPage':true,'checkMax':50}}").replace('\'', '"');

    /**
     * Item detail answer for item 100 with one property of two values, 11 and 12, which propPath
     * maps to skus s1 and s2; the panel's value captions come from these names.
     */
    private static final String ITEM = ("{'item':{'itemId':'100','title':'Shirt','images':['//img.example/shirt.jpg']},"
            + "'price':{'price':{'priceText':'10.00'}},"
            + "'skuBase':{'props':[{'propId':'1','name':'颜色','values':[{'valueId':'11','name':'红'},{'valueId':'12','name':'蓝'}]}],"
            + "'skus':[{'skuId':'s1','propPath':'1:11'},{'skuId':'s2','propPath':'1:12'}]},"
            + "'skuCore':{'sku2info':{'0':{'price':{'priceText':'10.00'},'quantity':6},"
            + "'s1':{'price':{'priceText':'10.00'},'quantity':3},'s2':{'price':{'priceText':'10.00'},'quantity':3}}},"
            + "'trade':{'buyEnable':true,'cartEnable':true}}").replace('\'', '"');

    /**
     * Each test starts the bundles itself, and JUnit runs this teardown after every test, passed
     * or failed.
     */
    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /**
     * Set by the three-argument skuPanel and read by the no-argument one and the tests, so the
     * three-argument one must run first.
     */
    private CartActivity activity;

    /**
     * Decor view of the cart activity, searched for texts and views; set together with activity.
     */
    private View root;

    /** Opens the signed-in user's cart, goes into editing and opens the row's SKU panel; gives the panel. */
    private View skuPanel(File dir) throws Exception {
        // The answers are registered before the cart is routed to, so they are in place when the
        // cart screen starts.
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.trade.queryBag", "5.1", CART);
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ITEM);
        // A plain activity serves as the caller for the route; its shadow records the intent the
        // route starts instead of launching it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(from, "cart/home");
        // Idles the main looper so work the route posted runs before the recorded intent is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is launched by hand, because Robolectric does not start the next
        // activity itself.
        activity = Robolectric.buildActivity(CartActivity.class, intent).setup().get();
        root = activity.getWindow().getDecorView();
        // The row's title appearing shows the cart answer has been loaded and bound.
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("Shirt"));

        // Switches the list into editing, where the row's SKU line can be tapped.
        click(root, R.id.tv_edit_status);
        return skuPanel();
    }

    /** Taps the row's SKU line; gives the SKU panel once it shows the item's SKUs. */
    private View skuPanel() throws Exception {
        click(root, R.id.edit_sku_layout);
        // All three checks are needed because the tagged fragment can exist before its view is
        // made or its values are filled.
        JobTestSupport.waitUntil(() -> {
            Fragment panel = activity.getSupportFragmentManager().findFragmentByTag("SKU_FRAGMENT");
            return panel != null && panel.getView() != null && value(panel.getView(), "蓝") != null;
        });
        // Looked up again after the wait because the lambda can only return a boolean.
        View panel = activity.getSupportFragmentManager().findFragmentByTag("SKU_FRAGMENT").getView();
        assertNotNull(value(panel, "蓝"));
        return panel;
    }

    @Test
    public void theSkuChosenInThePanelGoesToTheCart() throws Exception {
        File dir = JobTestSupport.startBundles();
        View panel = skuPanel(dir);
        // The update answer is the cart with the sku text switched to 颜色:蓝 and the item's skuId
        // from s1 to s2. The second replace matches only the item's "s1","quantity" pair in the
        // already converted JSON, so the shop's id s1 stays. Registered before confirm, since
        // confirm sends the update.
        JobTestSupport.answer(dir, "mtop.trade.updateBag", "3.1", CART.replace("颜色:红", "颜色:蓝").replace("\"s1\",\"quantity\"", "\"s2\",\"quantity\""));
        value(panel, "蓝").performClick();
        // Lets the panel apply the selection before confirm is tapped.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        panel.findViewById(com.taobao.android.sku.R.id.confirm).performClick();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("颜色:蓝"));
        assertTrue(JobTestSupport.texts(root).contains("颜色:蓝"));
        assertFalse(JobTestSupport.texts(root).contains("颜色:红"));
        // The recorded update request's p parameter is itself a JSON string; its first item must
        // carry the chosen skuId s2.
        assertEquals("s2", new org.json.JSONObject(JobTestSupport.request(dir, "mtop.trade.updateBag", "3.1").getString("p"))
                .getJSONArray("items").getJSONObject(0).getString("skuId"));
    }

    @Test
    public void aSkuTheCartRefusesShowsTheErrorAndTheRowKeepsItsSku() throws Exception {
        File dir = JobTestSupport.startBundles();
        View panel = skuPanel(dir);
        // The update answer file is written in full so the envelope carries a failing ret entry
        // and empty data. The entry has the form CODE::message, and the test expects only the text
        // after "::" in the toast.
        Files.write(new File(dir, "mtop.trade.updateBag@3.1.json").toPath(), ("{\"api\":\"mtop.trade.updateBag\",\"v\":\"3.1\","
                + "\"ret\":[\"FAIL_BIZ_SKU_SOLD_OUT::This SKU is sold out\"],\"data\":{}}").getBytes(StandardCharsets.UTF_8));
        value(panel, "蓝").performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        panel.findViewById(com.taobao.android.sku.R.id.confirm).performClick();
        JobTestSupport.waitUntil(() -> "This SKU is sold out".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("This SKU is sold out", ShadowToast.getTextOfLatestToast());
        // Reopening the panel with the no-argument helper shows where the selection stands after
        // the refusal: the 红 value must be selected again.
        assertTrue(JobTestSupport.texts(root).contains("颜色:红"));
        assertTrue(((PropValueView) value(skuPanel(), "红")).isSelected());
    }

    /**
     * Clicks the first view with the id anywhere under root, then idles the main looper 40 times,
     * 10 ms apart, about 400 ms in all, so background work that posts back has time to land. With
     * no matching view, views.get(0) throws IndexOutOfBoundsException.
     */
    private static void click(View root, int id) throws Exception {
        List<View> views = new ArrayList<>();
        byId(root, id, views);
        views.get(0).performClick();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first, pre-order walk that adds the view itself and every descendant with the id, so
     * the first entry is the topmost match.
     */
    private static void byId(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        for (View child : JobTestSupport.children(view)) {
            byId(child, id, out);
        }
    }

    /**
     * Returns the first PropValueView in pre-order whose caption equals the text exactly, or null
     * when none does.
     */
    private static View value(View view, String caption) {
        if (view instanceof PropValueView && caption.equals(((PropValueView) view).getPropValueCaption())) {
            return view;
        }
        for (View child : JobTestSupport.children(view)) {
            View found = value(child, caption);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
