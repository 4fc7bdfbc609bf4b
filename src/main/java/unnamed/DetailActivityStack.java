/*
 * Tracks open DetailActivity instances in push order, with newest last, and keeps at most two:
 * pushing a third finishes and drops the oldest. Each push and remove resets TrackingHelper's
 * extra params to the controller of the newest remaining activity, and clears them when the stack
 * empties. DetailHybridWebView is told about each new push and about the empty state. peek and
 * currentController read the newest entry.
 */
package unnamed;

import com.taobao.android.detail.view.widget.hybrid.webview.DetailHybridWebView;
import com.taobao.tao.detail.activity.DetailActivity;

import java.util.LinkedList;

/**
 * 该类，用于跟踪detail的页面逻辑
 *
 */
public class DetailActivityStack {

    public static LinkedList<ActivityEntry> activityStack = new LinkedList<ActivityEntry>();
    public static class ActivityEntry {
        public DetailActivity activity;
        public int            seq;

        public ActivityEntry(DetailActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * 用于管理detail的创建和删除
     */
    public static void push(DetailActivity activity) {
        if (activity == null) {
            return;
        }
        // Identity check: pushing an activity that is already present changes nothing, with no
        // hook call and no refresh of the params.
        for (ActivityEntry ae : activityStack) {
            if (ae.activity == activity) {
                return;
            }
        }
        DetailHybridWebView.onDetailPushed();
        activityStack.add(new ActivityEntry(activity));
        // 刷新成detail上的统计参数
        DetailController controller = activity.getController();
        if (controller != null) {
            TrackingHelper.setExtraParams(controller.getExtraParams());
        }
        // Example: [A,B] plus a push of C gives [A,B,C]. poll then takes A from the head and
        // finishes it, leaving [B,C]. A later remove(A) finds nothing and does nothing.
        if (activityStack.size()>2) {
            ActivityEntry ae = activityStack.poll();
            ae.activity.finish();
        }
    }

    /**
     * Looks the activity up by identity. An activity that is not present leaves the stack and the
     * params untouched.
     */
    public static void remove(DetailActivity activity) {
        ActivityEntry ae = null;
        for (ActivityEntry ent : activityStack) {
            if (activity == ent.activity) {
                ae = ent;
                break;
            }
        }
        if (ae != null) {
            activityStack.remove(ae);
            // 刷新成detail上的统计参数
            if (!activityStack.isEmpty()) {
                DetailController controller = activityStack.getLast().activity.getController();
                if (controller != null) {
                    TrackingHelper.setExtraParams(controller.getExtraParams());
                }
            } else {
                DetailHybridWebView.onDetailStackEmpty();
                // 如果detail都从堆栈中删除了，那么清空统计参数
                TrackingHelper.setExtraParams(null);
            }
        }
    }

    public static ActivityEntry peek() {
        // When the stack is empty this returns a placeholder entry with a null activity, not null,
        // so callers can read .activity without first checking the entry.
        return activityStack.isEmpty() ? new ActivityEntry(null) : activityStack.getLast();
    }

    public static DetailDataReader currentController() {
        ActivityEntry ents = peek();
        // Yields the newest controller's dataReader, or null when the stack is empty or the newest
        // activity has no controller.
        return isInvalid(ents) ? null : ents.activity.getController().dataReader;
    }

    private static boolean isInvalid(ActivityEntry ents) {
        return ents == null || ents.activity == null || ents.activity.getController() == null;
    }
}
