package com.taobao.cun;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.cun.bundle.home.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The ways in from the first screen on a phone of 360 by 740 dp, by touch through the window: the introduction
 * to the home, the home's four tabs and its title bar's scan, search and cart. On each screen every control that
 * the code clicks is more than 0 px, on the screen, and gets a touch; each screen draws.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void theWaysInFromTheStartAreUsableByTouch() throws Exception {
        File gateway = JobTestSupport.startBundles();
        JobTestSupport.answer(gateway, "com.cuntao.GoodsService.getHomeItems", "3.0",
                "{\"pageNo\":\"0\",\"pageTotal\":\"1\",\"items\":\"[{\\\"itemId\\\":\\\"501\\\",\\\"title\\\":\\\"Rice\\\",\\\"price\\\":\\\"9.90\\\"}]\"}");
        // the home page: one banner, as the home API gives it
        JSONObject banner = new JSONObject("{templateType:'9',sectionId:'banner',style:{height:0.3},items:[{type:'image',"
                + "style:{width:1,height:1,x:0,y:0},content:{image:'http://img.example/b.png',targetUrl:'message/home'}}]}");
        JSONObject page = new JSONObject().put("id", "42").put("sections", new JSONArray().put(banner));
        JobTestSupport.answer(gateway, "mtop.cuntao.wireless.page.loadcontent", "4.4",
                new JSONObject().put("page", page.toString()).toString());
        JobTestSupport.signIn(gateway, "lihua", 0);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity intro = open(splash);
        assertUsable(intro);
        // past the last page's swipe, a tap on its picture goes home
        ViewPager pager = (ViewPager) intro.findViewById(R.id.pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tap(JobTestSupport.clickableImage(pager.getChildAt(pager.getChildCount() - 1))));
        HomeActivity home = (HomeActivity) open(intro);
        JobTestSupport.waitUntil(() -> JobTestSupport.textView(home.getWindow().getDecorView(), "Rice") != null);
        // the first start's guides over the home, each tapped away
        for (View mask = guideMask(home); mask != null; mask = guideMask(home)) {
            assertTrue(tap(mask));
        }
        assertUsable(home);

        ViewGroup tabs = (ViewGroup) home.findViewById(com.taobao.cun.bundle.home.R.id.main_radio);
        for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
            assertTrue("tab " + i, tap(tabs.getChildAt(i)));
            settle();
            assertUsable(home);
        }
        for (int id : new int[] {com.taobao.cun.bundle.home.R.id.img_scan, com.taobao.cun.bundle.home.R.id.search_enterance,
                com.taobao.cun.bundle.home.R.id.goto_cart}) {
            assertTrue(tap(home.findViewById(id)));
            Activity next = open(home);
            settle();
            // the cart's sign-in and agent checks pass on to the cart
            while (shadowOf(next).peekNextStartedActivity() != null) {
                next = open(next);
            }
            assertUsable(next);
            next.finish();
        }
    }

    private static View guideMask(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof com.taobao.cun.ui.GuideMaskView) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }

    /** Lets the screen's requests be answered and its messages run (about three seconds). */
    private static void settle() throws Exception {
        JobTestSupport.waitUntil(() -> false);
    }

    /** The screen that the given one started, built as the host builds it. */
    private static Activity open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity next = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    /**
     * The screen draws, and each shown control that the code clicks is more than 0 px, on the screen (or scrolled
     * to) and gets a touch.
     */
    private static void assertUsable(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        check(screen.getClass().getSimpleName(), root);
    }

    private static void check(String screen, View view) throws Exception {
        if (!view.isShown()) {
            return;
        }
        if (view.hasOnClickListeners() && view.isEnabled()) {
            String name = screen + " " + name(view);
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            boolean onScreen = view.getGlobalVisibleRect(new Rect());
            if (onScreen || !scrolled(view)) {
                assertTrue(name + " is off the screen", onScreen);
                assertTrue(name + " is covered", reached(view, false));
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            check(screen, ((ViewGroup) view).getChildAt(i));
        }
    }

    /** Whether the view lies in a list, a scroll view or a pager, which can bring it on the screen. */
    private static boolean scrolled(View view) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof AbsListView || p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof ViewPager
                    || p instanceof android.support.v7.widget.RecyclerView) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        return view instanceof TextView ? id + " '" + ((TextView) view).getText() + "'" : id;
    }

    /** A tap on the view through its window; true when the view itself got it. */
    private static boolean tap(View view) throws Exception {
        boolean reached = reached(view, true);
        shadowOf(Looper.getMainLooper()).idle();
        return reached;
    }

    /**
     * Touches the view through its window, at its centre or else at a point of a grid over its part on the
     * screen, and lifts the finger as a cancel (nothing is clicked); true when the view itself got a touch.
     * With click, the view is then tapped at that point.
     */
    private static boolean reached(View view, boolean click) throws Exception {
        Field listeners = View.class.getDeclaredField("mListenerInfo");
        listeners.setAccessible(true);
        Object info = listeners.get(view);
        View.OnTouchListener own = null;
        if (info != null) {
            Field touch = info.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            own = (View.OnTouchListener) touch.get(info);
        }
        final boolean[] reached = {false};
        view.setOnTouchListener((v, event) -> reached[0] = true);
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        for (int i = 1; !press(view.getRootView(), x, y, MotionEvent.ACTION_CANCEL, reached) && i < 25; i++) {
            x = shown.left + shown.width() * (1 + i % 5) / 6f;
            y = shown.top + shown.height() * (1 + i / 5) / 6f;
        }
        view.setOnTouchListener(own);
        if (click && reached[0]) {
            press(view.getRootView(), x, y, MotionEvent.ACTION_UP, reached);
        }
        return reached[0];
    }

    /** A finger put down at the point and lifted with the given action; gives whether the view was reached. */
    private static boolean press(View window, float x, float y, int lift, boolean[] reached) {
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, lift, x, y, 0));
        return reached[0];
    }
}
