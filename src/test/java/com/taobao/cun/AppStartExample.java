/*
 * Boots the app under Robolectric and prints what its launcher screen shows; when the application
 * class cannot be loaded, it instead lists the pom.xml-excluded source files among that class's
 * file and its imports. start runs on the plain JUnit runner and only hands Launch to JUnitCore
 * once the class is found, so Robolectric's runner is used only for the nested class. Launch
 * resolves the launcher activity through the package manager, builds it and walks its view tree
 * with print. pendingImportsOf reads pom.xml and the source text relative to the working
 * directory.
 */
package com.taobao.cun;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the app as its host would: Robolectric boots the application named in the manifest,
 * then the launcher activity is started and what its screen shows is printed.
 * Run: mvn -B -q test -Dtest=AppStartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppStartExample {

    @Test
    public void start() throws Exception {
        try {
            // Loading the class by name keeps this file compiling when the class is excluded from
            // the build, and the catch turns its absence into a report instead of an error.
            Class.forName("com.taobao.cun.MyApplication");
        } catch (ClassNotFoundException e) {
            System.out.println("MyApplication is not in the build yet; pending files that keep it out:");
            for (String file : pendingImportsOf("com/taobao/cun/MyApplication.java")) {
                System.out.println("  " + file);
            }
            return;
        }
        // runClasses uses Launch's own RunWith runner; failures are printed, not rethrown, so
        // start itself passes even when the launch fails.
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("Start failed: " + failure.getTrace());
        }
    }

    /** Runs inside Robolectric, with the manifest's application. */
    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            // setPackage restricts the query to this app's activities.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                System.out.println("No launcher activity is declared in the manifest.");
                return;
            }
            // With several launcher activities, only the first one the package manager returns is
            // started.
            String name = found.get(0).activityInfo.name;
            System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
            System.out.println("Launcher: " + name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            // setup drives create, start, post-create, resume and visible, so the decor view holds
            // the laid-out content.
            Activity activity = Robolectric.buildActivity(type).setup().get();
            System.out.println("Title: " + activity.getTitle());
            print(activity.getWindow().getDecorView(), "  ");
        }

        private static void print(View view, String indent) {
            // INVISIBLE and GONE views are skipped together with their whole subtree.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Button is a TextView, so it is tested first; buttons print even with empty text,
            // other text views only when non-empty.
            if (view instanceof Button) {
                System.out.println(indent + "[button] " + ((Button) view).getText());
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + "[text] " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    // The indent is passed on unchanged, so the output is flat whatever the depth.
                    print(group.getChildAt(i), indent);
                }
            }
        }
    }

    /** The pending files (pom.xml's excludes) among a source file and the classes it imports. */
    static List<String> pendingImportsOf(String source) throws Exception {
        String pom = new String(Files.readAllBytes(new File("pom.xml").toPath()), StandardCharsets.UTF_8);
        List<String> pending = new ArrayList<>();
        // Each exclude element's text becomes one pending path, e.g. <exclude>a/b/C.java</exclude>
        // gives "a/b/C.java"; these are matched verbatim against the paths built below.
        Matcher m = Pattern.compile("<exclude>([^<]+)</exclude>").matcher(pom);
        while (m.find()) {
            pending.add(m.group(1));
        }
        // The source is read under src/main/java relative to the working directory; a missing file
        // throws.
        String text = new String(Files.readAllBytes(new File("src/main/java/" + source).toPath()), StandardCharsets.UTF_8);
        List<String> out = new ArrayList<>();
        if (pending.contains(source)) {
            out.add(source);
        }
        // Multiline mode anchors ^ at each line; static and wildcard imports do not match. "import
        // a.b.C;" becomes "a/b/C.java".
        Matcher imports = Pattern.compile("(?m)^import ([\\w.]+);").matcher(text);
        while (imports.find()) {
            String file = imports.group(1).replace('.', '/') + ".java";
            if (pending.contains(file)) {
                out.add(file);
            }
        }
        return out;
    }
}
