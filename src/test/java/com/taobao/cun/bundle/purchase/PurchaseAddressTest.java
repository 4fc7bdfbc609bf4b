/*
 * Exercises the order page for a signed-in user against gateway answers written to the bundle
 * directory. It checks both what the page shows and what it sends, read back from the request
 * files the gateway records. signIn, address and order build the profile and build-order answers.
 * exParams reads the deliveryId and ctRelStaId sent with the last build-order request. The picker
 * and village manager screens are built by hand from the intents the order page records, and their
 * results are fed back to it, since no real activity stack runs.
 */
package com.taobao.cun.bundle.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.addressmanager.activity.AddressPickerActivity;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;
import com.taobao.cun.bundle.villagemanager.activity.VillageManagerWebActivity;
import com.taobao.login4android.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * J8, a signed-in villager's order: it shows the address and the delivery that the build-order API
 * answers; an address picked in the picker rebuilds the order for it; an agent's villager picked on the
 * village manager page goes with the created order. An address given as JSON wins
 * over the given ids; a build-order error says why and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseAddressTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** Signs in a villager (user type 0; 1 is a station agent) whose default address is the East one. */
    private static void signIn(File dir, int userType) throws Exception {
        // The profile carries the given user type and the East address with id 7.
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.userService.getProfile", "4.0",
                "{\"userId\":\"1001\",\"userName\":\"lihua\",\"userType\":" + userType + ",\"defaultAddress\":" + address("7", "East") + "}");
        // Logging in makes the account service fetch the profile answered above.
        Login.loginWithPassword("lihua", "secret");
        // an earlier test's profile may still be held until this one is read
        JobTestSupport.waitUntil(() -> BundlePlatform.getService(AccountService.class).getUserProfile() != null
                && BundlePlatform.getService(AccountService.class).getUserProfile().userType == userType);
    }

    private static String address(String id, String village) {
        // The ids are derived from id. For 7, uicAddressId is d7 and the station's cainiaoId is
        // s7, the values later expected as deliveryId and ctRelStaId.
        return "{\"id\":\"" + id + "\",\"address\":{\"name\":\"Li Hua\",\"village\":\"" + village + "\",\"uicAddressId\":\"d" + id
                + "\"},\"station\":{\"name\":\"" + village + " Station\",\"cainiaoId\":\"s" + id + "\"}}";
    }

    /** A build-order answer whose address is the given village's and whose delivery is named. */
    private static String order(String id, String village, String delivery) {
        // The address option's id is d plus id, and its village is what the page shows after
        // 收货地址：. The hierarchy puts delivery, item and item info inside order_1, between address
        // and submit under the root.
        return ("{'data':{"
                + "'address_1':{'tag':'address','type':'biz','id':'1','fields':{'options':[{'id':'d" + id + "','fullName':'Li Hua','villageName':'"
                + village + "'}]}},"
                + "'deliveryMethod_1':{'tag':'deliveryMethod','type':'biz','id':'1','fields':{'title':'Delivery','desc':'" + delivery + "'}},"
                + "'item_1':{'tag':'item','type':'biz','id':'1','fields':{'itemId':'1001'}},"
                + "'itemInfo_1':{'tag':'itemInfo','type':'biz','id':'1','fields':{'title':'Rice 5kg','price':'25.00','quantity':'1'}},"
                + "'submitOrder_1':{'tag':'submitOrder','type':'biz','id':'1','submit':true,'fields':{'submitTitle':'Submit'}}},"
                + "'hierarchy':{'root':'confirmOrder_1','structure':{'confirmOrder_1':['address_1','order_1','submitOrder_1'],"
                + "'order_1':['deliveryMethod_1','item_1','itemInfo_1']}},'linkage':{'common':{},'signature':'s1'}}").replace('\'', '"');
    }

    /** The exParams of the last build-order request that the gateway got. */
    private static JSONObject exParams(File dir) throws Exception {
        // The recorded request's exParams is itself a JSON string, so it is parsed a second time
        // here.
        return JSON.parseObject(JobTestSupport.request(dir, "mtop.trade.buildOrder", "1.0").getString("exParams"));
    }

    @Test
    public void theOrderShowsTheAddressAndDeliveryAndAPickedAddressRebuildsIt() throws Exception {
        File dir = JobTestSupport.startBundles();
        signIn(dir, 0);
        JobTestSupport.answer(dir, "mtop.trade.buildOrder", "1.0", order("7", "East", "Station delivery"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Routing from a plain activity records the order page's intent. Building the page from
        // that intent carries the route's query into it.
        BundlePlatform.route(from, "purchase?itemId=1001&quantity=1&buyNow=true");
        ActivityController<CTPurchaseCoreActivity> page = Robolectric.buildActivity(CTPurchaseCoreActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        CTPurchaseCoreActivity purchase = page.get();
        View root = purchase.getWindow().getDecorView();
        // The delivery text appears only after the asynchronous build, so the texts are read once
        // it shows.
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("Station delivery"));
        List<String> texts = JobTestSupport.texts(root);
        // The page puts labels before the name and village, so the full label-plus-value strings
        // are expected.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("收货人：Li Hua", "收货地址：East", "Delivery", "Station delivery")));
        // The first build is sent with the default address's d7.
        assertEquals("d7", exParams(dir).getString("deliveryId"));

        // the address row opens the picker; the West address picked there rebuilds the order for it
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.addressService.get", "4.0",
                "{\"addressList\":[" + address("7", "East") + "," + address("8", "West") + "]}");
        // Both answers are in place before the tap, so the picker's list and the rebuilt order are
        // ready when requested.
        JobTestSupport.answer(dir, "mtop.trade.buildOrder", "1.0", order("8", "West", "West delivery"));
        ((View) JobTestSupport.textView(root, "收货人：Li Hua").getParent()).performClick();
        // The address row starts the picker for a result, and may do so after other work, hence
        // the wait.
        JobTestSupport.waitUntil(() -> shadowOf(purchase).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(purchase).getNextStartedActivityForResult().intent;
        AddressPickerActivity picker = Robolectric.buildActivity(AddressPickerActivity.class, pick).setup().get();
        ListView list = (ListView) picker.findViewById(com.taobao.cun.bundle.addressmanager.R.id.address_select_list);
        // The list fills asynchronously. More than one entry means West, at position 1, is
        // present.
        JobTestSupport.waitUntil(() -> list.getCount() > 1);
        // getView builds a fresh row for position 1, and clicking its content picks West without
        // the list being laid out.
        list.getAdapter().getView(1, null, list).findViewById(com.taobao.cun.bundle.addressmanager.R.id.picker_content).performClick();
        // Gives the picker's delayed work 200 ms after the click, so its result intent is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The result is delivered between pause and resume, as when the picker closes, so both the
        // page's result handling and its resume run.
        page.pause();
        shadowOf(purchase).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        page.resume();
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("West delivery"));
        assertTrue(JobTestSupport.texts(root).contains("收货地址：West"));
        // The rebuilt request carries West's ids, d8 and s8.
        assertEquals("d8", exParams(dir).getString("deliveryId"));
        assertEquals("s8", exParams(dir).getString("ctRelStaId"));
    }

    @Test
    public void anAgentsOrderShowsTheVillagerWhoseRowOpensTheVillageManager() throws Exception {
        File dir = JobTestSupport.startBundles();
        // User type 1 signs in an agent.
        signIn(dir, 1);
        // the villager comes last in the answer; a second post is shown only when the answer says it has one
        String villager = ("'villager_1':{'tag':'villager','type':'biz','id':'1','submit':true,'fields':{'villagers':[{'villagerName':'Wang Wu','villagerPhone':'138'}]}},"
                + "'cainiaoSecDelivery_1':{'tag':'cainiaoSecDelivery','type':'biz','id':'1','fields':{'hasSecPost':'true','title':'Second post','priceYuan':'5.00'}},"
                + "'cainiaoSecDelivery_2':{'tag':'cainiaoSecDelivery','type':'biz','id':'2','fields':{'hasSecPost':'false','title':'No post','priceYuan':'9.00'}},").replace('\'', '"');
        // Splices the villager and second-post entries into the same answer. They go at the start
        // of data, the second posts join order_1's children, and villager_1 follows submitOrder_1
        // in the root.
        JobTestSupport.answer(dir, "mtop.trade.buildOrder", "1.0", order("7", "East", "Station delivery")
                .replace("{\"data\":{", "{\"data\":{" + villager)
                .replace("\"itemInfo_1\"]", "\"itemInfo_1\",\"cainiaoSecDelivery_1\",\"cainiaoSecDelivery_2\"]")
                .replace("\"submitOrder_1\"]", "\"submitOrder_1\",\"villager_1\"]"));
        CTPurchaseCoreActivity purchase = JobTestSupport.open("purchase?itemId=1001&quantity=1&buyNow=true", CTPurchaseCoreActivity.class);
        View root = purchase.getWindow().getDecorView();
        // The villager row joins name and phone with two spaces.
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("购买人：Wang Wu  138"));
        // the order's rows, below the action bar's back button
        List<String> texts = JobTestSupport.texts(purchase.findViewById(com.taobao.tao.purchase.core.R.id.lv_content));
        // Although it comes last in the hierarchy, the villager row is the first text in the list
        // content.
        assertEquals("购买人：Wang Wu  138", texts.get(0));
        // Only the second post with hasSecPost true shows, its price followed by 元.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Station delivery", "Second post", "5.00元")));
        assertFalse(texts.contains("No post"));

        ((View) JobTestSupport.textView(root, "购买人：Wang Wu  138").getParent()).performClick();
        // Idling lets the row's click start the village manager.
        shadowOf(Looper.getMainLooper()).idle();
        Intent manager = shadowOf(purchase).getNextStartedActivity();
        assertEquals(VillageManagerWebActivity.class.getName(), manager.getComponent().getClassName());
        String page = manager.getStringExtra("url");
        // Only the page's ending is checked: its path and from=buy_order.
        assertTrue(page, page.endsWith("/app/cunmin/www/villagerManager/list/list.html?from=buy_order"));

        // the villager picked on the page (its bridge's postMessage, sent half a second later) is the order's
        VillageManagerWebActivity village = Robolectric.buildActivity(VillageManagerWebActivity.class, manager).create().get();
        // callMethod returns true when the bridge accepts the call. The message name ends in
        // buy_order, matching the page's from value.
        assertTrue(village.webView.getJsBridge().callMethod("CommonService", "postMessage", "{\"messageName\":\"VillagerSelected_buy_order\","
                + "\"ctVillagerMirrorId\":\"m9\",\"ctVillagerName\":\"Wang\",\"ctVillagerMobile\":\"139\"}", "1"));
        // 600 ms covers the half-second delay before the selection reaches the order page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Both answers are written before confirming, so the create call finds them.
        JobTestSupport.answer(dir, "com.cuntao.CheckOrderService.isPreparedForOrder", "4.0", "{}");
        JobTestSupport.answer(dir, "mtop.trade.createOrder", "1.0", "{}");
        purchase.findViewById(com.taobao.tao.purchase.core.R.id.btn_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.taobao.cun.ui.R.id.dialog_left_button).performClick();
        File created = new File(dir, "mtop.trade.createOrder@1.0.request.json");
        JobTestSupport.waitUntil(created::exists);
        String params = JobTestSupport.request(dir, "mtop.trade.createOrder", "1.0").getString("params");
        // The villager sent is the one picked on the page (mirror id m9, with its name and phone),
        // not the build answer's, with distributeToVillager false.
        assertTrue(params, params.contains("\"villagers\":[{\"distributeToVillager\":false,\"villagerId\":\"m9\",\"villagerName\":\"Wang\",\"villagerPhone\":\"139\"}]"));
    }

    @Test
    public void anAddressGivenAsJsonWinsAndAFailedBuildSaysWhyAndCloses() throws Exception {
        File dir = JobTestSupport.startBundles();
        signIn(dir, 0);
        // The answer is written directly: ret carries the code ITEM_SOLD_OUT with the message
        // after the two colons, and data is empty.
        Files.write(new File(dir, "mtop.trade.buildOrder@1.0.json").toPath(), ("{\"api\":\"mtop.trade.buildOrder\",\"v\":\"1.0\","
                + "\"ret\":[\"ITEM_SOLD_OUT::Sold out\"],\"data\":{}}").getBytes(StandardCharsets.UTF_8));
        // The route gives the ids d7 and s7 and also an addressJson for West, id 8.
        CTPurchaseCoreActivity purchase = JobTestSupport.open("purchase?itemId=1001&buyNow=true&deliveryId=d7&ctRelStaId=s7&addressJson="
                + Uri.encode(address("8", "West")), CTPurchaseCoreActivity.class);
        // The build request and the page's current address both take West's ids, so the JSON
        // address wins over the given ids.
        assertEquals("d8", exParams(dir).getString("deliveryId"));
        assertEquals("s8", exParams(dir).getString("ctRelStaId"));
        assertEquals("8", purchase.getCurrentAddress().id);

        // The error dialog is a fragment added under the empty tag.
        JobTestSupport.waitUntil(() -> purchase.getFragmentManager().findFragmentByTag("") != null);
        View dialog = purchase.getFragmentManager().findFragmentByTag("").getView();
        List<String> texts = JobTestSupport.texts(dialog);
        // The title is the load-failed text, and the message starts with the answer's message.
        assertEquals("数据加载失败", texts.get(0));
        assertTrue(texts.get(1), texts.get(1).startsWith("Sold out"));
        // Pressing the dialog's OK finishes the page.
        JobTestSupport.textView(dialog, purchase.getString(android.R.string.ok)).performClick();
        assertTrue(purchase.isFinishing());
    }
}
