package unnamed;

import com.alibaba.mobileim.channel.constant.WXType;

/**
 * The chat cloud's HTTP entry points: the base addresses of the card/contact cloud, the online
 * status service and the file proxy for the chosen environment. The chat server stand-in answers
 * under these addresses.
 */
public class ImApi {

    private static final ImApi INSTANCE = new ImApi();

    private static String sVersion;
    private static int sAppId;
    private static WXType.WXEnvType sEnv = WXType.WXEnvType.online;

    public static void init(String version, WXType.WXEnvType env, int appId) {
        sVersion = version;
        sAppId = appId;
        setEnvironment(env);
    }

    public static void setEnvironment(WXType.WXEnvType env) {
        if (env != null) {
            sEnv = env;
        }
    }

    public static ImApi getInstance() {
        return INSTANCE;
    }

    private static String base(String service) {
        return "http://" + service + "." + sEnv.name().toLowerCase() + ".im.localhost/";
    }

    /** The contact and chat-log cloud; callers append paths such as imcloud/contact/recent. */
    public static String getCardListUrl() {
        return base("card");
    }

    /** The online status service; callers append mullidstatus.aw. */
    public static String getAmosUrl() {
        return base("amos");
    }

    /** The file proxy that serves sent images; callers append fetch?. */
    public static String getFtsProxyUrl() {
        return base("fts");
    }

    public static String getVersion() {
        return sVersion;
    }

    public static int getAppId() {
        return sAppId;
    }
}
