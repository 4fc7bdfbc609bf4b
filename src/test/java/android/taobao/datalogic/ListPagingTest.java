/*
 * Checks list paging end to end against a real HTTP server. The @Before method starts a server
 * that answers list requests from PAGES and counts them in asked. The test wires a ListDataLogic
 * to that server through MTOPListConnectorHelper and MtopDataSourceImpl, and next() drives one
 * page at a time. Requests travel over HTTP on a server thread, while results come back through
 * the main looper. next() idles that looper until the state listener sets finished. After each
 * page the test checks the item count and the end flag, and after the last call it checks that no
 * third request reached the server.
 */
package android.taobao.datalogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.taobao.apirequest.MTOPListConnectorHelper;
import android.taobao.common.TaoSDK;
import android.taobao.util.Parameter;

import com.alibaba.fastjson.JSONObject;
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
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * J32: a list's data logic pages through an MTOP list API (MtopDataSourceImpl over
 * MTOPListConnectorHelper): each nextPage asks for the following page, items add up, and once the
 * total is reached the list is at its end and asks no more. The gateway is a small HTTP server on
 * this machine that serves three items.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {

    public static class ListRequest {
        /**
         * The gateway handler compares the api query parameter with this same string and answers
         * 404 to anything else, so the two must stay equal.
         */
        public String API_NAME = "mtop.cuntao.list.get";
        public String VERSION = "1.0";
    }

    /**
     * The public fields and getters carry the same names as the keys of the JSON body the gateway
     * sends (ret, data, list, num), which is what the helper fills when it parses a reply.
     */
    public static class ListResponse {
        public String[] ret;
        public ListData data;

        public String[] getRet() {
            return ret;
        }

        public ListData getData() {
            return data;
        }
    }

    public static class ListData {
        public List<Object> list;
        public String num;

        public List<Object> getList() {
            return list;
        }

        public String getNum() {
            return num;
        }
    }

    /**
     * Indexed by the page number read from the request, so page 1 holds two items and page 2 holds
     * one; the test expects only these two pages to be asked for.
     */
    private static final String[] PAGES = {"", "[{\"t\":\"a\"},{\"t\":\"b\"}]", "[{\"t\":\"c\"}]"};
    private HttpServer server;
    private int asked;
    private boolean finished;

    @Before
    public void startGateway() throws Exception {
        // Port 0 lets the system pick a free port, which the test reads back with
        // getAddress().getPort() to build the base URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gw/", exchange -> {
            Uri uri = Uri.parse(exchange.getRequestURI().toString());
            if (!"mtop.cuntao.list.get".equals(uri.getQueryParameter("api"))) {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            // Counts only requests for the list API, on the server's thread; the test's last
            // assertion depends on this count.
            asked++;
            // The page number comes from the JSON in the data query parameter, so a request
            // without it or with a non-numeric page fails here.
            int page = Integer.parseInt(JSONObject.parseObject(uri.getQueryParameter("data")).getString("page"));
            // Every reply reports num "3", the total that lets the logic decide it has reached the
            // end once three items are held.
            byte[] body = ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"list\":" + PAGES[page] + ",\"num\":\"3\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            // Closing the stream with try-with-resources completes the exchange after the body is
            // written.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopGateway() {
        server.stop(0);
    }

    private void next(ListDataLogic logic) throws Exception {
        // Cleared before each call so the wait below ends only on an outcome of this call.
        finished = false;
        logic.nextPage();
        // Polls for at most 500 rounds of 10 ms, about five seconds, idling the main looper each
        // round so the callbacks posted from the network reply can run and set finished.
        for (int i = 0; i < 500 && !finished; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pagesAddUpToTheEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String baseUrl = "http://localhost:" + server.getAddress().getPort() + "/gw/";
        TaoSDK.initWithoutSecurity(app, baseUrl, "12345");
        MTOPListConnectorHelper helper = new MTOPListConnectorHelper(ListResponse.class, baseUrl);
        helper.setInputObj(new ListRequest());
        ListDataLogic logic = new ListDataLogic(null, new MtopDataSourceImpl(helper, app, null, null), 2, null);
        logic.setParam(new Parameter());
        // With a page size of 2 and a total of 3, the first page leaves one item outstanding and
        // the second page completes the list.
        logic.setPageSize(2);
        // loadFinish, dataReceived and error all set finished, so next() stops waiting whatever
        // the outcome.
        logic.setStateListener(new StateListener() {
            public void loadFinish() {
                finished = true;
            }

            public void dataReceived() {
                finished = true;
            }

            public void error(String code, String msg) {
                finished = true;
            }

            public void startReceive() {
            }

            public void needUpdateSelection(int start, int end, int increment) {
            }
        });

        next(logic);
        assertEquals(2, logic.getMemItemCount());
        assertFalse(logic.isReachEnd());

        next(logic);
        assertEquals(3, logic.getMemItemCount());
        assertTrue(logic.isReachEnd());

        // At the end, nextPage sends no request: the count stays 3 and asked stays at the two
        // pages served.
        next(logic);
        assertEquals(3, logic.getMemItemCount());
        assertEquals(2, asked);
    }
}
