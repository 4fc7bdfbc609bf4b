/*
 * These tests cover the cart opened from the home tab's cart button, behind a sign-in check, for a
 * user signed in with a default address. They tick items, change a quantity, delete rows, move
 * items to favourites and open a shop's promotions. They also follow check-out through order
 * building, submission and the payment hand-off. Each test registers gateway answers per API and
 * version before the action that sends that request. It then checks the screen's texts and the
 * JSON of the last recorded request. The click helper idles the main looper after each click so
 * that answers can arrive. The activity field is filled by enter and is read later for started
 * intents and strings. Two tests exercise the adapter and FlowLayout directly, with no gateway.
 */
package com.taobao.android.trade.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;

import com.taobao.cart.kit.view.FlowLayout;
import com.taobao.cart.protocol.view.adapter.CartAbstractAdapter;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;
import com.taobao.login4android.Login;

import unnamed.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J7 cart, from the home title's cart button: the signed-in user's cart from the gateway's component answer;
 * select, quantity, delete, a shop's promotions; J8 from its check-out: the order, submitted, goes to payment.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * A component answer whose hierarchy builds the tree: r holds all, shop s1, rp, ca and sb. s1
     * holds bonus b1 and order o1, and o1 holds items i1 (Rice) and i2 (Tea), each with info, pay
     * and quantity children. Prices are in cents: 1990 shows as ￥19.90, and Tea's 500 × 2 gives
     * totalFavorablePrice 1000.
     */
    private static final String CART = "{\"data\":{"
            + "\"r\":{\"id\":\"r\",\"tag\":\"root\",\"type\":\"biz\",\"fields\":{}},"
            + "\"all\":{\"id\":\"all\",\"tag\":\"allItem\",\"type\":\"biz\",\"fields\":{\"title\":\"All\",\"value\":2}},"
            + "\"s1\":{\"id\":\"s1\",\"tag\":\"shop\",\"type\":\"biz\",\"fields\":{\"title\":\"Farm Shop\",\"shopId\":11,\"sellerId\":5}},"
            + "\"b1\":{\"id\":\"b1\",\"tag\":\"shopBonus\",\"type\":\"biz\",\"fields\":{\"hasCoupon\":true}},"
            + "\"o1\":{\"id\":\"o1\",\"tag\":\"order\",\"type\":\"biz\",\"fields\":{}},"
            + "\"i1\":{\"id\":\"i1\",\"tag\":\"item\",\"type\":\"biz\",\"fields\":{\"itemId\":\"100\",\"cartId\":\"c1\",\"quantity\":1}},"
            + "\"f1\":{\"id\":\"f1\",\"tag\":\"itemInfo\",\"type\":\"biz\",\"fields\":{\"title\":\"Rice 5kg\"}},"
            + "\"p1\":{\"id\":\"p1\",\"tag\":\"itemPay\",\"type\":\"biz\",\"fields\":{\"price\":1990,\"totalFavorablePrice\":1990}},"
            + "\"q1\":{\"id\":\"q1\",\"tag\":\"quantity\",\"type\":\"biz\",\"editable\":true,\"fields\":{\"quantity\":1,\"max\":10,\"min\":1,\"multiple\":1}},"
            + "\"i2\":{\"id\":\"i2\",\"tag\":\"item\",\"type\":\"biz\",\"fields\":{\"itemId\":\"200\",\"cartId\":\"c2\",\"quantity\":2}},"
            + "\"f2\":{\"id\":\"f2\",\"tag\":\"itemInfo\",\"type\":\"biz\",\"fields\":{\"title\":\"Tea 250g\"}},"
            + "\"p2\":{\"id\":\"p2\",\"tag\":\"itemPay\",\"type\":\"biz\",\"fields\":{\"price\":500,\"totalFavorablePrice\":1000}},"
            + "\"q2\":{\"id\":\"q2\",\"tag\":\"quantity\",\"type\":\"biz\",\"editable\":true,\"fields\":{\"quantity\":2,\"max\":10,\"min\":1,\"multiple\":1}},"
            + "\"rp\":{\"id\":\"rp\",\"tag\":\"realPay\",\"type\":\"biz\",\"fields\":{}},"
            + "\"ca\":{\"id\":\"ca\",\"tag\":\"checkAll\",\"type\":\"biz\",\"fields\":{}},"
            + "\"sb\":{\"id\":\"sb\",\"tag\":\"submit\",\"type\":\"biz\",\"fields\":{\"title\":\"Settle\"}}},"
            + "\"hierarchy\":{\"root\":\"r\",\"structure\":{\"r\":[\"all\",\"s1\",\"rp\",\"ca\",\"sb\"],\"s1\":[\"b1\",\"o1\"],"
            + "\"o1\":[\"i1\",\"i2\"],\"i1\":[\"f1\",\"p1\",\"q1\"],\"i2\":[\"f2\",\"p2\",\"q2\"]}},"
            + "\"baseConfig\":{\"pageNo\":1,\"isEndPage\":true,\"checkMax\":50}}";

    /**
     * Runs after every test, failed ones included, so that the next test starts its bundles
     * afresh.
     */
    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /**
     * A depth-first, pre-order walk that collects the view itself and every descendant with this
     * id. Matches come in layout order, so an index picks the n-th of them, with list rows
     * included.
     */
    private static void byId(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        for (View child : JobTestSupport.children(view)) {
            byId(child, id, out);
        }
    }

    /** Clicks the index-th view of that id, rows included, and lets the answers come. */
    private static void click(View root, int id, int index) throws Exception {
        List<View> views = new ArrayList<>();
        byId(root, id, views);
        // Fails with IndexOutOfBoundsException if fewer views carry that id.
        views.get(index).performClick();
        // Forty rounds of a 10 ms sleep and a main-looper idle, about 400 ms, let background
        // answers post back and get handled.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Set by enter. It is used to read started intents and string resources.
     */
    private CartActivity activity;

    /** The cart change (p) of the last updateBag request that the gateway got. */
    private static JSONObject update(File dir) throws Exception {
        // The request's p field is itself a JSON string, so it is parsed a second time.
        return new JSONObject(JobTestSupport.request(dir, "mtop.trade.updateBag", "3.1").getString("p"));
    }

    /** Signs in (with a default address) and opens the cart listed from the gateway's answer. */
    private View open(File dir) throws Exception {
        // Registered before entering, because the cart queries the bag as soon as it opens.
        JobTestSupport.answer(dir, "mtop.trade.queryBag", "5.1", CART);
        View root = enter(dir);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("Rice 5kg"));
        // Texts 3 to 9 of the screen must follow the tree's order: the bonus, the shop, its edit
        // toggle, then Rice and Tea with their quantities.
        assertEquals(Arrays.asList("Coupons", "Farm Shop", "编辑", "Rice 5kg", "x1", "Tea 250g", "x2"), JobTestSupport.texts(root).subList(3, 10));
        return root;
    }

    /** Signs in (with a default address) and opens the cart from the home title's cart button, behind the sign-in check. */
    private View enter(File dir) throws Exception {
        // The profile carries a default address, which the sign-in check and the order checks look
        // for.
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.userService.getProfile", "4.0", "{\"userId\":\"1001\","
                + "\"userName\":\"lihua\",\"userType\":0,\"defaultAddress\":{\"id\":\"7\",\"address\":{\"name\":\"Li Hua\"},\"station\":{}}}");
        Login.loginWithPassword("lihua", "secret");
        // Sign-in finishes asynchronously, so this waits for the profile before opening home.
        JobTestSupport.waitUntil(() -> BundlePlatform.getService(AccountService.class).getUserProfile() != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getCurrentTabFragment().getView().findViewById(com.taobao.cun.bundle.home.R.id.goto_cart).performClick();
        // Idles the looper so the click's posted work runs and starts the next activity.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The first started activity is the sign-in check. Setting it up is what starts the cart,
        // and that start is recorded on home.
        Robolectric.buildActivity(AgentActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(CartActivity.class, intent).setup().get();
        return activity.getWindow().getDecorView();
    }

    /** Tea's quantity: the shop goes into editing and Tea's plus is pressed, then editing is done. */
    private static void addOneTea(View root) throws Exception {
        // Index 0 is the only shop's edit toggle. Index 1 of the plus buttons is Tea's, the second
        // item row. Editing is left again afterwards.
        click(root, R.id.tv_edit_status, 0);
        click(root, R.id.cart_num_increase, 1);
        click(root, R.id.tv_edit_status, 0);
    }

    @Test
    public void theCartIsListedTickedChangedAndDeleted() throws Exception {
        File dir = JobTestSupport.startBundles();
        View root = open(dir);
        // Ticks the first item check. The ￥19.90 total equals Rice's 1990 alone, which shows only
        // Rice was ticked.
        click(root, R.id.goods_check, 0);
        assertTrue(JobTestSupport.texts(root).contains("￥19.90"));

        // replace changes both occurrences of "quantity":2, the item's and its quantity
        // component's, so the answer lists Tea at 3.
        JobTestSupport.answer(dir, "mtop.trade.updateBag", "3.1", CART.replace("\"quantity\":2", "\"quantity\":3"));
        addOneTea(root);
        assertTrue(JobTestSupport.texts(root).contains("x3"));
        // The changed item is the first entry of the update's items: Tea, with cart id c2 and
        // quantity 3.
        JSONObject tea = update(dir).getJSONArray("items").getJSONObject(0);
        assertEquals("c2", tea.getString("cartId"));
        assertEquals(3, tea.getInt("quantity"));

        // a long press on Rice's row asks, and the confirmed delete gives the cart without it
        JobTestSupport.answer(dir, "mtop.trade.updateBag", "3.1", CART.replace("[\"i1\",", "["));
        ListView list = (ListView) root.findViewById(R.id.cart_listview);
        List<View> rows = JobTestSupport.children(list);
        int rice = 0;
        // Finds Rice's position among the list's child rows, which include the non-item rows above
        // it.
        while (!JobTestSupport.texts(rows.get(rice)).contains("Rice 5kg")) {
            rice++;
        }
        // Rice's row is scrolled into the list
        list.setSelection(rice);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        int shown = 0;
        // Scrolling changes which child holds which row, so Rice is searched for again among the
        // children now shown.
        while (!JobTestSupport.texts(list.getChildAt(shown)).contains("Rice 5kg")) {
            shown++;
        }
        // performLongClick returns true only if a listener handled the press, which is what opens
        // the confirm dialog.
        assertTrue(list.getChildAt(shown).performLongClick());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.cart_dialog_positive, 0);
        assertFalse(JobTestSupport.texts(root).contains("Rice 5kg"));
        // The delete sent only Rice's cart id.
        assertEquals("[\"c1\"]", update(dir).getJSONArray("cartIds").toString());
        assertTrue(JobTestSupport.texts(root).contains("Tea 250g"));
    }

    /**
     * J8 from the cart: the ticked Rice is checked out (the account checks pass), its order is built from
     * its cart id and shown with its total; submitting passes the order checks (the warning, the station
     * check) and creates the order, whose payment link the app's browser hands to payment without loading
     * it; payment answers unpaid and the browser goes on to the order's unpaid page.
     */
    @Test
    public void theCheckedOutOrderIsSubmittedAndPaymentAnswersUnpaid() throws Exception {
        File dir = JobTestSupport.startBundles();
        View root = open(dir);
        click(root, R.id.goods_check, 0);
        click(root, R.id.cart_btn_charge, 0);
        // The charge click first starts the account check, and that intent is taken here.
        Intent check = Shadows.shadowOf(activity).getNextStartedActivity();
        JobTestSupport.answer(dir, "mtop.trade.buildOrder", "1.0", ("{'data':{"
                + "'item_1':{'tag':'item','type':'biz','id':'1','fields':{'itemId':'100'}},"
                + "'itemInfo_1':{'tag':'itemInfo','type':'biz','id':'1','fields':{'title':'Rice 5kg','price':'19.90','quantity':'1'}},"
                + "'realPay_1':{'tag':'realPay','type':'biz','id':'1','fields':{'title':'Total','price':'19.90'}},"
                + "'submitOrder_1':{'tag':'submitOrder','type':'biz','id':'1','submit':true,'fields':{'submitTitle':'Submit'}}},"
                + "'hierarchy':{'root':'confirmOrder_1','structure':{'confirmOrder_1':['order_1','realPay_1','submitOrder_1'],"
                + "'order_1':['item_1','itemInfo_1']}},'linkage':{'common':{},'signature':'s1'}}").replace('\'', '"'));
        // Setting up the check activity, with its checks passing, starts the order screen,
        // recorded on the cart activity.
        Robolectric.buildActivity(AgentActivity.class, check).setup();
        Intent order = Shadows.shadowOf(activity).getNextStartedActivity();
        CTPurchaseCoreActivity purchase = Robolectric.buildActivity(CTPurchaseCoreActivity.class, order).setup().get();
        // Waits for the adapter to hold rows, since the order is built from an asynchronous
        // answer.
        JobTestSupport.waitUntil(() -> purchase.viewBuilder.adapter != null && purchase.viewBuilder.adapter.getCount() > 0);
        assertTrue(JobTestSupport.texts(purchase.getWindow().getDecorView()).contains("Rice 5kg"));
        assertTrue(((TextView) purchase.findViewById(com.taobao.tao.purchase.core.R.id.tv_total_price)).getText().toString().contains("19.90"));
        // The order was built from the ticked item's cart id, c1.
        assertEquals("c1", JobTestSupport.request(dir, "mtop.trade.buildOrder", "1.0").getString("cartIds"));

        JobTestSupport.answer(dir, "com.cuntao.CheckOrderService.isPreparedForOrder", "4.0", "{}");
        String unpaid = "http://localhost:8080/unpaid.html?orderId=88";
        JobTestSupport.answer(dir, "mtop.trade.createOrder", "1.0", "{\"nextUrl\":\"//d.m.taobao.com/goAlipay.htm?simplepay=1"
                + "&signStr=order88&unSuccessUrl=" + Uri.encode(unpaid) + "\"}");
        purchase.findViewById(com.taobao.tao.purchase.core.R.id.btn_confirm).performClick();
        // Confirms the warning dialog with its left button, which goes on to the station check and
        // the create request.
        ShadowDialog.getLatestDialog().findViewById(com.taobao.cun.ui.R.id.dialog_left_button).performClick();
        JobTestSupport.waitUntil(purchase::isFinishing);
        // The create request's params is a JSON string, and it carries back the build answer's
        // linkage signature s1.
        JSONObject created = new JSONObject(JobTestSupport.request(dir, "mtop.trade.createOrder", "1.0").getString("params"));
        assertEquals("s1", created.getJSONObject("linkage").getString("signature"));
        Intent pay = Shadows.shadowOf(purchase).getNextStartedActivity();
        // Resolves which activity takes the payment intent, which must be the app's browser.
        ResolveInfo taker = purchase.getPackageManager().resolveActivity(pay, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(BrowserActivity.class.getName(), taker.activityInfo.name);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, pay).setup().get();
        BrowserHybridWebView page = JobTestSupport.browserPage(browser.getWindow().getDecorView());
        JobTestSupport.waitUntil(() -> Shadows.shadowOf(page.getCoreView()).getLastLoadedUrl() != null);
        // Instead of loading the payment link, the browser loads the decoded unpaid URL.
        assertEquals(unpaid, Shadows.shadowOf(page.getCoreView()).getLastLoadedUrl());
    }

    @Test
    public void theShopsPromotionsShowInThePanel() throws Exception {
        File dir = JobTestSupport.startBundles();
        View root = open(dir);
        JobTestSupport.answer(dir, "com.taobao.mtop.cart.queryPromotion", "1.0",
                "{\"result\":[{\"activityId\":\"a1\",\"type\":\"1\",\"desc\":\"5 off 50\",\"ownNum\":\"0\",\"canApply\":true}]}");
        // The shop's promotion entry only shows because b1 has hasCoupon set.
        assertTrue(root.findViewById(R.id.get_shop_promotion).isShown());
        click(root, R.id.get_shop_promotion, 0);
        assertTrue(JobTestSupport.texts(root).contains("5 off 50"));
        // The promotion request sends the shop's sellerId 5, not its shopId 11.
        assertEquals("5", JobTestSupport.request(dir, "com.taobao.mtop.cart.queryPromotion", "1.0").getString("sellerId"));
    }

    /** In editing all, the ticked Rice goes to the favourites by its cart id; the cart, listed again, shows it no more. */
    @Test
    public void aTickedItemIsMovedToTheFavourites() throws Exception {
        File dir = JobTestSupport.startBundles();
        View root = open(dir);
        // Both the update and the re-query answer the cart without Rice, so the list reflects the
        // move.
        JobTestSupport.answer(dir, "mtop.trade.updateBag", "3.1", CART.replace("[\"i1\",", "["));
        JobTestSupport.answer(dir, "mtop.trade.queryBag", "5.1", CART.replace("[\"i1\",", "["));
        click(root, R.id.btn_edit, 0);
        click(root, R.id.goods_check, 0);
        // Removes the recorded query so that the check after the move proves a new query was sent.
        new File(dir, "mtop.trade.queryBag@5.1.request.json").delete();
        click(root, R.id.cart_fav_layout, 0);
        assertEquals("addFavorite", update(dir).getString("operate"));
        assertEquals("[\"c1\"]", update(dir).getJSONArray("cartIds").toString());
        assertEquals("成功加入收藏夹，可以在我的淘宝-宝贝收藏中找到", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(dir, "mtop.trade.queryBag@5.1.request.json").exists());
        // Leaves editing all so the listed rows can be checked.
        click(root, R.id.btn_edit, 0);
        assertFalse(JobTestSupport.texts(root).contains("Rice 5kg"));
        assertTrue(JobTestSupport.texts(root).contains("Tea 250g"));
    }

    /** In editing all, the delete with nothing ticked asks for goods and sends nothing. */
    @Test
    public void aDeleteWithNothingTickedAsksForGoods() throws Exception {
        File dir = JobTestSupport.startBundles();
        View root = open(dir);
        click(root, R.id.btn_edit, 0);
        click(root, R.id.cart_delelte_layout, 0);
        assertEquals(activity.getString(R.string.cart_tip_choose_goods), ShadowToast.getTextOfLatestToast());
        // No update request file exists, so nothing was sent to the gateway.
        assertFalse(new File(dir, "mtop.trade.updateBag@3.1.request.json").exists());
    }

    /**
     * No updateBag answer is registered here, so the gateway answers with the error whose text the
     * toast shows.
     */
    @Test
    public void aQuantityTheServerRefusesIsTakenBack() throws Exception {
        File dir = JobTestSupport.startBundles();
        View root = open(dir);
        addOneTea(root);
        // The request still asked for 3, yet the row goes back to x2 once the answer fails.
        assertEquals(3, update(dir).getJSONArray("items").getJSONObject(0).getInt("quantity"));
        assertEquals("服务不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(JobTestSupport.texts(root).contains("x2"));
    }

    @Test
    public void aFailedQueryShowsTheErrorWhoseRetryListsTheCart() throws Exception {
        File dir = JobTestSupport.startBundles();
        // Writes the raw answer file directly, so the query returns a ret failure code with empty
        // data.
        Files.write(new File(dir, "mtop.trade.queryBag@5.1.json").toPath(), ("{\"api\":\"mtop.trade.queryBag\",\"v\":\"5.1\","
                + "\"ret\":[\"FAIL_BIZ_CART_BUSY::Cart busy\"],\"data\":{}}").getBytes(StandardCharsets.UTF_8));
        View root = enter(dir);
        JobTestSupport.waitUntil(() -> root.findViewById(R.id.cart_interface_error_layout).isShown());
        assertTrue(JobTestSupport.texts(root).contains("网络不给力"));
        assertFalse(root.findViewById(R.id.cart_listview).isShown());
        // Registered before the retry, so the retry lists the cart normally.
        JobTestSupport.answer(dir, "mtop.trade.queryBag", "5.1", CART);
        click(root, R.id.retry_btn, 0);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("Rice 5kg"));
        assertFalse(root.findViewById(R.id.cart_interface_error_layout).isShown());
    }

    @Test
    public void anEmptiedCartDropsItsRowsAndTellsTheList() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // createHolder is never called here, so it can return null.
        CartAbstractAdapter adapter = new CartAbstractAdapter(screen) {
            @Override
            public CartBaseViewHolder createHolder(int position) {
                return null;
            }
        };
        // Seeds one holder so that clearing it can be observed.
        adapter.holders.put(0, null);
        List<String> told = new ArrayList<>();
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                told.add("changed");
            }
        });
        adapter.setComponents(new ArrayList<>());
        // Setting an empty component list notifies observers exactly once and empties the holders.
        assertEquals(Arrays.asList("changed"), told);
        assertEquals(0, adapter.holders.size());
    }

    @Test
    public void aFlowWhoseLastTagIsGoneIsAsBigAsItsShownTags() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout flow = new FlowLayout(screen, null);
        // One shown tag of 120 × 40 and one gone tag of the same size are added.
        flow.addView(new View(screen), new ViewGroup.MarginLayoutParams(120, 40));
        View gone = new View(screen);
        gone.setVisibility(View.GONE);
        flow.addView(gone, new ViewGroup.MarginLayoutParams(120, 40));
        flow.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The gone tag adds nothing. Counting it would give 240, which still fits within the 300
        // at-most width, so the test would catch that.
        assertEquals(120, flow.getMeasuredWidth());
        assertEquals(40, flow.getMeasuredHeight());
    }
}
