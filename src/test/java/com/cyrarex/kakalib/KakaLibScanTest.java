/*
 * Tests the barcode and poster scanner end to end, with a local JDK HttpServer acting as the API
 * gateway. startGateway serves /rest/api3.do, records each request's api and data, and answers
 * through MtopServerStub from the directory that startBundles returns. It also points
 * KaKaLibConfig and the SDK at the server. Tests write answers first, then drive activities, feed
 * camera frames made from real EAN-13 bars or tap the poster button, and follow started intents
 * into result screens. Other cases cover recreation, picture loading and lock corners.
 */
package com.cyrarex.kakalib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.taobao.common.SDKConfig;
import android.taobao.common.TaoSDK;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cyrarex.kakalib.api.KaKaLibApiProcesser;
import com.cyrarex.kakalib.api.KakaLibMTopParserHelper;
import com.cyrarex.kakalib.api.beans.TBBarcodeResult;
import com.cyrarex.kakalib.posterscanning.KakaLibPosterScanningResActivity;
import com.cyrarex.kakalib.posterscanning.KakaLibPosterTestActivity;
import com.cyrarex.kakalib.posterscanning.KakaLibScanningModel;
import com.cyrarex.kakalib.util.KaKaLibConfig;
import com.cyrarex.kakalib.views.CameraLocateView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.sun.net.httpserver.HttpServer;
import com.taobao.cun.JobTestSupport;

import mtopsdk.mtop.server.MtopServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * J18 product by barcode and poster scan. The scanner's API calls go over HTTP to the gateway
 * address that KaKaLibConfig holds; a small server on this machine there answers each API from
 * the gateway stand-in's answer files.
 */
@RunWith(RobolectricTestRunner.class)
public class KakaLibScanTest {

    /** The gateway keeps its port for the whole class: the scanner reads its address once. */
    private static int port;

    /**
     * Answer directory from startBundles; JobTestSupport.answer writes each API's answer into it.
     */
    private File answers;
    private HttpServer gateway;
    /**
     * Each request as the api name, a space, then its data, in the order received; askedFor
     * searches it.
     */
    private final List<String> asked = new ArrayList<String>();

    @Before
    public void startGateway() throws Exception {
        answers = JobTestSupport.startBundles();
        // In the first test port is still 0, so the system picks a free port. Later tests bind
        // again to the port stored after that start.
        gateway = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        gateway.createContext("/rest/api3.do", exchange -> {
            // A GET carries its parameters in the raw query. A POST carries them form-encoded in
            // the body, which then replaces the query.
            String query = exchange.getRequestURI().getRawQuery();
            if ("POST".equals(exchange.getRequestMethod())) {
                query = read(exchange.getRequestBody());
            }
            // A fixed base lets Uri parse the form string as a query, so api, v and data come back
            // decoded.
            Uri params = Uri.parse("http://localhost/?" + query);
            asked.add(params.getQueryParameter("api") + " " + params.getQueryParameter("data"));
            byte[] body = MtopServerStub.answer(params.getQueryParameter("api"), params.getQueryParameter("v"),
                    params.getQueryParameter("data"));
            // The exact length is sent first, then the whole body is written and the stream is
            // closed by try-with-resources.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        gateway.start();
        port = gateway.getAddress().getPort();
        KaKaLibConfig.setMTOP_HOST("http://localhost:" + port);
        // the API client as the app's start sets it up (the scanner signs its requests with it)
        Application app = RuntimeEnvironment.getApplication();
        TaoSDK.initWithoutSecurity(app, KakaLibMTopParserHelper.MTOP_API3BASE, "12345");
        SDKConfig.getInstance().setGlobalAppSecret("secret").setGlobalTTID(KaKaLibApiProcesser.getTTID());
    }

    @After
    public void stopGateway() {
        // stop(0) closes at once without waiting for open exchanges, freeing the port for the next
        // test's bind.
        gateway.stop(0);
        JobTestSupport.stopBundles();
    }

    @Test
    public void barcodeFrameOpensTheProductResult() throws Exception {
        // Keyword and two prices, offline 25.40Y and online 12.00Y, which the result screen must
        // show as ￥25.4 and ￥12.0.
        JobTestSupport.answer(answers, "mtop.etao.kaka.barcode4tb.search", "1.0", "{\"success\":true,"
                + "\"barcode\":\"6901234567892\",\"keyword\":\"Rice 5kg\",\"offline\":\"25.40Y\",\"online\":\"12.00Y\"}");

        CaptureBarcodeActivity scanner = Robolectric.buildActivity(CaptureBarcodeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        CaptureCodeFragment[] page = new CaptureCodeFragment[1];
        // The fragment tagged scanFragment must exist and be resumed before its view and camera
        // manager are used.
        JobTestSupport.waitUntil(() -> (page[0] = (CaptureCodeFragment) scanner.getSupportFragmentManager()
                .findFragmentByTag("scanFragment")) != null && page[0].isResumed());

        // the device: the preview surface comes up, the camera opens, and it shows the bar code
        SurfaceView surface = surfaceOf(page[0].getView());
        // The fake surface holder creates no surface by itself, so each registered callback is
        // told of one by hand.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // The frame is sent only once the camera is open, the fragment is scanning and the preview
        // is running.
        JobTestSupport.waitUntil(() -> page[0].cameraManager.getCamera() != null && page[0].inScanning
                && shadowOf(page[0].cameraManager.getCamera()).isPreviewing());
        Camera camera = page[0].cameraManager.getCamera();
        // Frame dimensions follow the camera's configured preview size, so the NV21 buffer has the
        // length the decoder expects.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame("6901234567892", size.width, size.height));

        Intent[] started = new Intent[1];
        // The test polls until the scanner starts another screen, and keeps that intent.
        JobTestSupport.waitUntil(() -> (started[0] = shadowOf(scanner).getNextStartedActivity()) != null);
        assertEquals(KakaLibProductResultActivity.class.getName(), started[0].getComponent().getClassName());
        // The search request's data must carry the scanned code as content.
        assertTrue(asked.toString(), askedFor("mtop.etao.kaka.barcode4tb.search").contains("\"content\":\"6901234567892\""));
        TBBarcodeResult product = (TBBarcodeResult) started[0].getSerializableExtra(KakaLibProductResultActivity.KEY_OF_PRODUCT);
        assertEquals("Rice 5kg", product.getKeyword());

        KakaLibProductResultActivity result = Robolectric.buildActivity(KakaLibProductResultActivity.class, started[0]).setup().get();
        List<String> texts = JobTestSupport.texts(result.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Rice 5kg"));
        assertTrue(texts.toString(), texts.contains("￥12.0"));
        assertTrue(texts.toString(), texts.contains("￥25.4"));
    }

    @Test
    public void productResultShowsItsProductOnceAfterRotation() {
        TBBarcodeResult product = new TBBarcodeResult();
        product.setSuccess(true);
        product.setBarcode("6901234567892");
        product.setKeyword("Rice 5kg");
        product.setOffline("25.40Y");
        product.setOnline("12.00Y");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KakaLibProductResultActivity.class)
                .putExtra(KakaLibProductResultActivity.KEY_OF_PRODUCT, product);
        ActivityController<KakaLibProductResultActivity> result =
                Robolectric.buildActivity(KakaLibProductResultActivity.class, intent).setup();

        // recreate destroys and rebuilds the screen the way rotation does. Afterwards the keyword
        // must appear exactly once among all the texts on screen.
        result.recreate();

        List<String> texts = JobTestSupport.texts(result.get().getWindow().getDecorView());
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Rice 5kg"));
    }

    @Test
    public void productPictureLoadsAfterPicturesNotOnHttp() throws Exception {
        // Counts requests for /pic.jpg. The 404 reply does not matter; only reaching the server
        // counts.
        int[] pictureAsked = new int[1];
        gateway.createContext("/pic.jpg", exchange -> {
            pictureAsked[0]++;
            exchange.sendResponseHeaders(404, -1);
        });
        TBBarcodeResult product = new TBBarcodeResult();
        product.setSuccess(true);
        product.setKeyword("Rice 5kg");
        // one product result each, as three scans and a fourth would open them; the image pool
        // has three workers
        for (String pic : new String[] {"ftp://localhost/a.jpg", "ftp://localhost/b.jpg", "ftp://localhost/c.jpg",
                "http://localhost:" + port + "/pic.jpg"}) {
            // Three ftp addresses first, then the gateway's http picture, each opening its own
            // product result screen.
            product.setPic(pic);
            Robolectric.buildActivity(KakaLibProductResultActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    KakaLibProductResultActivity.class).putExtra(KakaLibProductResultActivity.KEY_OF_PRODUCT, product)).setup();
        }
        // The fourth screen's http picture must still reach the gateway after three non-http
        // pictures were handed to the image pool.
        JobTestSupport.waitUntil(() -> pictureAsked[0] > 0);
        assertTrue("the fourth picture was never asked for", pictureAsked[0] > 0);
    }

    @Test
    public void posterPictureOpensThePosterResult() throws Exception {
        // The card's content is itself a JSON string, hence the doubly escaped quotes. It holds
        // imgId p7, the title Spring fair and one url action.
        JobTestSupport.answer(answers, "mtop.etao.kaka.poster.search", "1.0", "{\"card\":{\"cardNo\":3,\"content\":"
                + "\"{\\\"imgId\\\":\\\"p7\\\",\\\"title\\\":\\\"Spring fair\\\",\\\"actionList\\\":[{\\\"cycle\\\":1,"
                + "\\\"time\\\":0,\\\"delay\\\":0,\\\"x\\\":10,\\\"y\\\":20,\\\"action\\\":\\\"url:http://localhost/fair\\\"}]}\"}}");

        KakaLibPosterTestActivity poster = Robolectric.buildActivity(KakaLibPosterTestActivity.class).setup().get();
        SurfaceView surface = surfaceOf(poster.getWindow().getDecorView());
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // The tap sends the poster search, and its answer opens the poster result screen.
        poster.findViewById(R.id.buttonPosterScan).performClick();

        Intent[] started = new Intent[1];
        JobTestSupport.waitUntil(() -> (started[0] = shadowOf(poster).getNextStartedActivity()) != null);
        assertEquals(KakaLibPosterScanningResActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(asked.toString(), askedFor("mtop.etao.kaka.poster.search") != null);
        // The started intent carries the parsed model under kakaPosterScanningModel.
        KakaLibScanningModel model = (KakaLibScanningModel) started[0].getSerializableExtra("kakaPosterScanningModel");
        assertEquals("p7", model.imgId);

        KakaLibPosterScanningResActivity result = Robolectric.buildActivity(KakaLibPosterScanningResActivity.class, started[0])
                .setup().get();
        // The result screen shows exactly the title and the action's url, in that order.
        assertEquals(Arrays.asList("Spring fair", "http://localhost/fair"), JobTestSupport.texts(result.getWindow().getDecorView()));
    }

    /** A code found before the scan box is laid out shows no corners; the next one, once it is, does. */
    @Test
    public void lockCornersMoveOnceTheScanBoxIsLaidOut() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CameraLocateView lock = new CameraLocateView(screen);
        // A 720 by 1280 view paired with a 1280 by 720 camera resolution.
        lock.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        lock.setCameraResolution(new Point(1280, 720));
        // This first rect arrives before any box view is set.
        lock.setRects(new Rect(100, 100, 300, 300));

        View box = new View(screen);
        // The box is measured at 400 by 400 before it is handed to the lock view.
        box.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        lock.setBoxView(box);
        // The same rect again, now with a box known; the top-left corner must then be visible.
        lock.setRects(new Rect(100, 100, 300, 300));

        assertEquals(View.VISIBLE, lock.findViewById(R.id.corner_lt).getVisibility());
    }

    /** The data of the last request to api, null when none was sent. */
    private String askedFor(String api) {
        // Every request is scanned and later matches overwrite earlier ones, so the last one wins.
        // The space after the api name keeps a longer api name with the same prefix from matching.
        String data = null;
        for (String request : asked) {
            if (request.startsWith(api + " ")) {
                data = request.substring(api.length() + 1);
            }
        }
        return data;
    }

    /**
     * Depth-first search of the view tree, returning the first SurfaceView in child order, or null
     * when there is none.
     */
    private static SurfaceView surfaceOf(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        for (View child : JobTestSupport.children(view)) {
            SurfaceView found = surfaceOf(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** An NV21 frame: the EAN-13 bars as dark luma on white across the middle, neutral chroma. */
    private static byte[] frame(String code, int width, int height) throws Exception {
        // Bars at least half the frame wide and a third high, e.g. 320 by 160 for a 640 by 480
        // preview, then centred.
        BitMatrix bars = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, width / 2, height / 3);
        byte[] nv21 = new byte[width * height * 3 / 2];
        // The luma plane of width*height bytes is set to white before the bars are drawn into it.
        Arrays.fill(nv21, 0, width * height, (byte) 0xF0);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 0x80);
        int left = (width - bars.getWidth()) / 2;
        int top = (height - bars.getHeight()) / 2;
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, y)) {
                    // Each set module of the matrix becomes dark luma at the same offset inside
                    // the centred rectangle, e.g. row top+y, column left+x.
                    nv21[(top + y) * width + left + x] = 0x10;
                }
            }
        }
        return nv21;
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Copies the whole body in 4 KB chunks, then decodes it as UTF-8 so the form string can be
        // parsed.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
