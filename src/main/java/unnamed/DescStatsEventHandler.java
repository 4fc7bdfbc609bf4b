/*
 * Collects performance figures for the item description page from coded payload events. Priority
 * 20907 carries either a map of counts, merged into the NativeDescPerformanceVO taken from
 * DetailController, or an integer that starts or stops the description memory probe; priority
 * 20908 carries an integer that starts or stops the load-time timer. The stats object and both
 * trackers are the controller's own references, so updates land in the controller's objects, and a
 * zero payload must precede the non-zero one for each measurement.
 */
package unnamed;

import com.taobao.android.detail.kit.model.track.NativeDescPerformanceVO;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

import java.util.Map;

public class DescStatsEventHandler implements EventSubscriber {
    private NativeDescPerformanceVO descStats;
    private DetailActivity activity;
    public TimeProfilerManager loadTimeTracker;
    public MemoryProfilerManager memoryTracker;

    public DescStatsEventHandler(DetailActivity activity) {
        this.activity = activity;
        // The controller is read at construction, so it must already exist when the handler is
        // built or this line throws.
        this.descStats = activity.getController().shopModuleCounts;
        this.memoryTracker = activity.getController().memoryTracker;
        this.loadTimeTracker = activity.getController().timeTracker;
    }

    @Override
    public EventResult handleEvent(EventSource eventSource) {
        return handleDescStats((CodePayloadItem) eventSource);
    }

    public EventResult handleDescStats(CodePayloadItem codePayloadItem) {
        EventResult result = ResultType.FAILURE;
        // Fails before reading the payload when any shared object was absent at construction.
        if (this.activity == null
                || this.activity.getController() == null
                || this.descStats == null
                || this.memoryTracker == null
                || this.loadTimeTracker == null) {
            return result;
        }
        // The priority value selects the kind of measurement; any value other than 20907 or 20908
        // fails.
        switch (codePayloadItem.getPriority()) {
            case 20907:
                if (codePayloadItem.getData() == null) {
                    result = ResultType.FAILURE;
                } else {
                    if (codePayloadItem.getData() instanceof Map) {
                        if (descStats == null) descStats = new NativeDescPerformanceVO();
                        Map<String, Object> data = (Map) codePayloadItem.getData();
                        // Each map value must be an Integer; a Long or String stored under these
                        // keys throws ClassCastException on the cast.
                        if (data.get("DESCPicNum") != null) {
                            // Picture counts accumulate across events, so payloads of 5 then 3
                            // give descPicNum 8, while the counts below are overwritten by the
                            // latest value.
                            descStats.descPicNum += (int) data.get("DESCPicNum");
                        }
                        if (data.get("ShopCouponNum") != null) {
                            descStats.shopCouponNum = (int) data.get("ShopCouponNum");
                        }
                        if (data.get("RecommendItemNum") != null) {
                            descStats.recommendItemNum = (int) data.get("RecommendItemNum");
                        }
                        if (data.get("ShopEventsNum") != null) {
                            descStats.shopEventsNum = (int) data.get("ShopEventsNum");
                        }
                        result = ResultType.SUCCESS;
                    } else if (codePayloadItem.getData() instanceof Integer) {
                        if (memoryTracker == null) {
                            memoryTracker = new MemoryProfilerManager();
                        }
                        // Zero starts the DESC_MEM_INFO probe and any other integer, such as 1 or
                        // -1, stops it.
                        if (((int) codePayloadItem.getData()) == 0) {
                            memoryTracker.start("DESC_MEM_INFO");
                        } else {
                            memoryTracker.stop("DESC_MEM_INFO");
                        }
                        result = ResultType.SUCCESS;
                    } else {
                        result = ResultType.FAILURE;
                    }
                }
                break;
            case 20908:
                if (loadTimeTracker == null) {
                    loadTimeTracker = new TimeProfilerManager();
                }
                // A missing or non-integer payload fails without touching the timer.
                if ((codePayloadItem.getData() == null) || !(codePayloadItem.getData() instanceof Integer)) {
                    result = ResultType.FAILURE;
                } else {
                    if (((int) codePayloadItem.getData()) == 0) {
                        // As with the memory probe, zero starts DESC_LOAD_TIME and any other
                        // integer stops it.
                        loadTimeTracker.start("DESC_LOAD_TIME");
                    } else {
                        loadTimeTracker.stop("DESC_LOAD_TIME");
                    }
                    result = ResultType.SUCCESS;
                }
                break;
            default:
                result = ResultType.FAILURE;
                break;
        }
        return result;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
