/*
 * Turns ini sections into framework Condition and RouterAction objects, returning null when a
 * section lacks the required keys. Each method reads string values by key, and comma-separated
 * lists are split without trimming. A bad regex or a bad priority is logged in debug mode and
 * falls back to a default instead of being thrown.
 */
package com.taobao.cun.bundle.extension.util;

import android.text.TextUtils;

import com.taobao.cun.bundle.extension.BundleRuntime;
import com.taobao.cun.bundle.framework.condition.Condition;
import com.taobao.cun.bundle.framework.router.RouterAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.ini4j.Profile;

public class IniBundleUtil {

    public static Condition toCondition(Profile.Section s) {
        Condition cond = null;

        if (s != null) {
            String uri = (String) s.get("uri");
            String target = (String) s.get("target");

            if (!TextUtils.isEmpty(uri) && !TextUtils.isEmpty(target)) {
                String dependencies = (String) s.get("dependencies");
                // A missing dependencies key gives null, not an empty array; "a,b" gives
                // {"a","b"}, and any spaces are kept.
                String[] deps = dependencies == null ? null : dependencies.split(",");
                cond = new Condition(uri, target, deps);
            }
        }

        return cond;
    }

    public static RouterAction toRouterAction(Profile.Section s) {
        RouterAction action = null;

        if (s != null) {
            String uri = (String) s.get("uri");
            String uriPattern = (String) s.get("uri_pattern");
            Pattern pattern = null;
            if (!TextUtils.isEmpty(uriPattern)) {
                try {
                    pattern = Pattern.compile(uriPattern);
                } catch (Exception e) {
                    // An invalid uri_pattern leaves pattern null, so the section then needs a
                    // non-empty uri to yield an action.
                    BundleRuntime.printIfDebug(e);
                }
            }

            if (!TextUtils.isEmpty(uri) || pattern != null) {
                // A key named target@ plus the value of BundleRuntime.getLogPrefix() takes
                // precedence; if it is empty or absent, the plain target key is used.
                String target = (String) s.get("target@"
                                               + BundleRuntime.getLogPrefix());
                if (TextUtils.isEmpty(target)) {
                    target = (String) s.get("target");
                }
                if (!TextUtils.isEmpty(target)) {
                    int priority = 0;
                    String priorityStr = (String) s.get("priority");
                    if (priorityStr != null && priorityStr.length() > 0) {
                        try {
                            // A non-numeric priority such as "high" is logged and leaves the
                            // priority at 0.
                            priority = Integer.parseInt(priorityStr);
                        } catch (Exception ex) {
                            BundleRuntime.printIfDebug(ex);
                        }
                    }
                    ArrayList<String> params = splitList((String) s.get("params"));
                    ArrayList<String> conditions = splitList((String) s.get("conditions"));
                    action = new RouterAction(uri, pattern, target, priority, params, conditions);
                }
            }
        }

        return action;
    }

    private static ArrayList<String> splitList(String str) {
        // An absent key gives an empty mutable list, and split drops trailing empty strings, so
        // "a,b," gives [a, b].
        return (str == null) ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(str
            .split(",")));
    }
}
