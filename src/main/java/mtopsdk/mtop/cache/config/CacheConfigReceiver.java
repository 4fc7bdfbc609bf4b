/*
 * Listens for a config-update broadcast and uses it to refresh the API cache settings. The
 * intent's action must match the name that ConfigContainer gives for the
 * "mtopsdk_apicache_blockinfo" key. The receiver reads a package-prefixed "type" extra and passes
 * it to a thread-pool task. For type "lancet", the task compares each block config from the config
 * center with the local copy by version. For each newer block it downloads the detail JSON
 * synchronously over HTTPS and pushes it into CacheConfigManager. All other types do nothing.
 */
package mtopsdk.mtop.cache.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anetwork.channel.Network;
import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;
import anetwork.channel.http.HttpNetwork;

import com.alibaba.fastjson.JSON;
import com.taobao.wswitch.business.ConfigContainer;

import java.net.URL;
import java.util.Map;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.common.util.TBSdkLog.LogEnable;
import mtopsdk.mtop.cache.domain.ApiCacheBlockConfig;
import mtopsdk.mtop.cache.domain.ApiCacheDetailDo;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.util.MtopSDKThreadPoolExecutorFactory;

public class CacheConfigReceiver extends BroadcastReceiver {

    private static final String TAG = "mtopsdk.CacheConfigReceiver";

    @Override
    public void onReceive(final Context context, Intent intent) {
        // A null intent or a blank action is ignored silently.
        if (intent != null) {
            String actionName = intent.getAction();
            if (StringUtils.isBlank(actionName)) {
                return;
            }
            // The action is compared ignoring case against the name looked up at receive time.
            if (actionName.equalsIgnoreCase(ConfigContainer.getInstance().getIntentActionName("mtopsdk_apicache_blockinfo"))) {
                // The extra key is the app's package name followed by ".type", so each app reads
                // only its own key.
                String type = intent.getStringExtra(context.getPackageName() + ".type");
                if (TBSdkLog.isLogEnable(LogEnable.InfoEnable)) {
                    TBSdkLog.i(TAG, "[onReceive]  received cacheconfig broadcast. actionName=" + actionName
                        + ", type=" + type);
                }
                parseCacheConfigBroadcast(type);
            }
        }
    }

    /**
     * The work runs on the SDK pool because onReceive runs on the main thread, and the download is
     * a blocking call; the debug log below can appear before the task starts.
     */
    private void parseCacheConfigBroadcast(final String type) {
        MtopSDKThreadPoolExecutorFactory.submit(new Runnable() {

            @Override
            public void run() {
                // A null type is mapped to "" because switching on a null String throws
                // NullPointerException; it then falls to default.
                switch (type != null ? type : "") {
                    case "lancet":
                        if (TBSdkLog.isLogEnable(LogEnable.DebugEnable)) {
                            TBSdkLog.d(TAG, "[parseCacheConfigBroadcast]revice cacheConfig type is " + type);
                        }
                        updateApiCacheDetail();
                        break;
                    // "network" is accepted but does nothing, the same as an unknown type.
                    case "network":
                        break;
                    default:
                        break;
                }
            }
        });
        if (TBSdkLog.isLogEnable(LogEnable.DebugEnable)) {
            TBSdkLog.d(TAG, "submit parse CacheConfig task to ThreadPool");
        }
    }

    /**
     * Visits config-center blocks in the map's iteration order and refreshes only those that are
     * out of date locally.
     */
    final void updateApiCacheDetail(){
        Map<String, ApiCacheBlockConfig> apiCacheBlockConfigMap = CacheConfigManager.getInstance().queryCacheBlockConfigFromConfigCenter();

        // A null or empty result from the config center leaves all local state unchanged.
        if (apiCacheBlockConfigMap == null || apiCacheBlockConfigMap.isEmpty()){
            if (TBSdkLog.isLogEnable(LogEnable.DebugEnable)) {
                TBSdkLog.d(TAG, "[updateApiCacheDetail]apiCacheBlockConfigMap queryed from ConfigCenter is blank");
            }
            return;
        }

        CacheConfigManager cacheConfigManager = CacheConfigManager.getInstance();

        for (Map.Entry<String, ApiCacheBlockConfig> entry : apiCacheBlockConfigMap.entrySet()) {
            String blockName = entry.getKey();

            ApiCacheBlockConfig apiCacheBlockConfigFromConfigCenter = entry.getValue();
            ApiCacheBlockConfig apiCacheBlockConfigFromLocal = cacheConfigManager.getApiCacheBlockConfigByBlockName(blockName);

            // A download happens only when there is no local block or its v is lower; for example,
            // local v 3 against center v 4 downloads, while local v 4 or 5 is skipped.
            if (apiCacheBlockConfigFromLocal == null || apiCacheBlockConfigFromLocal.v < apiCacheBlockConfigFromConfigCenter.v){
                //then update to date CacheDetail
                String cacheConfigURL = entry.getValue().url;
                ApiCacheDetailDo apiCacheDetailDo = getApiCacheDetailFromCDN(cacheConfigURL);

                if (apiCacheDetailDo != null){
                    // The block config is stored first, then the runtime cache is updated with the
                    // center's block config, and finally the detail is persisted.
                    cacheConfigManager.setCacheBlockConfig(apiCacheDetailDo.cacheBlock);
                    // update runtime apiCache
                    cacheConfigManager.updateRuntimeApiCache(blockName, apiCacheDetailDo, apiCacheBlockConfigFromConfigCenter);
                    // store configCenterApiCache To Local
                    cacheConfigManager.saveApiCacheDetail(apiCacheDetailDo);
                } else {
                    // A failed download ends the whole loop, so blocks later in the iteration are
                    // not checked in this pass.
                    break;
                }
            }
        }
    }

    /**
     * Returns null for a blank URL, a malformed URL, a non-200 response, a null body or unparsable
     * JSON.
     */
    private ApiCacheDetailDo getApiCacheDetailFromCDN(String url){
        ApiCacheDetailDo apiCacheDetailDo = null;
        if (StringUtils.isBlank(url)){
            TBSdkLog.e(TAG, "[getApiCacheDetailDoFromCDN] invalid cdn url");
            return null;
        }

        URL urlNewExternal;
        try {
            urlNewExternal = new URL(ProtocolEnum.HTTPSECURE.getProtocol() + url.replaceFirst("^https?://", ""));
        }catch (Exception e){
            TBSdkLog.e(TAG, "[getApiCacheDetailDoFromCDN] generate URL address error." + "---" + e.toString());
            return apiCacheDetailDo;
        }
        // 采用Http的方式进行下载
        Network mNetwork = new HttpNetwork(SDKConfig.getInstance().getGlobalContext());
        Request mHttpRequest = new RequestImpl(urlNewExternal);
        mHttpRequest.setBizId(4099);
        // 采用同步的方式获取请求结果
        Response mHttpResponse = mNetwork.syncSend(mHttpRequest, null);

        // The body is decoded as UTF-8 and mapped onto ApiCacheDetailDo with fastjson.
        if (mHttpResponse != null && mHttpResponse.getStatusCode() == 200 && mHttpResponse.getBytedata() != null) {
            try {
                String cacheDetailStr = new String(mHttpResponse.getBytedata(), "utf-8");
                apiCacheDetailDo = JSON.parseObject(cacheDetailStr, ApiCacheDetailDo.class);
            } catch (java.lang.Throwable e) {
                TBSdkLog.e(TAG, "[getApiCacheDetailDoFromCDN]parse apiCacheDetailDo json from cdn error " + "---" + e.toString());
                apiCacheDetailDo = null;
            }
        } else {
            TBSdkLog.e(TAG, "[getApiCacheDetailDoFromCDN] get apiCacheDetailDo  from cdn failed.");
        }

        return apiCacheDetailDo;
    }
}
