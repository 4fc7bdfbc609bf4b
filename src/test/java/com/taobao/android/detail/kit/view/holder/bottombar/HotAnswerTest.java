package com.taobao.android.detail.kit.view.holder.bottombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.activity.HotAnswerActivity;
import com.taobao.android.detail.sdk.event.bottom.BuyNowClickedEvent;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.detail.DetailTestSupport;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;
import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;
import com.taobao.login4android.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * J5 seckill answer: on a hot item in its seckill time the detail page's bottom bar shows the
 * seckill button; it asks the item's question API, the answer screen shows the question's
 * characters, the buyer taps the answer, the answer goes to the item's answer API, and a passed
 * answer goes on to buy now (the order checks, then the purchase screen with the item). A wrong
 * answer, a sold-out item or a failed check is told by its tip, closes the screen and buys nothing.
 * On an item with SKUs the SKU panel's 立即抢购 takes the choice to the question, not to buy now.
 */
@RunWith(RobolectricTestRunner.class)
public class HotAnswerTest {

    private HttpServer server;
    private volatile String answerQuery;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        JobTestSupport.stopBundles();
    }

    @Test
    public void theAnsweredQuestionGoesOnToBuy() throws Exception {
        File dir = JobTestSupport.startBundles();
        // signed in with a default address, which buy now's checks ask for
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.userService.getProfile", "4.0", "{\"userId\":\"1001\","
                + "\"userName\":\"lihua\",\"userType\":0,\"defaultAddress\":{\"id\":\"7\",\"station\":{}}}");
        Login.loginWithPassword("lihua", "secret");
        JobTestSupport.waitUntil(() -> BundlePlatform.getService(AccountService.class).getUserProfile() != null);
        CTDetailActivity detail = answerOnTheItemPage(dir, 200, "{\"success\":true}");

        assertNotNull(answerQuery);
        Uri sent = Uri.parse("?" + answerQuery);
        assertEquals("北京", sent.getQueryParameter("answer"));
        assertEquals("1001", sent.getQueryParameter("itemId"));
        assertEquals("q1", sent.getQueryParameter("sign"));
        // buy now's order checks, then the purchase screen's build-order request for the item
        Intent checks = shadowOf(detail).getNextStartedActivity();
        assertEquals(AgentActivity.class.getName(), checks.getComponent().getClassName());
        JobTestSupport.answer(dir, "com.cuntao.CheckOrderService.isPreparedForOrder", "4.0", "{}");
        Robolectric.buildActivity(AgentActivity.class, checks).setup();
        JobTestSupport.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(CTPurchaseCoreActivity.class.getName(), order.getComponent().getClassName());
        Robolectric.buildActivity(CTPurchaseCoreActivity.class, order).setup();
        JobTestSupport.waitUntil(new File(dir, "mtop.trade.buildOrder@1.0.request.json")::exists);
        assertEquals("1001", JobTestSupport.request(dir, "mtop.trade.buildOrder", "1.0").getString("itemId"));
    }

    @Test
    public void aWrongAnswerOrAFailedCheckIsToldAndBuysNothing() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        String[][] cases = {{"200", "{\"success\":false,\"errorCode\":\"EANSWER\"}", "回答错误，请重新抢购"},
                {"200", "{\"success\":false,\"errorCode\":\"GAMEOVER\"}", "亲，很抱歉此商品已抢购结束了"},
                {"500", "busy", "出错了，请重新抢购"}};
        for (String[] answer : cases) {
            ShadowToast.reset();
            CTDetailActivity detail = answerOnTheItemPage(dir, Integer.parseInt(answer[0]), answer[1]);
            assertEquals(answer[2], ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
    }

    @Test
    public void aHotItemsSkuChoiceGoesToTheQuestion() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        CTDetailActivity detail = openHotItem(dir, 200, "{}", ",'skuBase':{'props':[{'propId':'1','name':'颜色',"
                + "'values':[{'valueId':'11','name':'红'},{'valueId':'12','name':'蓝'}]}],"
                + "'skus':[{'skuId':'s1','propPath':'1:11'},{'skuId':'s2','propPath':'1:12'}]},"
                + "'skuCore':{'sku2info':{'0':{'quantity':9},'s1':{'quantity':3},'s2':{'quantity':3}}}");
        // as a seckill button that buys directly posts it: the SKU choice is asked first
        EventCenterCluster.post(detail, new BuyNowClickedEvent());
        JobTestSupport.waitUntil(() -> detail.getController().skuFragment != null
                && detail.getController().skuFragment.getView() != null);
        View panel = detail.getController().skuFragment.getView();
        DetailTestSupport.find(panel, "蓝").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DetailTestSupport.find(panel, "立即抢购").performClick();
        JobTestSupport.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent question = shadowOf(detail).getNextStartedActivity();
        assertEquals(HotAnswerActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("s2", question.getStringExtra(HotAnswerActivity.HOT_ITEM_SKU_ID));
    }

    /**
     * Opens the hot item's page, taps its seckill button, and answers the question 北京 on the
     * answer screen, whose check the answer API gives with the status and body; waits until the
     * screen closes.
     */
    private CTDetailActivity answerOnTheItemPage(File dir, int status, String checked) throws Exception {
        CTDetailActivity detail = openHotItem(dir, status, checked, "");
        detail.findViewById(R.id.spike).performClick();
        JobTestSupport.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent question = shadowOf(detail).getNextStartedActivity();
        assertEquals(HotAnswerActivity.class.getName(), question.getComponent().getClassName());

        HotAnswerActivity answer = Robolectric.buildActivity(HotAnswerActivity.class, question).setup().get();
        View content = answer.findViewById(R.id.hot_answer_view);
        DetailTestSupport.layout(answer);
        JobTestSupport.waitUntil(() -> option(content, "北") != null);
        option(content, "北").performClick();
        option(content, "京").performClick();
        JobTestSupport.waitUntil(() -> answer.isFinishing());
        assertTrue(answer.isFinishing());
        return detail;
    }

    /** Opens the page of the hot item in its seckill time, with the item's further nodes; waits for its seckill button. */
    private CTDetailActivity openHotItem(File dir, int status, String checked, String nodes) throws Exception {
        if (server != null) {
            server.stop(0);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/question", exchange -> reply(exchange, 200, ("{'questionId':'q1','question':'首都是哪里',"
                + "'options':['上','北','海','京'],'answerLength':2,'answered':false}").replace('\'', '"')));
        server.createContext("/answer", exchange -> {
            answerQuery = exchange.getRequestURI().getRawQuery();
            reply(exchange, status, checked);
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();

        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ("{'item':{'itemId':'1001','title':'Rice 5kg',"
                + "'images':['//img.example/rice.jpg']},'price':{'price':{'priceText':'25.80'}},"
                + "'trade':{'buyEnable':true,'cartEnable':true},"
                + "'vertical':{'hot':{'payAttentionTime':1,'activityStartTime':2,'saleStartTime':3,'activityEndTime':4102444800000,"
                + "'questionApiUrl':'" + host + "/question','answerApiUrl':'" + host + "/answer'}}" + nodes + "}").replace('\'', '"'));
        CTDetailActivity detail = JobTestSupport.open("detail?itemId=1001", CTDetailActivity.class);
        // The item's hot node gives the page's bottom bar the template's hotspot rule: its seckill button.
        JobTestSupport.waitUntil(() -> detail.findViewById(R.id.spike) != null);
        return detail;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The option button with the given character in the answer grid. */
    private static View option(View view, String text) {
        if (view instanceof CompoundButton && text.contentEquals(((CompoundButton) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(752, View.MeasureSpec.EXACTLY));
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = option(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
