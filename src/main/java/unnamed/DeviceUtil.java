/*
 * Static device and app queries: fixed bar heights, the theme's action bar size, feature switches
 * through the common adapter, total memory from /proc/meminfo, and whether the app type is tmall.
 * Each method stands alone. The memory and tmall checks swallow their failures and return 0 or
 * false.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.core.IAppAdapter;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * @Description: 终端的常用属性值
 */

public class DeviceUtil {

    /**
     * 状态栏高度.
     */
    public static final int statusBarHeight = UiUtils.dp12;
    /**
     * 导航栏高度.
     */
    public static final int actionBarHeight = (int) (44 * UiUtils.density);


    /**
     * Retrieves action bar height from resources.
     * @return action bar height in pixels.
     */
    public static int getActionBarHeight(Context context) {
        // Resolves the theme's actionBarSize attribute, giving 0 when the theme does not define
        // it.
        return readStyleDimension(context, android.R.attr.actionBarSize);
    }

    /**
     * The 0 passed to getDimensionPixelSize is the value returned when the attribute is missing.
     */
    private static int readStyleDimension(Context context, int resId) {
        int actionBarSize = 0;
        TypedArray values = null;
        try {
            values = context.getTheme().obtainStyledAttributes(new int[]{resId});
            actionBarSize = values.getDimensionPixelSize(0, 0);
        } finally {
            // The TypedArray is recycled even when reading throws, because the array has to be
            // given back after use.
            if (values != null) {
                values.recycle();
            }
        }
        return actionBarSize;
    }

    /**
     * 获取特性开关描述对应的值
     */
    public static boolean isFeatureEnabled(String featureKey) {
       // A null or empty key short-circuits to false without asking the adapter.
       return  TextUtils.isEmpty(featureKey)?false:AdapterManager.getCommonAdapter().isFeatureEnabled(featureKey);
    }


    /**
     * 读取内存配置
     */
    public static long readMemTotal() {
        long memTotal  = 0;
        try {
            BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
            // On Linux the first line of /proc/meminfo is the MemTotal line, such as "MemTotal:
            // 3809036 kB".
            String memTotalStr = localBufferedReader.readLine(); //meminfo的第一行
            if (!TextUtils.isEmpty(memTotalStr)) {
                // \\s+表示多个空白字符，分割后索引1为总内存的数值
                String[] memTotalArr = memTotalStr.split("\\s+");
                // Splitting that line on runs of whitespace gives ["MemTotal:", "3809036", "kB"],
                // so index 1 is the total in kB.
                memTotal = Integer.valueOf(memTotalArr[1]).intValue();
            }
            localBufferedReader.close();
        } catch (Exception e) {
        }
        // Any read or parse failure leaves memTotal at 0.
        return memTotal;
    }

    //是否是天猫APP
    public static boolean isTmallApp() {
        boolean isTmall = false;
        IAppAdapter adapter =  AdapterManager.getAppAdapter();
        try {
            // The app type comes from a string resource and is compared ignoring case. Any
            // Throwable, such as a missing resource, is logged and the answer stays false.
            String type = adapter.getApplicationContext().getString(R.string.config_app_type);
            if("tmall".equalsIgnoreCase(type)){
                isTmall = true;
            }
        } catch (Throwable e) {
            TrackLogger.logThrowable(e);
        }
        return isTmall;
    }
}
