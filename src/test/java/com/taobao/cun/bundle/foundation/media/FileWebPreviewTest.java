/*
 * Opens the browser on a page, then calls the CUNFile bridge's previewFile directly with a link to
 * a file that an in-process HttpServer serves on the loopback address. The first test checks that
 * a call without fileName gets an onFailure answer for callback id 1. It then checks that a call
 * with fileName downloads the file and starts a VIEW activity of type application/pdf whose data
 * file holds exactly the served bytes. The second test repeats the download with a chunked
 * response. Each test calls serve before anything else, since stop shuts the server down.
 */
package com.taobao.cun.bundle.foundation.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.JobTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J21, a file previewed from a web page: the page calls the media bundle's CUNFile bridge, which
 * downloads the file (from a server on this machine) and opens it in the device's viewer; a call
 * without a file name gets an error answer.
 */
@RunWith(RobolectricTestRunner.class)
public class FileWebPreviewTest {

    /**
     * Set by serve in each test and stopped after it.
     */
    private HttpServer server;

    @After
    public void stop() {
        JobTestSupport.stopBundles();
        // A delay of 0 closes the server at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void pageFileIsDownloadedAndOpened() throws Exception {
        byte[] pdf = "%PDF-1.4 report".getBytes(StandardCharsets.UTF_8);
        // A length equal to the body makes the response carry Content-Length.
        serve("/report.pdf", pdf, pdf.length);
        JobTestSupport.startBundles();
        // The myBrowserUrl value is URL-encoded into the route. This test's server does not listen
        // on 8080; only the bridge calls below depend on it.
        BrowserActivity browser = JobTestSupport.open("tb_h5container?myBrowserUrl="
                + Uri.encode("http://localhost:8080/file.html"), BrowserActivity.class);
        BrowserHybridWebView page = JobTestSupport.browserPage(browser.getWindow().getDecorView());
        WebView web = (WebView) page.getCoreWebView();
        // The port is read after start because binding port 0 picks a free one.
        String link = "http://localhost:" + server.getAddress().getPort() + "/report.pdf";

        // true only means the bridge accepted the call. The last argument is the callback id that
        // the answer repeats.
        assertTrue(page.getJsBridge().callMethod("CUNFile", "previewFile", "{\"fileId\":\"" + link + "\"}", "1"));
        // The answer is posted to the main looper, so it runs before the evaluated script is read.
        shadowOf(Looper.getMainLooper()).idle();
        // "onFailure(\"1\"" shows that the missing fileName was reported to callback 1.
        assertTrue(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("onFailure(\"1\""));

        assertTrue(page.getJsBridge().callMethod("CUNFile", "previewFile",
                "{\"fileId\":\"" + link + "\",\"fileName\":\"report.pdf\"}", "2"));
        Intent[] viewer = new Intent[1];
        // The download finishes off the main thread, so this polls for the started activity. The
        // one-slot array lets the lambda hand the intent out.
        JobTestSupport.waitUntil(() -> (viewer[0] = shadowOf(browser).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        assertEquals("application/pdf", viewer[0].getType());
        // The intent's data is a file URI; matching its bytes proves the whole body was saved.
        assertArrayEquals(pdf, Files.readAllBytes(new File(viewer[0].getData().getPath()).toPath()));
    }

    @Test
    public void fileSentWithoutLengthIsOpened() throws Exception {
        byte[] pdf = "%PDF-1.4 notes".getBytes(StandardCharsets.UTF_8);
        // A length of 0 makes HttpServer send a chunked body, so the client cannot learn the size
        // in advance.
        serve("/notes.pdf", pdf, 0); // chunked: no Content-Length
        JobTestSupport.startBundles();
        BrowserActivity browser = JobTestSupport.open("tb_h5container?myBrowserUrl="
                + Uri.encode("http://localhost:8080/file.html"), BrowserActivity.class);
        BrowserHybridWebView page = JobTestSupport.browserPage(browser.getWindow().getDecorView());
        String link = "http://localhost:" + server.getAddress().getPort() + "/notes.pdf";

        assertTrue(page.getJsBridge().callMethod("CUNFile", "previewFile",
                "{\"fileId\":\"" + link + "\",\"fileName\":\"notes.pdf\"}", "1"));
        Intent[] viewer = new Intent[1];
        JobTestSupport.waitUntil(() -> (viewer[0] = shadowOf(browser).getNextStartedActivity()) != null);
        assertNotNull(viewer[0]);
        assertArrayEquals(pdf, Files.readAllBytes(new File(viewer[0].getData().getPath()).toPath()));
    }

    /** Serves the body at the path from this machine, sent with the given length (0: chunked). */
    private void serve(String path, byte[] body, long length) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, exchange -> {
            // In HttpServer a positive length sets Content-Length, and 0 selects chunked encoding.
            exchange.sendResponseHeaders(200, length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }
}
