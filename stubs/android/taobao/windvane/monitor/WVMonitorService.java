// Stand-in for the hybrid web container's (WindVane) monitor registry: the app may register
// monitors; none is registered by default, and nothing is sent anywhere.
package android.taobao.windvane.monitor;

public class WVMonitorService {

    public interface WVPackageMonitorInterface {
        void allPackageApps(int updateCount, long updateTime, int successCount, long downloadTime, int errorType,
                String errorMessage, int isInitial);
    }

    public interface WVPerformanceMonitorInterface {
        void didExitAtTime(String url, long time);
    }

    private static WVPackageMonitorInterface packageMonitor;
    private static WVPerformanceMonitorInterface performanceMonitor;

    public static void registerPackageMonitorInterface(WVPackageMonitorInterface monitor) {
        packageMonitor = monitor;
    }

    public static void registerPerformanceMonitor(WVPerformanceMonitorInterface monitor) {
        performanceMonitor = monitor;
    }

    public static WVPackageMonitorInterface getPackageMonitorInterface() {
        return packageMonitor;
    }

    public static WVPerformanceMonitorInterface getPerformanceMonitor() {
        return performanceMonitor;
    }
}
