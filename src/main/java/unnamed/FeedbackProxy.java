/*
 * Sends user feedback to the server. sendFeedback wraps the text and version in a FeedbackCall,
 * hands it to the inherited execute2 and returns it. FeedbackCall builds its whole request in the
 * constructor, adding device details from AppEnvironment and, when a LoginService is registered,
 * the login nickname.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.bundle.personalcenter.mtop.ComCuntaoFeedbackServiceFeedbackRequest;
import com.taobao.cun.bundle.personalcenter.mtop.ComCuntaoFeedbackServiceFeedbackResponse;
import com.taobao.cun.config.AppConfig;
import com.taobao.cun.network.BaseProxy;

/**
 * 个人中心意见反馈相关网络接口代理
 *
 */

public class FeedbackProxy extends BaseProxy {
    /**
     * Holder-class idiom: the single FeedbackProxy is created the first time getInstance touches
     * this nested class, and class initialization makes sure that happens once.
     */
    static class FeedbackProxyHolder {
        private static FeedbackProxy instance = new FeedbackProxy();
    }

    private FeedbackProxy() {

    }

    public static FeedbackProxy getInstance() {
        return FeedbackProxyHolder.instance;
    }

    /**
     * @param content : 反馈内容
     * @param appVersion : 应用版本
     */
    public BaseProxy.Param sendFeedback(Message message, String content, String appVersion) {
        FeedbackCall call = new FeedbackCall(message, content, appVersion);
        execute2(call);
        // Returning the call gives the caller a handle on the same request object that was
        // executed.
        return call;
    }

    public static class FeedbackCall extends BaseProxy.Param<ComCuntaoFeedbackServiceFeedbackResponse> {
        public FeedbackCall(Message lastMessage, String content, String appVersion) {
            super(lastMessage);
            ComCuntaoFeedbackServiceFeedbackRequest request =
                    new ComCuntaoFeedbackServiceFeedbackRequest();
            request.content = content;
            request.appVersion = appVersion;
            request.mobType = AppEnvironment.getInstance().getMobType();
            request.mobBrand = AppEnvironment.getInstance().getMobBrand();
            request.mobResolution = AppEnvironment.getInstance().getResolution();
            request.mobOsVersion = AppEnvironment.getInstance().getOsVersion();
            request.netType = String.valueOf(AppConfig.revision);
            LoginService loginService = PersonalCenterBundle.getInstance().getService(LoginService.class);
            // Without a LoginService, taobaoNick stays unset. With one, the nickname passes
            // through StringUtils2.nullToEmpty first.
            if (loginService != null) {
                request.taobaoNick = StringUtils2.nullToEmpty(loginService.getNick());
            }
            setRequestData(request);
        }
    }
}
