/*
 * Reports timing metrics through AppMonitor: page response time keyed by page name, H5 response
 * time keyed by URL, and startup stage durations. registerMonitors declares the module, measure
 * and dimension names that the commit methods later report against. Each start method stores
 * System.currentTimeMillis() in a static map. The matching commit reports the elapsed time and
 * clears that entry. Startup stages are timed as the gaps between consecutive recordStage calls
 * after markStartUp; commitStartUp reports them and resets the state.
 */
package unnamed;

import android.content.Context;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.HashMap;
import java.util.Map;

public class PerformanceMonitor {
    public static final String PAGE_RESPONSE_MODULE = "PagePerformance";
    public static final String PAGE_RESPONSE_MEASURE = "PageResponse";
    public static final String H5_RESPONSE_MODULE = "H5_Performance";
    public static final String H5_RESPONSE_MEASURE = "H5_NATIVE_RT";

    public static void registerMonitors() {
        /**
         * 页面响应时间
         * key=PagePerformance  name=PageResponse
         */
        DimensionSet dimensionSet = DimensionSet.create();
        dimensionSet.addDimension("page");
        MeasureSet measureSet = MeasureSet.create();
        measureSet.addMeasure("time");
        // The literal names here match PAGE_RESPONSE_MODULE and PAGE_RESPONSE_MEASURE, which
        // commitPageResponse uses; they must stay in step.
        AppMonitor.register("PagePerformance", "PageResponse", measureSet, dimensionSet);

        /**
         * H5页面响应时间
         */
        DimensionSet h5TimeDimensionSet = DimensionSet.create();
        h5TimeDimensionSet.addDimension("pageUrl");
        MeasureSet h5TimeMeasureSet = MeasureSet.create();
        h5TimeMeasureSet.addMeasure("responseTime");
        AppMonitor.register("H5_Performance", "H5_NATIVE_RT", h5TimeMeasureSet, h5TimeDimensionSet);

        /**
         * 统计loopers，只看耗时，不需要维度
         */
        MeasureSet stageMeasureSet = MeasureSet.create();
        stageMeasureSet.addMeasure("APP_CONFIG");
        stageMeasureSet.addMeasure("APP_MONITOR");
        stageMeasureSet.addMeasure("BUNDLES");
        stageMeasureSet.addMeasure("DEVICE_INFO");
        stageMeasureSet.addMeasure("HOT_PATCH");
        stageMeasureSet.addMeasure("MTOP");
        stageMeasureSet.addMeasure("MULTI_DEX");
        stageMeasureSet.addMeasure("NETWORK");
        stageMeasureSet.addMeasure("UT");
        // The startup stage set has no dimensions, so commitStartUp commits with a null dimension
        // value set.
        AppMonitor.register("processTrack", "startUp", stageMeasureSet, null);
    }

    /**
     * Page names and H5 URLs share this map, so a page name equal to a URL would overwrite the
     * other's start time.
     */
    public static final Map<String, Long> pageStartTimes = new HashMap<String, Long>();


    /**
     * 设置页面请求开始时间
     *
     * @param pageName 请求的页面
     */
    public static void startPageTiming(String pageName) {
        // Uses the current wall-clock time; recordPageStart lets callers supply an earlier start
        // time.
        recordPageStart(pageName, System.currentTimeMillis());
    }

    public static void recordPageStart(String page, long startTime) {
        pageStartTimes.put(page, startTime);
    }

    public static void commitPageResponse(String page) {
        /**
         * 上报页面响应时间
         */
        Long startTime = pageStartTimes.get(page);
        // A missing entry or a 0 entry means there is no pending start, so nothing is reported.
        if (startTime != null && startTime > 0) {
            long time = System.currentTimeMillis() - startTime;// 计算响应时间
            DimensionValueSet dimensionValues = DimensionValueSet.create();
            dimensionValues.setValue("page", page);
            AppMonitor.Stat.commit(PAGE_RESPONSE_MODULE, PAGE_RESPONSE_MEASURE, dimensionValues, MeasureValueSet.create().setValue("time", time));
            // Setting 0 instead of removing the entry makes a second commit without a new start do
            // nothing.
            pageStartTimes.put(page, 0L);
        }
    }

    /**
     * Writes to the same map that commitH5Response reads, keyed by URL.
     */
    public static void markPageStart(String H5Url) {
        pageStartTimes.put(H5Url, System.currentTimeMillis());
    }

    public static void commitH5Response(String H5Url) {
        Long startTime = pageStartTimes.get(H5Url);
        if (startTime != null && startTime > 0) {
            long time = System.currentTimeMillis() - startTime;// 计算响应时间
            DimensionValueSet dimensionValues = DimensionValueSet.create();
            dimensionValues.setValue("pageUrl", H5Url);
            AppMonitor.Stat.commit(H5_RESPONSE_MODULE, H5_RESPONSE_MEASURE, dimensionValues, MeasureValueSet.create().setValue("responseTime", time));
            //处理完重置时间
            pageStartTimes.remove(H5Url);
        }
    }

    //loopers上报
    public static long startUpTime = 0L;

    /**
     * Maps a stage name to the milliseconds since the previous recorded stage, or since
     * markStartUp for the first stage.
     */
    public static final Map<String, Long> stageDurations = new HashMap<String, Long>();

    public static void markStartUp() {
        startUpTime = System.currentTimeMillis();
    }

    public static void commitStartUp(Context context) {
        // Only the main process reports, but every process clears the timing state below.
        if (AppInitializer.isMainProcess(context)) {
            MeasureValueSet measureValueSet = MeasureValueSet.create();
            // The measures sent are whatever stage names were recorded; a name not added in
            // registerMonitors still goes into the set.
            for (String stage : stageDurations.keySet()) {
                measureValueSet.setValue(stage, stageDurations.get(stage));
            }
            AppMonitor.Stat.commit("processTrack", "startUp", null, measureValueSet);
        }
        startUpTime = 0;
        stageDurations.clear();
    }

    public static void recordStage(String stageName) {
        // A startUpTime of 0 means markStartUp has not run or commitStartUp already reset it, so
        // the stage is ignored.
        if (startUpTime != 0) {
            long current = System.currentTimeMillis();
            long diff = current - startUpTime;
            stageDurations.put(stageName, diff);
            // Moving the base time forward makes each duration a gap: start 1000, stage A at 1300
            // gives 300, then B at 1450 gives 150.
            startUpTime = current;
        }
    }
}
