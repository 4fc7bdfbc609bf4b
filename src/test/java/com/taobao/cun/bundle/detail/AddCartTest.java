package com.taobao.cun.bundle.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.cart.CartProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J5 add to cart: what the detail page's bottom bar hands on once the sign-in and commission checks
 * pass (the cart bundle's proxy, as CTDetailActivity calls it): the item goes to the cart's add API
 * and the answer comes back, its message when the cart refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCartTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void theItemIsAddedAndARefusalIsToldWithItsMessage() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        CartProxy cart = BundlePlatform.getService(CartProxy.class);
        final String[] result = new String[1];
        CartProxy.Callback callback = new CartProxy.Callback() {
            @Override
            public void onComplete() {
                result[0] = "added";
            }

            @Override
            public void onError(String error) {
                result[0] = "error: " + error;
            }
        };

        JobTestSupport.answer(dir, "mtop.trade.addBag", "3.1", "{\"cartId\":\"c9\"}");
        cart.fetchCart(1001L, 2, "s3", null, callback);
        JobTestSupport.waitUntil(() -> result[0] != null);
        assertEquals("added", result[0]);

        String refused = "{\"api\":\"mtop.trade.addBag\",\"v\":\"3.1\",\"ret\":[\"FAIL_BIZ_OUT_OF_STOCK::库存不足\"],\"data\":{}}";
        Files.write(new File(dir, "mtop.trade.addBag@3.1.json").toPath(), refused.getBytes(StandardCharsets.UTF_8));
        result[0] = null;
        cart.fetchCart(1001L, 2, "s3", null, callback);
        JobTestSupport.waitUntil(() -> result[0] != null);
        assertTrue(result[0], result[0].startsWith("error: "));
        assertEquals("error: 库存不足", result[0]);
    }
}
