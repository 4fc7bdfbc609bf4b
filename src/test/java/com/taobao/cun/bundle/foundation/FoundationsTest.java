/*
 * Starts the foundation bundles under Robolectric and checks three paths end to end. Writing the
 * settings file and then bringing up a screen must produce exactly one config-update message and a
 * page-appear line logged under the UT tag. A canned refused response for the address list must
 * reach the caller's onError with the code and the text split apart. Query-parameter removal must
 * match the name exactly. Asynchronous results are polled with JobTestSupport.waitUntil, and
 * tearDown stops the bundles after every test.
 */
package com.taobao.cun.bundle.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.addressmanager.activity.StationSearchActivity;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.configcenter.ConfigUpdateMessage;
import com.taobao.cun.bundle.foundation.network.NetworkConstants;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.address.AddressListCallback;
import com.taobao.cun.bundle.addressmanager.proxy.AddressAPiProxy;
import com.taobao.cun.util.UrlHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * J35: the foundation bundles work together as the app runs them: a screen coming up has the
 * config center tell the changed settings' update (the re-read itself is AppEventsTest's), and the
 * trace bundle names the page by its annotation; the network service hands a refused call's code and
 * words to the caller; a link loses the query parameter named, not one whose name ends in it.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundationsTest {

    /**
     * Writes the settings file into the app's files directory as a JSON object whose
     * cuntao_android namespace holds one key, notice. The value goes in as-is between quotes, so
     * callers pass plain text such as v1.
     */
    private static void writeConfig(String value) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getFilesDir(), "orange_config.json").toPath(),
                ("{\"cuntao_android\":{\"notice\":\"" + value + "\"}}").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Null until the onError callback stores the refused response; the wait in
     * aRefusedCallCarriesTheServersWords polls it.
     */
    private ResponseMessage refusal;

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed, so each test's startBundles is
        // matched by a stop.
        JobTestSupport.stopBundles();
    }

    @Test
    public void aScreenComingUpTellsTheConfigUpdateAndIsTraced() throws Exception {
        JobTestSupport.startBundles();
        AtomicInteger updates = new AtomicInteger();
        // Registered after the bundles start and before the config is written and the screen
        // created, so it counts every update that those two steps cause.
        BundlePlatform.registerReceiver(ConfigUpdateMessage.class, message -> updates.incrementAndGet());

        // Written after start-up and before the screen exists, so the single update asserted below
        // has to come from the screen coming up.
        writeConfig("v1");
        Robolectric.buildActivity(StationSearchActivity.class).setup();
        JobTestSupport.waitUntil(() -> updates.get() > 0);

        // waitUntil returns once one update has arrived; checking for exactly 1 then catches a
        // second update that arrived by that point.
        assertEquals(1, updates.get());
        // The log line must begin with "page appear", then the activity's class name, then the
        // page name; startsWith allows any further text.
        assertTrue(ShadowLog.getLogsForTag("UT").stream().anyMatch(log ->
                log.msg.startsWith("page appear " + StationSearchActivity.class.getName() + " Page_CunAddressSearchStation")));
    }

    @Test
    public void aRefusedCallCarriesTheServersWords() throws Exception {
        // Canned responses go in the directory that startBundles returns, one file per api@version
        // name. The ret entry holds the code and the text, joined by "::".
        File dir = JobTestSupport.startBundles();
        Files.write(new File(dir, "mtop.cuntaomobileserver.addressService.get@4.0.json").toPath(),
                ("{\"api\":\"mtop.cuntaomobileserver.addressService.get\",\"v\":\"4.0\","
                        + "\"ret\":[\"FAIL_BIZ_NO_ADDRESS::No address here\"],\"data\":{}}").getBytes(StandardCharsets.UTF_8));

        AddressAPiProxy.getAddressList(new AddressListCallback() {
            @Override
            public void onSuccess2(List<CunAddress> addresses) {
            }

            @Override
            public void onError(int id, ResponseMessage error) {
                // Only the error path records anything, so a success leaves refusal null and the
                // wait below unmet.
                refusal = error;
            }
        });
        JobTestSupport.waitUntil(() -> refusal != null);

        // Trace: "FAIL_BIZ_NO_ADDRESS::No address here" splits at "::". getMessage gives the part
        // before it, getFormattedMessage(true) gives the part after it, and the ret code begins
        // with the commonError constant and a colon.
        assertEquals("FAIL_BIZ_NO_ADDRESS", refusal.getMessage());
        assertEquals("No address here", refusal.getFormattedMessage(true));
        assertTrue(refusal.getRetCode().startsWith(NetworkConstants.commonError + ":"));
    }

    @Test
    public void aRemovedParameterIsTheNamedOne() {
        // Removing "pm" from "spm=1&pm=2" must drop only "pm=2". "spm" ends in "pm" but stays,
        // which leaves "?spm=1".
        assertEquals("http://h.example/p?spm=1",
                UrlHelper.removeQueryParam("http://h.example/p?spm=1&pm=2", "pm"));
    }
}
