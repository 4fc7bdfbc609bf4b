/*
 * Tests the agent route `redirectTo`, which `AgentActivity` handles. `BundlePlatform.route` turns
 * the URL into an intent, and each test builds the agent from it. The agent runs the checks named
 * in `checkList` and either starts the decoded callback route or, for `__onActivityResult`,
 * finishes with RESULT_OK. The detail page's add-to-cart and buy-now buttons also start the agent,
 * and that agent calls the commission API or the pre-order API. Each refusal stops the agent: a
 * toast for a refused commission, and a dialog leading to the address manager for a missing
 * default address or station. Every test starts the bundles and signs in through `JobTestSupport`,
 * and `@After` stops them.
 */
package com.taobao.cun.bundle.extension.agentbundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.addressmanager.activity.AddressManagerActivity;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.detail.DetailTestSupport;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;
import com.taobao.cun.bundle.extension.agentbundle.activity.AgentActivity;
import com.taobao.cun.bundle.shop.activity.ShopActivity;
import com.taobao.login4android.Login;
import com.taobao.login4android.ui.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J23 agent: the redirectTo route runs its checks (sign-in first), then opens the callback or answers OK;
 * a refused commission (the detail page's add to cart) or a buyer with no default address or station
 * (its buy now) stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /**
     * Routes from the application context, so the started intent is read from the application's
     * shadow rather than from an activity's.
     */
    private static Intent routed(String url) {
        Application app = RuntimeEnvironment.getApplication();
        BundlePlatform.route(app, url);
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aSignedInUserGoesOnToTheCallback() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 1);
        // The callback is URL-encoded and decodes to `shop/main?sellerId=88`, the route the agent
        // must start once the login check passes.
        Intent intent = routed("redirectTo?checkList=login&callback=shop%2Fmain%3FsellerId%3D88");
        assertEquals(AgentActivity.class.getName(), intent.getComponent().getClassName());

        AgentActivity agent = Robolectric.buildActivity(AgentActivity.class, intent).setup().get();
        // The agent starts the callback from the application context, so the intent is read from
        // the application's shadow.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("sellerId"));
        assertTrue(agent.isFinishing());
    }

    @Test
    public void aSignedOutUserSignsInFirstThenTheCallerHearsOk() throws Exception {
        File dir = JobTestSupport.startBundles();
        Login.logout();
        // With `__onActivityResult` as the callback, the agent answers its caller with a result
        // instead of opening a route.
        Intent intent = routed("redirectTo?checkList=login&callback=__onActivityResult");
        AgentActivity agent = Robolectric.buildActivity(AgentActivity.class, intent).setup().get();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // While sign-in is pending the agent stays open, waiting for the login to complete.
        assertFalse(agent.isFinishing());

        JobTestSupport.signIn(dir, "lihua", 1);
        // Signing in completes the pending login check, after which the agent finishes on its own.
        JobTestSupport.waitUntil(agent::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(agent).getResultCode());
    }

    @Test
    public void aRefusedCommissionOrAMissingAddressStopsTheChecks() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        String api = "com.cuntao.CheckOrderService.taokeCommission";
        // The commission API is refused with a business code; only the text after `::` is expected
        // in the toast.
        String refused = "{\"api\":\"" + api + "\",\"v\":\"3.0\",\"ret\":[\"FAIL_BIZ_NO_COMMISSION::该商品不能代购\"],\"data\":{}}";
        Files.write(new File(dir, api + "@3.0.json").toPath(), refused.getBytes(StandardCharsets.UTF_8));
        // the detail page of an item without SKUs, as its link opens it
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ("{'item':{'itemId':'1001','title':'Rice 5kg',"
                + "'images':['//img.example/rice.jpg']},'price':{'price':{'priceText':'25.80'}},"
                + "'trade':{'buyEnable':true,'cartEnable':true}}").replace('\'', '"'));
        CTDetailActivity detail = JobTestSupport.open("detail?itemId=1001", CTDetailActivity.class);
        JobTestSupport.waitUntil(() -> DetailTestSupport.find(detail.getWindow().getDecorView(), "加入购物车") != null);

        DetailTestSupport.find(detail.getWindow().getDecorView(), "加入购物车").performClick();
        // Toasts are cleared after the click but before the agent runs, so the toast read below
        // can only come from the agent.
        ShadowToast.reset();
        AgentActivity agent = Robolectric.buildActivity(AgentActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        JobTestSupport.waitUntil(agent::isFinishing);
        assertTrue(agent.isFinishing());
        // The commission request must carry the item id of the page the button was clicked on.
        assertEquals(1001, JobTestSupport.request(dir, api, "3.0").getLong("itemId"));
        // The toast uses a custom view, so its message is read from the `text_content` view rather
        // than from the toast's text.
        TextView told = ShadowToast.getLatestToast().getView().findViewById(com.taobao.cun.ui.R.id.text_content);
        assertEquals("该商品不能代购", told.getText().toString());

        DetailTestSupport.find(detail.getWindow().getDecorView(), "立即购买").performClick();
        AgentActivity buying = Robolectric.buildActivity(AgentActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        Dialog tip = ShadowDialog.getLatestDialog();
        TextView title = tip.findViewById(com.taobao.cun.ui.R.id.dialog_title);
        // At this point the signed-in user has no default address, so the buy-now check stops with
        // the set-address dialog.
        assertEquals(buying.getString(R.string.please_set_address), title.getText().toString());
        // The dialog's left button opens the address manager and closes the agent.
        tip.findViewById(com.taobao.cun.ui.R.id.dialog_left_button).performClick();
        Intent next = Shadows.shadowOf(buying).getNextStartedActivity();
        assertEquals(AddressManagerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(buying.isFinishing());

        // with a default address, the pre-order check's business error asks to bind a station
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.userService.getProfile", "4.0", "{\"userId\":\"1002\","
                + "\"userName\":\"wangwu\",\"userType\":0,\"defaultAddress\":{\"id\":\"7\",\"station\":{}}}");
        Login.loginWithPassword("wangwu", "secret");
        // The buy-now check reads the cached profile, so the wait holds until the new sign-in's
        // profile and its default address are loaded.
        JobTestSupport.waitUntil(() -> BundlePlatform.getService(AccountService.class).getUserProfile() != null
                && BundlePlatform.getService(AccountService.class).getUserProfile().defaultAddress != null);
        String check = "com.cuntao.CheckOrderService.isPreparedForOrder";
        String unbound = "{\"api\":\"" + check + "\",\"v\":\"4.0\",\"ret\":[\"FAIL_BIZ_NO_BIND_STATION::请先绑定服务站\"],\"data\":{}}";
        Files.write(new File(dir, check + "@4.0.json").toPath(), unbound.getBytes(StandardCharsets.UTF_8));
        DetailTestSupport.find(detail.getWindow().getDecorView(), "立即购买").performClick();
        AgentActivity ordering = Robolectric.buildActivity(AgentActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        // The earlier set-address dialog may still be the latest one, so the wait requires a
        // different dialog that has a title.
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != tip
                && ShadowDialog.getLatestDialog().findViewById(com.taobao.cun.ui.R.id.dialog_title) != null);
        // The pre-order request carries the id of the default address from the profile, 7.
        assertEquals(7, JobTestSupport.request(dir, check, "4.0").getLong("addressId"));
        Dialog fix = ShadowDialog.getLatestDialog();
        assertEquals("请先绑定服务站", ((TextView) fix.findViewById(com.taobao.cun.ui.R.id.dialog_title)).getText().toString());
        TextView go = fix.findViewById(com.taobao.cun.ui.R.id.dialog_left_button);
        assertEquals(ordering.getString(com.taobao.cun.bundle.detail.R.string.goto_fix), go.getText().toString());
        // While the fix dialog is shown the agent stays open; only the left button's action closes
        // it.
        assertFalse(ordering.isFinishing());
        go.performClick();
        next = Shadows.shadowOf(ordering).getNextStartedActivity();
        assertEquals(AddressManagerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ordering.isFinishing());
    }
}
