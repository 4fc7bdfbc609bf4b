package com.taobao.android.cart.core.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import com.taobao.cun.JobTestSupport;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopclass.com.taobao.mtop.cart.querypromotion.QueryPromotionResponse;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.server.MtopServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The cart's shop promotion query goes through the gateway client to the server stand-in, which
 * answers from the files a run gives it; the caller's listener hears the answer on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class CartPromotionBusinessTest {

    private static final String ANSWER_FILE = "com.taobao.mtop.cart.queryPromotion@1.0.json";

    private File dir;
    private final String[] heard = new String[1];
    private Object outDo;
    private Object context;

    private final IRemoteBaseListener listener = new IRemoteBaseListener() {
        @Override
        public void onSuccess(int type, MtopResponse response, BaseOutDo out, Object requestContext) {
            heard[0] = "success";
            outDo = out;
            context = requestContext;
        }

        @Override
        public void onError(int type, MtopResponse response, Object requestContext) {
            heard[0] = "error " + response.getRetCode();
        }

        @Override
        public void onSystemError(int type, MtopResponse response, Object requestContext) {
            heard[0] = "system " + response.getRetCode();
        }
    };

    @Before
    public void pointGatewayAtFolder() throws Exception {
        dir = Files.createTempDirectory("gateway").toFile();
        System.setProperty(MtopServerStub.DIR_PROPERTY, dir.getAbsolutePath());
    }

    @After
    public void clear() {
        System.clearProperty(MtopServerStub.DIR_PROPERTY);
    }

    private void answer(String json) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(dir, ANSWER_FILE))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void waitForListener() throws Exception {
        JobTestSupport.waitUntil(() -> heard[0] != null);
    }

    @Test
    public void promotionsOfAShopReachTheListener() throws Exception {
        answer("{\"api\":\"com.taobao.mtop.cart.queryPromotion\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                + "\"data\":{\"result\":[{\"activityId\":\"a1\",\"sellerId\":\"s9\",\"type\":\"1\","
                + "\"desc\":\"5 off 50\",\"canApply\":true}]}}");

        CartPromotionBusiness.queryPromotion("u1", "s9", listener);
        waitForListener();

        assertEquals("success", heard[0]);
        assertEquals("s9", context);
        QueryPromotionResponse response = (QueryPromotionResponse) outDo;
        assertNotNull(response);
        assertEquals("a1", response.getData().getResult().get(0).getActivityId());
        assertEquals("5 off 50", response.getData().getResult().get(0).getDesc());
    }

    @Test
    public void businessAndMissingAnswersAreErrors() throws Exception {
        answer("{\"api\":\"com.taobao.mtop.cart.queryPromotion\",\"v\":\"1.0\",\"ret\":[\"NO_PROMOTION::none\"],\"data\":{}}");
        CartPromotionBusiness.queryPromotion("u1", "s9", listener);
        waitForListener();
        assertEquals("error NO_PROMOTION", heard[0]);

        new File(dir, ANSWER_FILE).delete();
        heard[0] = null;
        CartPromotionBusiness.queryPromotion("u1", "s9", listener);
        waitForListener();
        assertEquals("system FAIL_SYS_HSF_NOTFOUND", heard[0]);
    }
}
