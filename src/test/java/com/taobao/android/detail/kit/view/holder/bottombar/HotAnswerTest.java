package com.taobao.android.detail.kit.view.holder.bottombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.activity.HotAnswerActivity;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.detail.DetailTestSupport;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * J5 seckill answer: on a hot item in its seckill time the detail page's bottom bar shows the
 * seckill button; it asks the item's question API, the answer screen shows the question's
 * characters, the buyer taps the answer, the answer goes to the item's answer API, and a passed
 * answer goes on to buy now (the order redirect with the item).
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
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/question", exchange -> reply(exchange, ("{'questionId':'q1','question':'首都是哪里',"
                + "'options':['上','北','海','京'],'answerLength':2,'answered':false}").replace('\'', '"')));
        server.createContext("/answer", exchange -> {
            answerQuery = exchange.getRequestURI().getRawQuery();
            reply(exchange, "{\"success\":true}");
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();

        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ("{'item':{'itemId':'1001','title':'Rice 5kg',"
                + "'images':['//img.example/rice.jpg']},'price':{'price':{'priceText':'25.80'}},"
                + "'trade':{'buyEnable':true,'cartEnable':true},"
                + "'vertical':{'hot':{'payAttentionTime':1,'activityStartTime':2,'saleStartTime':3,'activityEndTime':4102444800000,"
                + "'questionApiUrl':'" + host + "/question','answerApiUrl':'" + host + "/answer'}}}").replace('\'', '"'));
        CTDetailActivity detail = JobTestSupport.open("detail?itemId=1001", CTDetailActivity.class);
        // The item's hot node gives the page's bottom bar the template's hotspot rule: its seckill button.
        JobTestSupport.waitUntil(() -> detail.findViewById(R.id.spike) != null);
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

        assertNotNull(answerQuery);
        Uri sent = Uri.parse("?" + answerQuery);
        assertEquals("北京", sent.getQueryParameter("answer"));
        assertEquals("1001", sent.getQueryParameter("itemId"));
        assertEquals("q1", sent.getQueryParameter("sign"));
        assertTrue(answer.isFinishing());
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertNotNull(order);
        String route = String.valueOf(order.getExtras()) + order.getDataString();
        assertTrue(route, route.contains("purchase") && route.contains("1001"));
    }

    private static void reply(HttpExchange exchange, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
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
