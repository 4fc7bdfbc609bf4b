/*
 * Drives the village manager bundle's villager pick from both the cart and the detail page's buy
 * now, under Robolectric with canned API answers. villagerPage signs an agent in and serves CART.
 * It then walks home, the agent check, the cart, tick and checkout, and the agent check again. It
 * ends on the villager page and asserts its URL, and leaves the cart in the shared field. post
 * calls the page's CommonService.postMessage through its JS bridge and advances the clock past the
 * half-second delay before the command leaves. The tests then check what each pick starts: a
 * purchase with the cart ids and villager, an order built from the detail page, or nothing. Two
 * further tests cover the bundle's routes and phone links.
 */
package com.taobao.cun.bundle.villagemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.taobao.android.trade.cart.CartActivity;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.detail.DetailTestSupport;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;
import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;
import com.taobao.cun.bundle.villagemanager.activity.VillageManagerWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import unnamed.R;

/**
 * J38 village manager with J7: an agent checks the cart out (CartFragment.goToVillageManager); the cart's link passes
 * the agent bundle's sign-in check and opens the bundle's villager page, whose pick (CommonService.postMessage)
 * comes back to the cart, which checks out for that villager; the same pick builds the detail page's buy now.
 */
@RunWith(RobolectricTestRunner.class)
public class VillageManagerTest {

    /**
     * Cart page in the trade component shape, written with single quotes and converted to JSON
     * quotes. Root r holds shop s1 and submit sb; s1 leads to order o1, then item i1, whose
     * children are info, pay and quantity. cartId c1 is what the checkout test expects in cartIds.
     */
    private static final String CART = ("{'data':{'r':{'id':'r','tag':'root','type':'biz','fields':{}},"
            + "'s1':{'id':'s1','tag':'shop','type':'biz','fields':{'title':'Farm Shop','shopId':11,'sellerId':5}},"
            + "'o1':{'id':'o1','tag':'order','type':'biz','fields':{}},"
            + "'i1':{'id':'i1','tag':'item','type':'biz','fields':{'itemId':'100','cartId':'c1','quantity':1}},"
            + "'f1':{'id':'f1','tag':'itemInfo','type':'biz','fields':{'title':'Rice 5kg'}},"
            + "'p1':{'id':'p1','tag':'itemPay','type':'biz','fields':{'price':1990,'totalFavorablePrice':1990}},"
            + "'q1':{'id':'q1','tag':'quantity','type':'biz','fields':{'quantity':1,'max':10,'min':1,'multiple':1}},"
            + "'sb':{'id':'sb','tag':'submit','type':'biz','fields':{'title':'Settle'}}},"
            + "'hierarchy':{'root':'r','structure':{'r':['s1','sb'],'s1':['o1'],'o1':['i1'],'i1':['f1','p1','q1']}},"
            + "'baseConfig':{'pageNo':1,'isEndPage':true,'checkMax':50}}").replace('\'', '"');

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /**
     * Idling after the click runs the handlers the click posted to the main looper before the next
     * step looks at the screen.
     */
    private static void click(View root, int id) throws Exception {
        JobTestSupport.byId(root, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Set by villagerPage so a test can see, after the pick, what the cart starts next.
     */
    private CartActivity cart;

    /** An agent's cart, ticked and checked out: the cart's link through the sign-in check opens the villager page. */
    private VillageManagerWebActivity villagerPage(File dir) throws Exception {
        // The sign-in used here is what makes the cart route through the agent check.
        JobTestSupport.signIn(dir, "lihua", 1);
        JobTestSupport.answer(dir, "mtop.trade.queryBag", "5.1", CART);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getCurrentTabFragment().getView().findViewById(com.taobao.cun.bundle.home.R.id.goto_cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Building AgentActivity from the first started intent lets the check pass; after that,
        // home's next started intent is the cart itself.
        Robolectric.buildActivity(AgentActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        cart = Robolectric.buildActivity(CartActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = cart.getWindow().getDecorView();
        // The cart loads asynchronously; the item title shows up only once CART has been rendered.
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("Rice 5kg"));
        click(root, R.id.goods_check);
        click(root, R.id.cart_btn_charge);
        // Checkout starts its next activity asynchronously, so peek waits without taking the
        // intent off the queue.
        JobTestSupport.waitUntil(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent check = shadowOf(cart).getNextStartedActivity();
        assertEquals(AgentActivity.class.getName(), check.getComponent().getClassName());
        Robolectric.buildActivity(AgentActivity.class, check).setup();
        Intent toPage = shadowOf(cart).getNextStartedActivity();
        assertEquals(VillageManagerWebActivity.class.getName(), toPage.getComponent().getClassName());
        // create() alone is enough for the web view to load its URL; the page's later lifecycle is
        // not needed.
        VillageManagerWebActivity page = Robolectric.buildActivity(VillageManagerWebActivity.class, toPage).create().get();
        String loaded = shadowOf(page.webView).getLastLoadedUrl();
        // The from value buy_cart matches the suffix of the message name that the cart test later
        // posts.
        assertEquals("http://h5.m.taobao.com/app/cunmin/www/villagerManager/list/list.html?from=buy_cart", loaded);
        return page;
    }

    /** The page's call as its bridge hands it to the bundle's plugin; the command goes out half a second later. */
    private static void post(VillageManagerWebActivity page, String params) {
        // callMethod returns true only when a plugin handled CommonService.postMessage.
        assertTrue(page.webView.getJsBridge().callMethod("CommonService", "postMessage", params, "1"));
        // 600 ms covers the half-second delay before the pick's command is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void theVillagerPickedOnThePageIsTheCartsBuyer() throws Exception {
        File dir = JobTestSupport.startBundles();
        post(villagerPage(dir), "{\"messageName\":\"VillagerSelected_buy_cart\",\"ctVillagerMirrorId\":\"m9\","
                + "\"ctVillagerName\":\"Wang\",\"ctVillagerMobile\":\"13900000000\"}");
        // The pick does not go straight to ordering: the cart first passes through the agent check
        // again.
        Intent check = shadowOf(cart).getNextStartedActivity();
        assertEquals(AgentActivity.class.getName(), check.getComponent().getClassName());
        Robolectric.buildActivity(AgentActivity.class, check).setup();
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(CTPurchaseCoreActivity.class.getName(), order.getComponent().getClassName());
        // cartIds must be c1, taken from CART's item, and exParams must carry the picked
        // villager's mirror id.
        Map<?, ?> params = (Map<?, ?>) order.getSerializableExtra("buildOrderParams");
        assertEquals("c1", params.get("cartIds"));
        assertTrue(String.valueOf(params.get("exParams")), String.valueOf(params.get("exParams")).contains("\"ctVillagerMirrorId\":\"m9\""));
    }

    /** With J5 and J23: an agent's buy now on the detail page opens the villager page; the pick builds the order. */
    @Test
    public void theVillagerPickedForBuyNowIsTheOrdersBuyer() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 1);
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ("{'item':{'itemId':'1001','title':'Rice 5kg',"
                + "'images':['//img.example/rice.jpg']},'price':{'price':{'priceText':'25.80'}},"
                + "'trade':{'buyEnable':true,'cartEnable':true}}").replace('\'', '"'));
        CTDetailActivity detail = buyNow().get();
        Intent toPage = shadowOf(detail).getNextStartedActivity();
        assertEquals(VillageManagerWebActivity.class.getName(), toPage.getComponent().getClassName());
        post(Robolectric.buildActivity(VillageManagerWebActivity.class, toPage).create().get(), "{\"messageName\":"
                + "\"VillagerSelected_buy_detail\",\"ctVillagerMirrorId\":\"m9\",\"ctVillagerName\":\"Wang\",\"ctVillagerMobile\":\"139\"}");

        // The commission answer is in place before the agent check is built, so that call has an
        // answer once the pick proceeds.
        JobTestSupport.answer(dir, "com.cuntao.CheckOrderService.taokeCommission", "3.0", "{}");
        Robolectric.buildActivity(AgentActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        JobTestSupport.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(CTPurchaseCoreActivity.class.getName(), order.getComponent().getClassName());
        // Setting up the purchase screen sends the build-order request; its request file appears
        // only after that call is made, hence the wait.
        Robolectric.buildActivity(CTPurchaseCoreActivity.class, order).setup();
        File sent = new File(dir, "mtop.trade.buildOrder@1.0.request.json");
        JobTestSupport.waitUntil(sent::exists);
        String exParams = JobTestSupport.request(dir, "mtop.trade.buildOrder", "1.0").getString("exParams");
        // Both the villager's mirror id and name must reach the order request's exParams.
        assertTrue(exParams, exParams.contains("\"ctVillagerMirrorId\":\"m9\"") && exParams.contains("\"ctVillagerName\":\"Wang\""));
    }

    /** An agent's buy now on item 1001's detail page, which opens the villager page. */
    private static ActivityController<CTDetailActivity> buyNow() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Routes through the platform the way a link would; the started intent is the detail page.
        BundlePlatform.route(from, "detail?itemId=1001");
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<CTDetailActivity> detail = Robolectric.buildActivity(CTDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        View root = detail.get().getWindow().getDecorView();
        // The buy-now button appears only after the detail answer has been rendered.
        JobTestSupport.waitUntil(() -> DetailTestSupport.find(root, "立即购买") != null);
        DetailTestSupport.find(root, "立即购买").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Peek leaves the intent queued so callers can still take it with getNextStartedActivity.
        assertEquals(VillageManagerWebActivity.class.getName(), shadowOf(detail.get()).peekNextStartedActivity().getComponent().getClassName());
        return detail;
    }

    /** A detail page closed while its villager page was left unpicked takes no part in a later page's pick. */
    @Test
    public void aClosedDetailPageBuysNothingOnALaterPick() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 1);
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ("{'item':{'itemId':'1001','title':'Rice 5kg'},"
                + "'price':{'price':{'priceText':'25.80'}},'trade':{'buyEnable':true,'cartEnable':true}}").replace('\'', '"'));
        ActivityController<CTDetailActivity> closed = buyNow();
        // Takes the first page's villager-page intent off the queue without building it, so that
        // page is never picked.
        shadowOf(closed.get()).getNextStartedActivity();
        // The detail page is destroyed while its pick is still pending.
        closed.pause().stop().destroy();
        CTDetailActivity detail = buyNow().get();
        post(Robolectric.buildActivity(VillageManagerWebActivity.class, shadowOf(detail).getNextStartedActivity()).create().get(),
                "{\"messageName\":\"VillagerSelected_buy_detail\",\"ctVillagerMirrorId\":\"m9\"}");
        // Only the live page reacts to the pick, by starting the agent check; the destroyed page
        // must start nothing.
        assertEquals(AgentActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(closed.get()).getNextStartedActivity());
    }

    @Test
    public void aPageClosedWithNoVillagerChecksNothingOut() throws Exception {
        File dir = JobTestSupport.startBundles();
        // An empty message carries no messageName or villager, so the cart must start nothing.
        post(villagerPage(dir), "{}");
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    /** The bundle's other links, as the server gives them: a given page with its title-bar flag, and a scanned parcel's list. */
    @Test
    public void aGivenPageOrAScannedParcelOpensItsPage() throws Exception {
        JobTestSupport.startBundles();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Encoding keeps the inner URL's query as part of apURL instead of being split into
        // separate route parameters.
        BundlePlatform.route(from, "villagemanager?apURL=" + Uri.encode("http://localhost:8080/p.html?_titleBar=false"));
        Intent page = shadowOf(from).getNextStartedActivity();
        assertEquals("http://localhost:8080/p.html?_titleBar=false", page.getStringExtra("url"));
        // The title-bar flag inside apURL is also copied into its own extra.
        assertEquals("false", page.getStringExtra("_titleBar"));

        BundlePlatform.route(from, "villagemanager?from=qrCodeParse&h5BizType=x&mailNo=y");
        // A scanned parcel's parameters are passed on unchanged to the package list page.
        assertEquals("http://h5.m.taobao.com/app/cunmin/www/packageManager/orderlist/list.html?from=qrCodeParse&h5BizType=x&mailNo=y",
                shadowOf(from).getNextStartedActivity().getStringExtra("url"));
    }

    /** A page's phone link goes to the app that dials it; the page does not load the link itself. */
    @Test
    public void aPagesPhoneLinkGoesToTheDialer() throws Exception {
        JobTestSupport.startBundles();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(from, "villagemanager?apURL=" + Uri.encode("http://localhost:8080/p.html"));
        VillageManagerWebActivity page = Robolectric.buildActivity(VillageManagerWebActivity.class,
                shadowOf(from).getNextStartedActivity()).create().get();
        // A made-up dialer is registered for VIEW tel: with the DEFAULT and BROWSABLE categories,
        // so the phone link has an activity to resolve to.
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("tel");
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(dialer, filter);
        // Returning true means the web view does not load the tel: link itself.
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "tel:10086"));
        // The link is handed on unchanged as the started intent's data.
        assertEquals("tel:10086", shadowOf(page).getNextStartedActivity().getDataString());
    }
}
