/*
 * Drives HomeActivity under Robolectric with the bundles started through JobTestSupport. Each test
 * writes canned API answers under the directory that startBundles returns, opens the home, and
 * uses waitUntil to let asynchronous loading settle before it asserts. Page JSON comes from
 * section and answerPage, and the product feed comes from answerItems. The feed is read back
 * through MarketFragment's componentAdapter, with rows drawn by row. Clicks are checked through
 * the next activity Robolectric recorded as started, and the bundles are stopped after every test
 * so that the next test starts them again.
 */
package com.taobao.cun.bundle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;
import com.taobao.cun.bundle.market.fragment.MarketFragment;
import com.taobao.cun.bundle.market.model.LoadMoreData;
import com.taobao.cun.bundle.messagecenter.activity.MessageActivity;
import com.taobao.cun.business.search.activity.SearchMainActivity;
import com.taobao.cun.ui.BannerView;
import com.taobao.cun.ui.FloatButton;
import com.taobao.cun.ui.TabButton;
import com.taobao.login4android.ui.LoginActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/**
 * J3 home: the home screen shows its tabs, the page the home API answers with (a dynamic
 * component whose picture opens its link) and the marketing float button, which opens its link too;
 * below the page, the product feed, whose products open their detail; a link of the app's scheme from outside; the
 * tabs' badge and sign-in rules; the config's switch prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The product feed's API name, at version "3.0": answerItems answers it, and the first test
     * reads the request made to it.
     */
    private static final String ITEMS = "com.cuntao.GoodsService.getHomeItems";

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    private static String section(String id, float height, String target) {
        return "{\"templateType\":\"9\",\"sectionId\":\"" + id + "\",\"style\":{\"height\":" + height + ",\"background-color\":\"#ffffff\"},"
                + "\"items\":[{\"type\":\"image\",\"style\":{\"width\":1,\"height\":1,\"x\":0,\"y\":0},"
                + "\"content\":{\"image\":\"http://img.example/" + id + ".png\",\"targetUrl\":\"" + target + "\"}}]}";
    }

    /** The home API answers with the given page. */
    private static void answerPage(File dir, String page) throws Exception {
        // The page travels as a JSON string inside "page", so backslashes are doubled first and
        // quotes escaped after; in the other order, the backslashes added for quotes would be
        // doubled too. For example, {"id":"42"} becomes {\"id\":\"42\"}.
        JobTestSupport.answer(dir, "mtop.cuntao.wireless.page.loadcontent", "4.4",
                "{\"page\":\"" + page.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
    }

    /** The product API answers with one page of the given items. */
    private static void answerItems(File dir, String... ids) throws Exception {
        StringBuilder items = new StringBuilder();
        for (String id : ids) {
            // Quotes are written pre-escaped because "items" is itself a string holding a JSON
            // array, and a comma goes before every item but the first. Ids 501 and 502 give two
            // items titled "Rice 501" and "Rice 502", each priced "9.90".
            items.append(items.length() == 0 ? "" : ",").append("{\\\"itemId\\\":\\\"").append(id)
                    .append("\\\",\\\"title\\\":\\\"Rice ").append(id).append("\\\",\\\"price\\\":\\\"9.90\\\"}");
        }
        // pageNo 0 of pageTotal 1, so one page holds every item given.
        JobTestSupport.answer(dir, ITEMS, "3.0", "{\"pageNo\":\"0\",\"pageTotal\":\"1\",\"items\":\"[" + items + "]\"}");
    }

    /** The feed's first row of the given kind, drawn anew; null while there is none. */
    private static View row(MarketFragment market, Class<?> kind) {
        ListView list = (ListView) market.getView().findViewById(R.id.component_container);
        // Walks the adapter's items in order and draws the first instance of kind with no view to
        // reuse, so each call shows the current state; the waitUntil conditions depend on this.
        for (int i = 0; i < market.componentAdapter.getCount(); i++) {
            if (kind.isInstance(market.componentAdapter.getItem(i))) {
                return market.componentAdapter.getView(i, null, list);
            }
        }
        return null;
    }

    /** The home, opened on a page of one banner, once its feed shows. */
    private static MarketFragment openHome(File dir) throws Exception {
        // One banner section linking to "message/home"; products come only from whatever
        // answerItems set before this call.
        answerPage(dir, "{\"id\":\"42\",\"sections\":[" + section("banner", 0.3f, "message/home") + "]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MarketFragment market = (MarketFragment) home.getCurrentTabFragment();
        // The load-more row is present once the feed part of the list is in the adapter, and
        // callers look for products only after this.
        JobTestSupport.waitUntil(() -> row(market, LoadMoreData.class) != null);
        return market;
    }

    @Test
    public void productsLoadBelowThePageAndAProductOpensItsDetail() throws Exception {
        File dir = JobTestSupport.startBundles();
        answerItems(dir, "501", "502");
        MarketFragment market = openHome(dir);
        // the drawn load-more row asks for the products, which come two a row
        JobTestSupport.waitUntil(() -> row(market, Pair.class) != null);
        // The first product request asks for page 0.
        assertEquals(0, JobTestSupport.request(dir, ITEMS, "3.0").getInt("pageNo"));
        View pair = row(market, Pair.class);
        // Two products share a row: each one's title and then its price, left product first.
        assertEquals(Arrays.asList("Rice 501", "9.90", "Rice 502", "9.90"), JobTestSupport.texts(pair));

        // The right half is product 502, so its detail opens with itemId "502".
        pair.findViewById(R.id.right_product).performClick();
        Intent opened = Shadows.shadowOf(market.getActivity()).getNextStartedActivity();
        assertEquals(CTDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("502", opened.getStringExtra("itemId"));
    }

    @Test
    public void aRefusedProductPageOffersARetryThatAsksAgain() throws Exception {
        // No answer for the product API is set here, so the feed's request is refused and the
        // load-more row shows its retry.
        File dir = JobTestSupport.startBundles();
        MarketFragment market = openHome(dir);
        JobTestSupport.waitUntil(() -> row(market, LoadMoreData.class).findViewById(R.id.click_to_refresh).getVisibility() == View.VISIBLE);
        View retry = row(market, LoadMoreData.class).findViewById(R.id.click_to_refresh);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertNull(row(market, Pair.class));

        // The answer is set only after the refusal, so only the retry's request can receive it.
        answerItems(dir, "501");
        retry.performClick();
        JobTestSupport.waitUntil(() -> row(market, Pair.class) != null);
        assertEquals(Arrays.asList("Rice 501", "9.90"), JobTestSupport.texts(row(market, Pair.class)));
    }

    @Test
    public void tabsSectionsAndFloatButtonShow() throws Exception {
        File dir = JobTestSupport.startBundles();
        // Two sections, both linking to "message/home", and one float section whose item links to
        // "search/input"; ext fixes the button at 60 by 60, with padding 10 on the right and
        // bottom.
        String page = "{\"id\":\"42\",\"sections\":[" + section("head", 0.4f, "message/home") + ","
                + section("banner", 0.3f, "message/home") + "],"
                + "\"floatSections\":[{\"style\":{\"height\":0.2,\"padding-right\":\"10\",\"padding-bottom\":\"10\"},"
                + "\"ext\":{\"fixedWidth\":\"60\",\"fixedHeight\":\"60\"},"
                + "\"items\":[{\"type\":\"image\",\"content\":{\"image\":\"http://img.example/float.png\",\"targetUrl\":\"search/input\"}}]}]}";
        answerPage(dir, page);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.main_radio);
        // The first tab carries only the home title and starts checked.
        assertEquals(Arrays.asList(home.getString(R.string.home_tab_title)), JobTestSupport.texts(tabs.getChildAt(0)));
        assertTrue(((TabButton) tabs.getChildAt(0)).isChecked());

        final MarketFragment market = (MarketFragment) home.getCurrentTabFragment();
        JobTestSupport.waitUntil(() -> market.componentAdapter.getCount() > 2);
        ListView list = (ListView) market.getView().findViewById(R.id.component_container);
        // the first section is the settled header; the list starts with its blank stand-in, then the banner
        View banner = market.componentAdapter.getView(1, null, list);
        ImageView picture = JobTestSupport.clickableImage(banner);
        assertNotNull(picture);
        picture.performClick();
        // The banner's targetUrl "message/home" opens MessageActivity.
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());

        // The float button's "search/input" link opens SearchMainActivity.
        FloatButton floatButton = floatButton(market.getView());
        assertNotNull(floatButton);
        floatButton.performClick();
        opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SearchMainActivity.class.getName(), opened.getComponent().getClassName());

        // a link of the app's own scheme, from outside, starts the home, which routes it
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cuntao://search/input")).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving the browsable cuntao link through the package manager shows that HomeActivity
        // claims that scheme.
        assertEquals(HomeActivity.class.getName(), home.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        HomeActivity linked = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        // Lets main-thread work due within the next 200 ms run, so the home's routing of the link
        // is recorded before the check.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(SearchMainActivity.class.getName(), Shadows.shadowOf(linked).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBannerWithoutLinksShowsItsPicture() throws Exception {
        File dir = JobTestSupport.startBundles();
        // A banner item whose image is a list of one picture and which has no targetUrl at all.
        String slides = "{\"templateType\":\"9\",\"sectionId\":\"slides\",\"style\":{\"height\":0.3},"
                + "\"items\":[{\"type\":\"banner\",\"style\":{\"width\":1,\"height\":1,\"x\":0,\"y\":0},"
                + "\"content\":{\"image\":[\"http://img.example/s1.png\"]}}]}";
        answerPage(dir, "{\"id\":\"42\",\"sections\":[" + section("head", 0.4f, "message/home") + "," + slides + "]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final MarketFragment market = (MarketFragment) home.getCurrentTabFragment();
        JobTestSupport.waitUntil(() -> market.componentAdapter.getCount() > 2);
        View row = market.componentAdapter.getView(1, null, (ListView) market.getView().findViewById(R.id.component_container));
        // The row's first child is the BannerView; an adapter count of 1 matches the single
        // picture given.
        BannerView banner = (BannerView) JobTestSupport.children(row).get(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getAdapter().getCount());
    }

    @Test
    public void aRowDrawnAgainAfterABlankPictureShowsItsPicture() throws Exception {
        File dir = JobTestSupport.startBundles();
        answerPage(dir, "{\"id\":\"42\",\"sections\":[" + section("head", 0.4f, "message/home") + ","
                + section("blank", 0.3f, "message/home").replace("http://img.example/blank.png", "") + ","
                + section("banner", 0.3f, "message/home") + "]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final MarketFragment market = (MarketFragment) home.getCurrentTabFragment();
        JobTestSupport.waitUntil(() -> market.componentAdapter.getCount() > 3);
        ListView list = (ListView) market.getView().findViewById(R.id.component_container);
        // Row 1 is the blank section. Passing it to getView for row 2 imitates the list reusing it
        // while scrolling, and the assertions require the reused view to come back visible with
        // its picture visible.
        View row = market.componentAdapter.getView(1, null, list);
        // the list scrolls: the blank section's row is reused for the next section
        row = market.componentAdapter.getView(2, row, list);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, JobTestSupport.clickableImage(row).getVisibility());
    }

    @Test
    public void aScrollToShowFloatButtonWithoutAGradientShows() throws Exception {
        File dir = JobTestSupport.startBundles();
        // The float section has a scrollToShow behavior from "1" and no gradient fields; the test
        // needs only that the button gets built.
        answerPage(dir, "{\"id\":\"42\",\"sections\":[" + section("head", 0.4f, "message/home") + "],"
                + "\"floatSections\":[{\"style\":{\"height\":0.2},\"ext\":{\"fixedWidth\":\"60\",\"fixedHeight\":\"60\","
                + "\"behavior\":{\"type\":\"scrollToShow\",\"from\":\"1\"}},"
                + "\"items\":[{\"type\":\"image\",\"content\":{\"image\":\"http://img.example/float.png\",\"targetUrl\":\"search/input\"}}]}]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final MarketFragment market = (MarketFragment) home.getCurrentTabFragment();
        JobTestSupport.waitUntil(() -> market.componentAdapter.getCount() > 1);
        assertNotNull(floatButton(market.getView()));
    }

    @Test
    public void theCommunityTabsBadgeShowsWhileItsMessagesAreUnread() throws Exception {
        File dir = JobTestSupport.startBundles();
        // The message API answers, as a JSON string inside "result", with two unread messages of
        // type cuntaoCommunity.
        JobTestSupport.answer(dir, "mtop.cuntao.push.msg.view", "1.0", "{\"result\":\"{\\\"items\\\":[{\\\"msgType\\\":"
                + "\\\"cuntaoCommunity\\\",\\\"unReadCnt\\\":2}]}\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tab 2 is the community tab; its badge stays off until the signed-in user's unread count
        // arrives.
        TabButton community = (TabButton) ((ViewGroup) home.findViewById(R.id.main_radio)).getChildAt(2);
        assertFalse(community.isShowBadge());
        // signing in brings two unread community messages
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.waitUntil(community::isShowBadge);
        assertTrue(community.isShowBadge());

        // the community tab's message button reads them
        community.performClick();
        JobTestSupport.waitUntil(() -> home.getCurrentTabFragment().getView() != null);
        // Clicking the community page's message tips reads the messages, after which the badge
        // must clear.
        home.getCurrentTabFragment().getView().findViewById(com.taobao.cun.bundle.community.R.id.message_tips).performClick();
        JobTestSupport.waitUntil(() -> !community.isShowBadge());
        assertFalse(community.isShowBadge());
    }

    @Test
    public void leavingTheSignInThatTheProfileTabAsksForGoesBackToTheFirstTab() throws Exception {
        JobTestSupport.startBundles();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.main_radio);
        // Tab 3 is the profile tab. With no user signed in, checking it leads to a login start,
        // which is recorded on the application rather than on the home.
        tabs.getChildAt(3).performClick();
        assertTrue(((TabButton) tabs.getChildAt(3)).isChecked());
        Application app = RuntimeEnvironment.getApplication();
        // peek leaves the start queued, so the next line can still take it.
        JobTestSupport.waitUntil(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent login = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // the user backs out of the sign-in screen
        ActivityController<LoginActivity> signIn = Robolectric.buildActivity(LoginActivity.class, login).setup();
        // Once the sign-in screen is backed out and destroyed, the home is expected to check the
        // first tab again, as the wait below shows.
        signIn.get().onBackPressed();
        signIn.pause().stop().destroy();
        JobTestSupport.waitUntil(() -> ((TabButton) tabs.getChildAt(0)).isChecked());
        assertTrue(((TabButton) tabs.getChildAt(0)).isChecked());
        assertFalse(((TabButton) tabs.getChildAt(3)).isChecked());
    }

    /** A set "app_switch_to_taobao" prompt stands in for the update check; forced, its detail leaves the home and cancelling it ends the app. */
    @Test
    public void aForcedSwitchPromptReplacesTheUpdateCheckAndItsCancelEndsTheApp() throws Exception {
        File dir = JobTestSupport.startBundles();
        // force is the string "true", not a boolean, and detailUrl is the route the prompt's left
        // button opens.
        JSONObject prompt = new JSONObject().put("title", "Moving").put("info", "Use the new app").put("detailUrl", "search/input")
                .put("force", "true");
        // orange_config.json holds namespace cuntao_android, whose app_switch_to_taobao value is
        // the prompt nested as a JSON string by toString, not as an object.
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "orange_config.json").toPath(), new JSONObject()
                .put("cuntao_android", new JSONObject().put("app_switch_to_taobao", prompt.toString())).toString().getBytes(StandardCharsets.UTF_8));
        // the home as the launcher's "home" route opens it, the app in the foreground and its config read
        HomeActivity home = JobTestSupport.open("home", HomeActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(JobTestSupport.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("Moving", "Use the new app")));
        // the update check, due a second after the home opens, asks nothing
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JobTestSupport.waitUntil(() -> new File(dir, "mtop.client.update.check@1.0.request.json").exists());
        assertFalse(new File(dir, "mtop.client.update.check@1.0.request.json").exists());

        // The left button opens detailUrl "search/input" and finishes the home.
        dialog.findViewById(com.taobao.cun.ui.R.id.dialog_left_button).performClick();
        assertEquals(SearchMainActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // opened again, the prompt's back key ends the app
        JobTestSupport.open("home", HomeActivity.class);
        // On the second opening, pressing back on the prompt must, once the looper idles, kill
        // this process.
        ShadowDialog.getLatestDialog().onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** The marketing float button under a view. */
    private static FloatButton floatButton(View view) {
        // Searches depth first in child order; the instanceof check in the loop condition keeps
        // leaf views out, and null means there is no float button under view.
        if (view instanceof FloatButton) {
            return (FloatButton) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            FloatButton found = floatButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
