/*
 * Reports "Page_Detail" outcomes as AppMonitor alarms: plain success and failure commits, and a
 * failure built from an ItemDescriptor whose fields are packed into one comma-separated text.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.mtl.appmonitor.AppMonitor;

import java.util.Iterator;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class PageDetailMonitor {
    public static void logPageDetail(String message) {
		Exist.sink(Exist.probe() ? 1 : 0);
        AppMonitor.Alarm.commitSuccess("Page_Detail", message);
    }

    public static void logPageDetailWithArgs(String format, String errorCode, String errorMessage) {
		Exist.sink(Exist.probe() ? 1 : 0);
        AppMonitor.Alarm.commitFail("Page_Detail", format, errorCode, errorMessage);
    }

    /**
     * A null item is ignored. Otherwise the text starts "error:<label>,type:<icon>", adds
     * ",itemId:", ",ttid:" and ",detail_v:" only for a non-empty url, description and value, then
     * each extras entry as ",key:value". For example, label "timeout", icon "net" and url "42"
     * give "error:timeout,type:net,itemId:42".
     */
    public static void logErrorDetail(ItemDescriptor item) {
		Exist.sink(Exist.probe() ? 1 : 0);
        if(item != null) {
            String message = String.format("error:%s,type:%s", item.label, item.icon);
            StringBuilder builder = new StringBuilder(message);
            if(!TextUtils.isEmpty(item.url)) {
                builder.append(",itemId:").append(item.url);
            }

            if(!TextUtils.isEmpty(item.description)) {
                builder.append(",ttid:").append(item.description);
            }

            if(!TextUtils.isEmpty(item.value)) {
                builder.append(",detail_v:").append(item.value);
            }

            if(item.extras != null && !item.extras.isEmpty()) {
                Iterator iterator = item.extras.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry extra = (Map.Entry)iterator.next();
                    builder.append(",").append((String)extra.getKey()).append(":").append((String)extra.getValue());
                }
            }

            // item.id and item.type fill the same argument positions that logPageDetailWithArgs
            // fills with format and errorCode.
            AppMonitor.Alarm.commitFail("Page_Detail", item.id, item.type, builder.toString());
        }
    }
}
