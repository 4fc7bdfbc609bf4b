/*
 * Routes the app-link flow by the request's apiType, reading AppLinkManager's static params and
 * switchConfig, which must be set before these methods are called. The jump type refreshes the
 * session and deep-link expiry, shows the return floating layer and closes the open activity. The
 * auth type reopens the caller's back URL and sends the login result. onAuthorized and onFailure
 * choose between the home page and the back URL before closing, and notifyResult starts a
 * NavAppLinkAction or MarketingAction.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;
import com.taobao.applink.api.TBOpenApiType;
import com.taobao.applink.ui.TBFloatingLayer;
import com.taobao.statistic.TBS;

import java.math.BigDecimal;

/**
 * 根据返回结果分发具体流程
 */
public class AppLinkDispatcher {

    public static void dispatch(){

        // Without params, an apiType or a switchConfig, the flow falls back to the home page and
        // still sends the login result. An apiType that is neither jump nor auth does nothing
        // here.
        if(AppLinkManager.params!=null && AppLinkManager.params.apiType!=null && AppLinkManager.switchConfig!=null){
            if(TextUtils.equals(AppLinkManager.params.apiType,TBOpenApiType.jump.c)){
                SessionTimer.getInstance().updateExpireTime();
                DeepLinkManager.getInstance().refreshExpiry();
                // A Throwable from handleStatus is caught, so the floating layer is still shown
                // and the activity still closed.
                try {
                    DeepLinkManager.getInstance().handleStatus(AppLinkManager.switchConfig.flags);
                } catch (Throwable t){

                }
                //jump跳转
                showFloatingLayer();
                AppLinkManager.closeOpenActivity();
            } else if(TextUtils.equals(AppLinkManager.params.apiType,TBOpenApiType.auth.c)){
                //auth跳转
                openBackUrl();
                AppLinkManager.sendLoginResult();

            }
        } else {
            openHomePage();
            AppLinkManager.sendLoginResult();
        }
    }

    /**
     * 唤醒传入的应用
     */
    public static void openBackUrl(){
        // switchConfig.shopId is used first and params.backUrl only when it is empty. If both are
        // empty, nothing is launched.
        String shopid =
                AppLinkManager.switchConfig == null ? "" : AppLinkManager.switchConfig.shopId;
        if (TextUtils.isEmpty(shopid) && AppLinkManager.params != null) {
            shopid = AppLinkManager.params.backUrl;
        }
        if (!TextUtils.isEmpty(shopid)) {
            Uri uri = Uri.parse(shopid);
            Intent intent = new Intent();
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Launching needs a foreground activity. After a successful start the reference is
            // cleared, so a second call launches nothing until it is set again.
            if (AppLinkManager.foregroundActivity != null) {
                try {
                    AppLinkManager.foregroundActivity.startActivity(intent);
                    AppLinkManager.foregroundActivity = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * With the auth apiType it reopens the back URL, then calls replyFailure and closes. Any other
     * non-null apiType does nothing. With no params or apiType it opens the home page and closes.
     */
    public static void onAuthorized(){
        if(AppLinkManager.params != null && AppLinkManager.params.apiType!=null){
            if(TextUtils.equals(AppLinkManager.params.apiType, TBOpenApiType.auth.c)){
                openBackUrl();
                AppLinkManager.replyFailure();
                AppLinkManager.closeOpenActivity();
            }
        } else {
            openHomePage();
            AppLinkManager.closeOpenActivity();
        }
    }


    /**
     * Every branch opens the home page and closes the open activity; only the auth apiType also
     * calls replyFailure.
     */
    public static void onFailure(){
        if(AppLinkManager.params != null && AppLinkManager.params.apiType!=null){
            if(TextUtils.equals(AppLinkManager.params.apiType, TBOpenApiType.jump.c)){
                openHomePage();
                AppLinkManager.closeOpenActivity();
            } else if(TextUtils.equals(AppLinkManager.params.apiType, TBOpenApiType.auth.c)){
                openHomePage();
                AppLinkManager.replyFailure();
                AppLinkManager.closeOpenActivity();
            } else {
                openHomePage();
                AppLinkManager.closeOpenActivity();
            }
        } else {
            openHomePage();
            AppLinkManager.closeOpenActivity();
        }
    }

    /**
     * 按接口类型创建并启动对应的流程
     */
    public static void notifyResult(){
        ActionFlow action = createAction();
        if(action != null){
            action.start();
        }
    }

    /**
     * Returns null when params is missing or the apiType is neither jump nor auth, and
     * notifyResult then starts nothing.
     */
    private static ActionFlow createAction(){
        ActionFlow action = null;
        if(AppLinkManager.params != null){
            if(TextUtils.equals(AppLinkManager.params.apiType, TBOpenApiType.jump.c)){
                action = new NavAppLinkAction();
            } else if(TextUtils.equals(AppLinkManager.params.apiType, TBOpenApiType.auth.c)){
                action = new MarketingAction();
            }
        }
        return action;
    }

    private static void openHomePage(){
        // Skipped when AppLinkManager.activity is null.
        if(AppLinkManager.activity != null){
            Nav.a(AppLinkManager.activity).b("http://m.shop.example/index.htm");
        }
    }

    /**
     * 返回浮层
     */
    public static  void showFloatingLayer(){
        // The layer is built only when switchConfig is enabled and loggedIn. Otherwise
        // TBFloatingLayer.a().d() is called instead.
        if(AppLinkManager.switchConfig!=null && AppLinkManager.switchConfig.enabled){
            if(AppLinkManager.switchConfig.loggedIn){
                String shopName = "";
                // Label order: switchConfig.appKey, then params.appName, then the open_oauth_back
                // string resource when an activity exists to read it from.
                if(AppLinkManager.switchConfig!=null && !TextUtils.isEmpty(AppLinkManager.switchConfig.appKey)){
                    shopName = AppLinkManager.switchConfig.appKey;
                } else {
                    shopName = AppLinkManager.params.appName;
                }
                if(AppLinkManager.activity != null && TextUtils.isEmpty(shopName)){
                    shopName = AppLinkManager.activity.getResources().getString(R.string.open_oauth_back);
                }
                long current = ResumeStateListener.getCurrentTime();
                long expire = current;
                // A positive value is scaled by 1000, so 30 gives current + 30000; zero or
                // negative gives current + 10000.
                if (AppLinkManager.switchConfig.expiresInSeconds > 0)//获取过期时间
                {
                    expire = current + AppLinkManager.switchConfig.expiresInSeconds * 1000;
                } else {
                    expire = current + 10 * 1000;
                }
                TBFloatingLayer.a().a(BigDecimal.valueOf(expire));
                TBFloatingLayer.a().a(shopName).a(TBFloatingLayer.FloatingType.SHOW_ONCE).a(new FloatingClickListener()).b();
            } else {
                TBFloatingLayer.a().d();
            }

        }else {
            TBFloatingLayer.a().d();
        }
    }

    /**
     * 返回浮层点击监听
     */
    static class FloatingClickListener implements TBFloatingLayer.a_2 {
        @Override
        public void onClick() {
            // A tap records an applink_back event with the app key (or null), reopens the back
            // URL, closes the open activity, calls the layer's d() and then clears the messenger.
            TBS.Ext.commitEvent(1013, "applink_back", (AppLinkManager.params!=null)?AppLinkManager.params.appKey:null, System.currentTimeMillis());
            AppLinkDispatcher.openBackUrl();
            AppLinkManager.closeOpenActivity();
            TBFloatingLayer.a().d();
            AppLinkManager.clearMessenger();
        }

        @Override
        public void a() {

        }

        @Override
        public void b() {
            // Records an applink_hide event with the app key, or null when params is unset.
            TBS.Ext.commitEvent(1013, "applink_hide", (AppLinkManager.params!=null)?AppLinkManager.params.appKey:null, System.currentTimeMillis());
        }

        @Override
        public void c() {
            // c() removes the stored guide through GuideStore.
            GuideStore.clearGuide();
        }
    }
}
