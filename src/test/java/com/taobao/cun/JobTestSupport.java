package com.taobao.cun;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;

import com.taobao.login4android.Login;

import mtopsdk.mtop.server.MtopServerStub;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * For the job tests, which run under the manifest's MyApplication (it starts the bundles): gives the
 * gateway stand-in its answers from a temp folder.
 */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /**
     * Gives the gateway stand-in a fresh answer folder beside the app's own start; returns it.
     */
    public static File startBundles() throws Exception {
        File dir = Files.createTempDirectory("gateway").toFile();
        System.setProperty(MtopServerStub.DIR_PROPERTY, dir.getAbsolutePath());
        return dir;
    }

    /**
     * Closes the screens and stops the bundles as the app does on exit, so that the next test starts anew:
     * the next test's application is a fresh process for the app (its context takes that application,
     * and its first screen brings the app to the foreground).
     */
    public static void stopBundles() {
        CunAppActivitiesManager.finishAllActivities();
        BundlePlatform.shutdown();
        System.clearProperty(MtopServerStub.DIR_PROPERTY);
        CunAppActivityLifecycleCallbacks.appStarted = false;
        forgetTheAppContext();
    }

    /** The first clickable picture under a view. */
    public static ImageView clickableImage(View view) {
        if (view instanceof ImageView && view.hasOnClickListeners()) {
            return (ImageView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = clickableImage(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A new process has no app context yet: the next CunAppContext.init takes its application; nor has
     * it the plugins that the last one cached.
     */
    private static void forgetTheAppContext() {
        try {
            Field initialized = CunAppContext.class.getDeclaredField("initialized");
            initialized.setAccessible(true);
            initialized.set(null, false);
            Field plugins = Class.forName("com.taobao.cun.bundle.plugin.PluginStorageManager").getDeclaredField("cachedPlugins");
            plugins.setAccessible(true);
            ((List<?>) plugins.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The gateway answers api@v with SUCCESS and the given data object. */
    public static void answer(File dir, String api, String v, String data) throws IOException {
        String json = "{\"api\":\"" + api + "\",\"v\":\"" + v + "\",\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}";
        Files.write(new File(dir, api + "@" + v + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The data of the last api@v request, as the gateway stand-in kept it. */
    public static JSONObject request(File dir, String api, String v) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File(dir, api + "@" + v + ".request.json").toPath()),
                StandardCharsets.UTF_8));
    }

    /** Signs in as the given name through the sign-in stand-in; the gateway gives the profile. */
    public static void signIn(File dir, String name, int userType) throws Exception {
        answer(dir, "mtop.cuntaomobileserver.userService.getProfile", "4.0",
                "{\"userId\":\"1001\",\"userName\":\"" + name + "\",\"userType\":" + userType + "}");
        Login.loginWithPassword(name, "secret");
        waitUntil(() -> {
            AccountProfile profile = BundlePlatform.getService(AccountService.class).getUserProfile();
            return profile != null && name.equals(profile.userName);
        });
    }

    /** Follows the app link from a blank screen, as the app's pages route it; gives the screen it opens. */
    public static <T extends Activity> T open(String link, Class<T> screen) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(from, link);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts that a view shows, in order: those of its visible text views, a list's rows included. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (View child : children(view)) {
            out.addAll(texts(child));
        }
        return out;
    }

    /**
     * A view's children: a list's are the rows its adapter makes, a recycler's those it has laid out
     * or, before its first layout, the rows its adapter binds.
     */
    @SuppressWarnings("unchecked")
    public static List<View> children(View view) {
        List<View> out = new ArrayList<>();
        if (view instanceof AbsListView) {
            ListAdapter adapter = ((AbsListView) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                out.add(adapter.getView(i, null, (ViewGroup) view));
            }
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() == 0) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ((RecyclerView) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) view, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                out.add(holder.itemView);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return out;
    }

    /** The text view that shows the given text (a list's rows included), or null. */
    public static View textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (View child : children(view)) {
            View found = textView(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of that id (a list's rows included), or null. */
    public static View byId(View view, int id) {
        View found = view.getId() == id ? view : null;
        for (View child : children(view)) {
            found = found != null ? found : byId(child, id);
        }
        return found;
    }

    /** The web view of the browser's page (BrowserActivity) in the given view, or null. */
    public static BrowserHybridWebView browserPage(View view) {
        if (view instanceof BrowserHybridWebView) {
            return (BrowserHybridWebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BrowserHybridWebView found = browserPage(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (at most about three seconds). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
