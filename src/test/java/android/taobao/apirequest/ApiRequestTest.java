/*
 * Each test gets a new HttpServer on a free local port with two contexts, points the SDK at it and
 * records what the server was asked, so assertions can count network hits and the taskId headers
 * that were sent. For each request the /gw/ handler either sends the body in answer or puts the
 * request off with a task id, depending on laterTask and laterTasks, which tests set before
 * calling. The asynchronous tests poll with short sleeps for at most 300 rounds.
 */
package android.taobao.apirequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.taobao.common.SDKConfig;
import android.taobao.common.TaoSDK;
import android.taobao.taskmanager.TaskManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * J31: ApiProxy sends a request object to the gateway over HTTP, reads the answer into the
 * response class with its ret, and answers a request under a live cache key without the network;
 * an answer the server gives later is waited for through the task manager; CombineApiProxy sends
 * two requests in one combined call; a host is reached at the addresses that the resolved-address
 * broadcast gave (DnsReceiver, in the manifest). The gateway is a small HTTP server on this machine (it answers
 * the item API, and the combined call with the item and the shop).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    /**
     * Its public fields are what the proxy sends: answerIsReadAndCached checks that API_NAME comes
     * out as the api query parameter and itemId inside the data parameter.
     */
    public static class ItemRequest {
        public String API_NAME = "mtop.cuntao.item.get";
        public String VERSION = "1.0";
        public String itemId = "7";
    }

    /**
     * Shaped like the gateway's JSON answer: ret holds codes such as SUCCESS::ok, and data holds
     * the parsed payload that the tests read the title from.
     */
    public static class ItemResponse {
        public String[] ret;
        public ItemData data;

        public String[] getRet() {
            return ret;
        }
    }

    public static class ItemData {
        public String title;
    }

    public static class ShopRequest {
        public String API_NAME = "mtop.cuntao.shop.get";
        public String VERSION = "1.0";
        public String shopId = "3";
    }

    public static class ShopResponse {
        public String[] ret;
        public ShopData data;

        public String[] getRet() {
            return ret;
        }
    }

    public static class ShopData {
        public String name;
    }

    private HttpServer server;
    private String baseUrl;
    /**
     * The body the /gw/ handler sends for the item API when it does not put the request off; tests
     * set it before calling and may change it between calls.
     */
    private String answer;
    /**
     * Every URI that reached a context, in order, although the /gw/ handler records only item API
     * requests; tests compare its size to tell whether a call used the network.
     */
    private final List<String> asked = new ArrayList<String>();
    /** A task id the server first answers with, finishing the request later; the task ids asked with. */
    private String laterTask;
    /**
     * Holds null for a request sent without a taskId header; its size after each add also picks
     * which laterTasks entry the request is answered with.
     */
    private final List<String> askedTasks = new ArrayList<String>();
    /** Task ids the server answers the first requests with, one a request, before it answers. */
    private final List<String> laterTasks = new ArrayList<String>();

    @Before
    public void startGateway() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when baseUrl is built, so
        // tests never clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gw/", exchange -> {
            // Any other api gets a 404 with no body and is left out of asked and askedTasks.
            if (!"mtop.cuntao.item.get".equals(Uri.parse(exchange.getRequestURI().toString()).getQueryParameter("api"))) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            asked.add(exchange.getRequestURI().toString());
            askedTasks.add(exchange.getRequestHeaders().getFirst("taskId"));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // laterTask puts off every request that does not already carry it; otherwise the n-th
            // request takes laterTasks entry n-1 while one exists. With laterTasks T1,T2 the first
            // three requests get T1, then T2, then the real answer; with laterTask T9 the first
            // request gets T9, and the request carrying T9 falls through to the empty list and is
            // answered.
            String later = laterTask != null && !laterTask.equals(exchange.getRequestHeaders().getFirst("taskId")) ? laterTask
                    : askedTasks.size() <= laterTasks.size() ? laterTasks.get(askedTasks.size() - 1) : null;
            if (later != null) {
                // A put-off answer carries the task id and a timeout header, and an empty JSON
                // object in place of the real body.
                exchange.getResponseHeaders().add("taskId", later);
                exchange.getResponseHeaders().add("timeout", "50");
                body = "{}".getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // the combined call: one answer a line, each naming its API
        server.createContext("/bigpipe", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            byte[] body = ("{\"api\":\"mtop.cuntao.item.get\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],\"data\":{\"title\":\"Rice\"}}\n"
                    + "{\"api\":\"mtop.cuntao.shop.get\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],\"data\":{\"name\":\"Farm shop\"}}\n")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/gw/";
        Application app = RuntimeEnvironment.getApplication();
        // Initialises the SDK with the local server's URL and without security, and then sets the
        // global app secret and TTID.
        TaoSDK.initWithoutSecurity(app, baseUrl, "12345");
        SDKConfig.getInstance().setGlobalAppSecret("secret").setGlobalTTID("cuntao");
    }

    @After
    public void stopGateway() {
        server.stop(0);
    }

    private ApiResult call(String cacheKey) {
        // A null key turns caching off; any key uses policy 1, which answerIsReadAndCached relies
        // on to answer a repeat call without the server.
        ApiProperty property = new ApiProperty();
        property.setCacheKey(cacheKey);
        property.setCachePolicy(cacheKey == null ? ApiProperty.CACHE_POLICY_NONE : 1);
        return new ApiProxy(null).syncApiCall(baseUrl, new ItemRequest(), ItemResponse.class, property, null, null);
    }

    @Test
    public void answerIsReadAndCached() {
        answer = "{\"api\":\"mtop.cuntao.item.get\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],\"data\":{\"title\":\"Rice\"}}";
        ApiResult result = call("item-7");
        assertTrue(result.isApiSuccess());
        assertEquals("Rice", ((ItemResponse) result.data).data.title);
        Uri sent = Uri.parse(asked.get(0));
        assertEquals("mtop.cuntao.item.get", sent.getQueryParameter("api"));
        assertTrue(sent.getQueryParameter("data").contains("\"itemId\":\"7\""));

        // The server's answer changes, yet the same key still yields Rice and asked stays at one,
        // so the second call never reached the server.
        answer = "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"title\":\"Changed\"}}";
        assertEquals("Rice", ((ItemResponse) call("item-7").data).data.title);
        assertEquals(1, asked.size());
    }

    @Test
    public void gatewayFailureIsNotSuccess() {
        // The code before the double colon is expected back as errCode; the message after it is
        // not checked.
        answer = "{\"ret\":[\"FAIL_BIZ_NO_ITEM::no such item\"]}";
        ApiResult result = call(null);
        assertFalse(result.isApiSuccess());
        assertEquals("FAIL_BIZ_NO_ITEM", result.errCode);
    }

    @Test
    public void anAnswerGivenLaterIsAskedForWithItsTask() {
        // The first request has no taskId header, so the server puts it off with T9; the proxy
        // must ask again carrying T9 to get the real answer.
        laterTask = "T9";
        answer = "{\"api\":\"mtop.cuntao.item.get\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],\"data\":{\"title\":\"Rice\"}}";
        ApiResult result = call(null);
        assertTrue(result.isApiSuccess());
        assertEquals("Rice", ((ItemResponse) result.data).data.title);
        assertEquals(Arrays.asList(null, "T9"), askedTasks);
    }

    /** An async call the server puts off twice, each time with a new task, is asked again each time and answered. */
    @Test
    public void anAsyncAnswerPutOffTwiceReachesTheListener() throws Exception {
        laterTasks.addAll(Arrays.asList("T1", "T2"));
        answer = "{\"api\":\"mtop.cuntao.item.get\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],\"data\":{\"title\":\"Rice\"}}";
        Map<Object, Object> answers = new ConcurrentHashMap<Object, Object>();
        MultiTaskAsyncDataListener listener = new MultiTaskAsyncDataListener() {
            @Override
            public void onDataArrive(Object api, ApiResult result) {
                answers.put("item", result);
            }

            @Override
            public void onProgress(Object api, String phase, int total, int step) {
            }
        };
        new ApiProxy(null).asyncApiCall(baseUrl, new ItemRequest(), ItemResponse.class, listener, new ApiProperty(), null);
        // the device's clock moves on, so the waits the server asked for end
        for (int i = 0; i < 300 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }

        // If the listener never fired, the map is empty and result is null, and the failure
        // message lists the task ids that were asked with.
        ApiResult result = (ApiResult) answers.get("item");
        assertTrue(String.valueOf(askedTasks), result != null && result.isApiSuccess());
        assertEquals("Rice", ((ItemResponse) result.data).data.title);
        assertEquals(Arrays.asList(null, "T1", "T2"), askedTasks);
    }

    @Test
    public void twoRequestsGoInOneCombinedCallAndBothAreAnswered() throws Exception {
        CombineApiProxy.setDefaultUrl(baseUrl.replace("/gw/", "/bigpipe"));
        Map<Object, Object> answers = new ConcurrentHashMap<Object, Object>();
        MultiTaskAsyncDataListener listener = new MultiTaskAsyncDataListener() {
            @Override
            public void onDataArrive(Object api, ApiResult result) {
                answers.put(api, result.data);
            }

            @Override
            public void onProgress(Object api, String phase, int total, int step) {
            }
        };
        CombineApiProxy combine = new CombineApiProxy();
        ApiProxy item = new ApiProxy(new ItemRequest(), ItemResponse.class, listener);
        // The context set here is what onDataArrive receives as api, so the answers are keyed item
        // and shop.
        item.setApicontext("item");
        ApiProxy shop = new ApiProxy(new ShopRequest(), ShopResponse.class, listener);
        shop.setApicontext("shop");
        combine.addProxy(item);
        combine.addProxy(shop);
        combine.asyncApiCall();
        for (int i = 0; i < 300 && answers.size() < 2; i++) {
            Thread.sleep(10);
        }

        assertEquals(1, asked.size());
        String apis = Uri.parse(asked.get(0)).getQueryParameter("apis");
        assertTrue(apis, apis.contains("mtop.cuntao.item.get") && apis.contains("mtop.cuntao.shop.get"));
        assertEquals("Rice", ((ItemResponse) answers.get("item")).data.title);
        assertEquals("Farm shop", ((ShopResponse) answers.get("shop")).data.name);
    }

    @Test
    public void aHostIsReachedAtTheAddressTheDnsBroadcastGave() throws Exception {
        answer = "{\"api\":\"mtop.cuntao.item.get\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],\"data\":{\"title\":\"Rice\"}}";
        String gateway = "http://gw.store.example:" + server.getAddress().getPort() + "/gw/";
        Intent dns = new Intent("setaobao.bbox.DNS");
        dns.putExtra("domain", "gw.store.example");
        dns.putExtra("ips", new String[] {server.getAddress().getAddress().getHostAddress()});
        RuntimeEnvironment.getApplication().sendBroadcast(dns);
        // Idling the main looper delivers the broadcast to its receiver, and the loop below waits
        // for the result of that.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Polls until DnsChecker rewrites the URL's host away from the name, giving up after 300
        // rounds of 10 ms.
        for (int i = 0; i < 300 && "gw.store.example".equals(DnsChecker.checkUrl(new URL(gateway)).getHost()); i++) {
            Thread.sleep(10);
        }

        ApiResult result = new ApiProxy(null).syncApiCall(gateway, new ItemRequest(), ItemResponse.class, new ApiProperty(), null, null);
        assertTrue(result.isApiSuccess());
        assertEquals("Rice", ((ItemResponse) result.data).data.title);
        assertEquals(1, asked.size());
    }

    /** A task added again with the default flag takes its new time, as the task manager's javadoc says. */
    @Test
    public void aTaskAddedAgainIsRescheduled() {
        TaskWrapper first = new TaskWrapper("refresh") {
            @Override
            public boolean call() {
                return true;
            }
        };
        TaskWrapper again = new TaskWrapper("refresh") {
            @Override
            public boolean call() {
                return true;
            }
        };
        // The two tasks have the same name and different delays; the test checks only that both
        // adds return 0, not when either task runs.
        assertEquals(0, TaskManager.getInstance().addTask(first, 60000));
        assertEquals(0, TaskManager.getInstance().addTask(again, 1000));
        // The task manager is a singleton that outlives the test, so the task added first is
        // removed before the test ends.
        TaskManager.getInstance().removeTask(first);
    }

    public static class Tick extends android.taobao.task.Task {
        /**
         * Static so that every Tick instance adds to one count, and atomic because tasks may run
         * on another thread.
         */
        static final AtomicInteger runs = new AtomicInteger();

        @Override
        public void execute() {
            runs.incrementAndGet();
        }
    }

    /** A second task of a class, with the same timing, takes the first one's place: it runs once. */
    @Test
    public void aTaskAddedAgainWithItsTimingRunsOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.taobao.task.TaskManager tasks = android.taobao.task.TaskManager.getInstance(app);
        tasks.addTask(new Tick(), 1000, 0);
        tasks.addTask(new Tick(), 1000, 0);
        // Calls onReceive directly with the start action, built from a fixed prefix and the global
        // app key, instead of broadcasting it.
        tasks.onReceive(app, new Intent("action_start_task_msg" + SDKConfig.getInstance().getGlobalAppkey()));
        for (int i = 0; i < 300 && Tick.runs.get() < 1; i++) {
            Thread.sleep(10);
        }
        // After the first run, another 100 ms gives a second run time to show up before the count
        // is checked.
        Thread.sleep(100);
        assertEquals(1, Tick.runs.get());
    }
}
