package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Times the steps of opening the cart screen (init, views, receivers, the queries, the first UI
 * update). Each xStart/xEnd pair records the step's length; commitFirstRun/commitNotFirstRun write
 * the steps of one opening to the log, marked by whether it was the first run of the screen (or, on
 * later runs, whether the answer came from the cache), and forget them. A query step given
 * doFirstQuery=false is not timed, as only the first query of an opening counts. viewInit runs
 * from frameworkInitStart to endViewInit.
 */
public class CartPerfMonitor
{
    private static final String TAG = "CartPerf";
    private static final Map<String, Long> starts = new LinkedHashMap<String, Long>();
    private static final Map<String, Long> lengths = new LinkedHashMap<String, Long>();
    private static boolean firstRun = true;
    private static long openedAt;

    private static synchronized void start(String step)
    {
        starts.put(step, SystemClock.elapsedRealtime());
    }

    private static synchronized void end(String step)
    {
        Long begin = starts.remove(step);
        if (begin != null)
        {
            lengths.put(step, SystemClock.elapsedRealtime() - begin);
        }
    }

    private static synchronized void commit(String kind)
    {
        StringBuilder sb = new StringBuilder(kind);
        if (openedAt > 0)
        {
            sb.append(" total=").append(SystemClock.elapsedRealtime() - openedAt);
        }
        for (Map.Entry<String, Long> e : lengths.entrySet())
        {
            sb.append(' ').append(e.getKey()).append('=').append(e.getValue());
        }
        Log.i(TAG, sb.toString());
        onDestroyStat();
    }

    public static synchronized void markFirstRun()
    {
        firstRun = true;
    }

    public static synchronized void markNotFirstRun()
    {
        firstRun = false;
    }

    public static void commitFirstRun()
    {
        if (firstRun)
        {
            commit("firstRun");
            markNotFirstRun();
        }
    }

    public static void commitNotFirstRun(boolean fromCache)
    {
        if (!firstRun)
        {
            commit(fromCache ? "notFirstRun cache" : "notFirstRun");
        }
    }

    public static synchronized void onDestroyStat()
    {
        starts.clear();
        lengths.clear();
        openedAt = 0;
    }

    public static synchronized void frameworkInitStart()
    {
        openedAt = SystemClock.elapsedRealtime();
        start("viewInit");
    }

    public static void initStart() { start("init"); }
    public static void initEnd() { end("init"); }
    public static void initViewStart() { start("initView"); }
    public static void initViewEnd() { end("initView"); }
    public static void endViewInit() { end("viewInit"); }
    public static void addListenerStart() { start("addListener"); }
    public static void addListenerEnd() { end("addListener"); }
    public static void registerReceiverStart() { start("registerReceiver"); }
    public static void registerReceiverEnd() { end("registerReceiver"); }
    public static void onCreateViewStart() { start("onCreateView"); }
    public static void onCreateViewEnd() { end("onCreateView"); }
    public static void onViewCreatedStart() { start("onViewCreated"); }
    public static void onViewCreatedEnd() { end("onViewCreated"); }
    public static void onResumeStart() { start("onResume"); }
    public static void onResumeEnd() { end("onResume"); }
    public static void queryPrepareStart() { start("queryPrepare"); }
    public static void queryPrepareEnd() { end("queryPrepare"); }
    public static void firstQueryStart() { start("firstQuery"); }
    public static void firstQueryEnd() { end("firstQuery"); }

    public static void forceQueryStart(boolean doFirstQuery) { if (doFirstQuery) start("forceQuery"); }
    public static void forceQueryEnd(boolean doFirstQuery) { if (doFirstQuery) end("forceQuery"); }
    public static void normalQueryStart(boolean doFirstQuery) { if (doFirstQuery) start("normalQuery"); }
    public static void normalQueryEnd(boolean doFirstQuery) { if (doFirstQuery) end("normalQuery"); }
    public static void updateUIStart(boolean doFirstQuery) { if (doFirstQuery) start("updateUI"); }
    public static void updateUIEnd(boolean doFirstQuery) { if (doFirstQuery) end("updateUI"); }
}
