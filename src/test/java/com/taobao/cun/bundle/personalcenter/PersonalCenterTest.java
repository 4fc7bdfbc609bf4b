package com.taobao.cun.bundle.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.personalcenter.activity.SettingActivity;
import com.taobao.cun.bundle.personalcenter.model.CellModelFactory;
import com.taobao.cun.bundle.personalcenter.fragment.UserCenterFragment;
import com.taobao.login4android.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.GuideMaskView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * J16 personal center, the home screen's tab 3: with no plugin answer, the app's default entries (the user's
 * entries from the gateway are PluginTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** A gateway plugin: id, title, route under user/, group and section. */
    static final String PLUGIN = "{\"id\":\"%s\",\"introduction\":\"%2$s\",\"name\":\"%s\",\"uri\":\"cuntao://user/%s\",\"group\":\"%s\",\"ext\":\"{\\\"section\\\":\\\"%s\\\"}\"}";

    public HomeActivity home;

    /**
     * The center as the app shows it: the home screen's tab 3 (PersonalActivator adds it there), for a villager
     * signed in with the profile's further fields (",\"defaultAddress\":{...}", or none).
     */
    public View open(File dir, String more) throws Exception {
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.userService.getProfile", "4.0", "{\"userId\":\"1001\","
                + "\"userName\":\"lihua\",\"userType\":0,\"mobile\":\"13800000000\",\"alipayLoginId\":\"li@pay.example\"" + more + "}");
        Login.loginWithPassword("lihua", "secret");
        JobTestSupport.waitUntil(() -> BundlePlatform.getService(AccountService.class).getUserProfile() != null);
        // a new process starts with no sections in the factory (a singleton that a class's tests share)
        CellModelFactory.getInstance().setSections(null);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(com.taobao.cun.bundle.home.R.id.main_radio)).getChildAt(3).performClick();
        assertTrue(home.getCurrentTabFragment() instanceof UserCenterFragment);
        JobTestSupport.waitUntil(() -> {
            View root = home.getCurrentTabFragment().getView();
            return root != null && JobTestSupport.texts(root).contains("lihua") && JobTestSupport.texts(root).size() > 3;
        });
        return home.getCurrentTabFragment().getView();
    }

    /** The clickable view that shows the text. */
    public static View clickable(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v;
                }
            }
        }
        for (View child : JobTestSupport.children(view)) {
            View found = clickable(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void withoutTheServerTheCenterShowsItsDefaultEntries() throws Exception {
        View root = open(JobTestSupport.startBundles(), "");
        List<String> shown = JobTestSupport.texts(root);
        assertEquals(Arrays.asList("My account", "My QR card", "Account details"), shown.subList(shown.indexOf("My account"), shown.indexOf("My account") + 3));

        // the "Account details" entry's link ("user/accountinfo", the user cell's setting entrance's) opens the
        // settings screen, which shows the account (SettingsTest)
        clickable(root, "Account details").performClick();
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aVillagersAddressCellOpensTheAddressManager() throws Exception {
        View root = open(JobTestSupport.startBundles(), ",\"defaultAddress\":{\"address\":{\"name\":\"Li Hua\",\"mobile\":\"138\"}}");
        clickable(root, "Li Hua (138)").performClick();
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(com.taobao.cun.bundle.addressmanager.activity.AddressManagerActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The center's guide mask, shown over the center step by step as GuideMaskManager shows it (no screen in the build does). */
    @Test
    public void aGuideMasksTipMovesToTheNextStep() throws Exception {
        View root = open(JobTestSupport.startBundles(), "");
        GuideMaskView mask = new GuideMaskView(home);
        mask.show(JobTestSupport.byId(root, R.id.setting_entrance), android.R.string.ok, 0);
        ((ViewGroup) home.getWindow().getDecorView()).addView(mask);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // the next step, as a tap on the mask shows it: the tab bar, in the lower half
        View bar = home.findViewById(com.taobao.cun.bundle.home.R.id.main_radio);
        mask.show(bar, android.R.string.cancel, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // the tip now ends 20dp above the tab bar
        View tip = mask.getChildAt(0);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        assertEquals(at[1] - 20 * home.getResources().getDisplayMetrics().density, tip.getBottom(), 1);
    }
}
