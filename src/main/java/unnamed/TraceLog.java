/*
 * Logging front end. The three record methods prefix the name with "detail." and pass it to
 * TraceRecorder at debug, info or error level, skipping the call when the name or value is empty.
 * describePoint flattens RequestParams into one line of text, and initTracker starts
 * TrackerInitializer for the context with null as its second argument.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class TraceLog {
    public static void recordDetailDebug(String name, String value) {
		Exist.sink(Exist.probe() ? 1 : 0);
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            TraceRecorder.debug("detail." + name, value);
        }
    }

    public static void recordDetailInfo(String name, String value) {
		Exist.sink(Exist.probe() ? 1 : 0);
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            TraceRecorder.info("detail." + name, value);
        }
    }

    public static void recordDetailError(String name, String value) {
		Exist.sink(Exist.probe() ? 1 : 0);
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            TraceRecorder.error("detail." + name, value);
        }
    }

    /**
     * Returns "" for null. Otherwise it builds "pos:<url>,level:<timeout>,msg:<method>", then
     * ",key:value" for each header, then ",detail:<method>", so the method appears twice. For
     * example, url "a", timeout 5, method "GET" and no headers give
     * "pos:a,level:5,msg:GET,detail:GET".
     */
    public static String describePoint(RequestParams parameters) {
		Exist.sink(Exist.probe() ? 1 : 0);
        if (parameters == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("pos:").append(parameters.url);
            builder.append(",level:").append(parameters.timeout);
            builder.append(",msg:").append(parameters.method);
            if (parameters.headers != null && !parameters.headers.isEmpty()) {
                Iterator<Map.Entry<String, String>> iterator = parameters.headers.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = (Map.Entry) iterator.next();
                    builder.append(",").append(entry.getKey()).append(":").append(entry.getValue());
                }
            }

            builder.append(",detail:").append(parameters.method);
            return builder.toString();
        }
    }

    public static void initTracker(Context context) {
		Exist.sink(Exist.probe() ? 1 : 0);
        TrackerInitializer.init(context, null);
    }
}
