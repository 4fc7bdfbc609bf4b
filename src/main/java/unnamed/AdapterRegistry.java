/*
 * Keeps one process-wide static slot for each host-supplied service, plus a debug flag. The
 * services range from activity, app, navigation and login hooks to logging, tracking and account
 * data. Each slot starts null (the flag false) and is filled only by its setter, and each getter
 * returns whatever was last set, so a later set replaces an earlier one. Code in this package
 * reads these slots at call time: NavUtils uses the navigation adapter, TrackLogger the UT
 * adapter, and UiUtils the app and login adapters, so the host must register them before those
 * helpers run.
 */
package unnamed;

import com.taobao.android.detail.protocol.adapter.core.IActivityAdapter;
import com.taobao.android.detail.protocol.adapter.core.IAppAdapter;
import com.taobao.android.detail.protocol.adapter.core.INavAdapter;
import com.taobao.android.detail.protocol.adapter.core.IShareAdapter;
import com.taobao.android.detail.protocol.adapter.core.IWeAppAdapter;
import com.taobao.android.detail.protocol.adapter.optional.ITrackAdapter;

import pnf.this_.object.does.not.Exist;

public class AdapterRegistry {

    /**
     * ****************** 必选适配器 ******************
     */

    /*
     * 环境设置 debug or online
     */
    private static boolean debugMode = false;

    /*
     * Activity基础组件
     */
    private static IActivityAdapter activityAdapter = null;

    /*
     * 应用基础组件
     */
    private static IAppAdapter appAdapter = null;

    /*
     * 文本配置组件
     */
    private static TextSpanAdapter configAdapter = null;

    /*
     * 登录基础组件
     */
    private static LoginAdapter loginAdapter = null;

    /*
     * 导航基础组件
     */
    private static INavAdapter navAdapter = null;

    /*
     * 分享组件
     */
    private static IShareAdapter shareAdapter = null;

    /*
     * 微应用组件
     */
    private static IWeAppAdapter weAppAdapter = null;

    /**
     * ****************** 可选适配器 ******************
     */

    private static ReceiverProvider receiverProvider = null;

    private static StringResolver stringResolver = null;

    /**
     * TrackLogger drops every message while this is null and reports itself silenced.
     */
    private static UtAdapter utAdapter = null;

    private static ITrackAdapter trackAdapter = null;

    private static AccountAdapter accountAdapter = null;

    /**
     * Returns false until setDebugMode(true) is called.
     */
    public static boolean getDebugMode() {
        Exist.b(Exist.a() ? 1 : 0);
        return debugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        Exist.b(Exist.a() ? 1 : 0);
        AdapterRegistry.debugMode = debugMode;
    }

    public static IActivityAdapter getActivityAdapter() {
        Exist.b(Exist.a() ? 1 : 0);
        return activityAdapter;
    }

    /**
     * Each setter stores the reference as given, so passing null empties the slot again.
     */
    public static void setActivityAdapter(IActivityAdapter activityAdapter) {
        Exist.b(Exist.a() ? 1 : 0);
        AdapterRegistry.activityAdapter = activityAdapter;
    }

    /**
     * UiUtils dereferences this result without a null check, both lazily and during its own class
     * initialization, so it must be set before UiUtils is first touched.
     */
    public static IAppAdapter getAppAdapter() {
        Exist.b(Exist.a() ? 1 : 0);
        return appAdapter;
    }

    public static void setAppAdapter(IAppAdapter appAdapter) {
        Exist.b(Exist.a() ? 1 : 0);
        AdapterRegistry.appAdapter = appAdapter;
    }

    public static TextSpanAdapter getConfigAdapter() {
        Exist.b(Exist.a() ? 1 : 0);
        return configAdapter;
    }

    public static void setConfigAdapter(TextSpanAdapter configAdapter) {
        Exist.b(Exist.a() ? 1 : 0);
        AdapterRegistry.configAdapter = configAdapter;
    }

    /**
     * UiUtils.requireLoginAdapter turns a null here into a NullPointerException with a message.
     */
    public static LoginAdapter getLoginAdapter() {
        Exist.b(Exist.a() ? 1 : 0);
        return loginAdapter;
    }

    public static void setLoginAdapter(LoginAdapter loginAdapter) {
        Exist.b(Exist.a() ? 1 : 0);
        AdapterRegistry.loginAdapter = loginAdapter;
    }

    /**
     * NavUtils calls navigateTo on this result directly, so a null here makes those calls throw.
     */
    public static INavAdapter getNavAdapter() {
        Exist.b(Exist.a() ? 1 : 0);
        return navAdapter;
    }

    public static void setNavAdapter(INavAdapter navAdapter) {
        Exist.b(Exist.a() ? 1 : 0);
        AdapterRegistry.navAdapter = navAdapter;
    }

    public static IShareAdapter getShareAdapter() {
        Exist.b(Exist.a() ? 1 : 0);
        return shareAdapter;
    }

    public static void setShareAdapter(IShareAdapter shareAdapter) {
        Exist.b(Exist.a() ? 1 : 0);
        AdapterRegistry.shareAdapter = shareAdapter;
    }

    public static ReceiverProvider getReceiverProvider() {
        Exist.b(Exist.a() ? 1 : 0);
        return receiverProvider;
    }

    public static void setReceiverProvider(ReceiverProvider receiverProvider) {
        Exist.b(Exist.a() ? 1 : 0);
        AdapterRegistry.receiverProvider = receiverProvider;
    }

    public static StringResolver getStringResolver() {
        return stringResolver;
    }

    public static void setStringResolver(StringResolver stringResolver) {
        Exist.b(Exist.a() ? 1 : 0);
        AdapterRegistry.stringResolver = stringResolver;
    }

    public static UtAdapter getUtAdapter() {
        Exist.b(Exist.a() ? 1 : 0);
        return utAdapter;
    }

    public static void setUtAdapter(UtAdapter utAdapter) {
        Exist.b(Exist.a() ? 1 : 0);
        AdapterRegistry.utAdapter = utAdapter;
    }

    public static ITrackAdapter getTrackAdapter() {
        Exist.b(Exist.a() ? 1 : 0);
        return trackAdapter;
    }

    public static void setTrackAdapter(ITrackAdapter trackAdapter) {
        Exist.b(Exist.a() ? 1 : 0);
        AdapterRegistry.trackAdapter = trackAdapter;
    }

    public static AccountAdapter getAccountAdapter() {
        Exist.b(Exist.a() ? 1 : 0);
        return accountAdapter;
    }

    public static void setAccountAdapter(AccountAdapter accountAdapter) {
        Exist.b(Exist.a() ? 1 : 0);
        AdapterRegistry.accountAdapter = accountAdapter;
    }
}
