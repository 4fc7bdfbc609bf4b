/*
 * Loads an item's description over HTTP in two stages: a layout request, then a data request whose
 * address carries the layout's request map, made only when the parsed layout asks for it. load,
 * useCached and LayoutCallback lead into fetchLayout or fetchWithRequestMap. fetchWithRequestMap,
 * and load when modules are configured, hand the work to an AbTestRunner with a fallback task.
 * fetchLayout and fetchData create and execute the network requests. Results reach the
 * DescListener passed in, and cancel stops whichever requests and clients are set.
 */
package unnamed;

import android.net.Uri;

import anetwork.channel.entity.RequestImpl;

import com.taobao.android.detail.sdk.request.desc.DescDataMtopClient;
import com.taobao.android.detail.sdk.request.desc.DescLayoutMtopClient;
import com.taobao.android.detail.sdk.structure.desc.DetailDescStructureEngine;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.global.SDKConfig;

import pnf.this_.object.does.not.Exist;

public class DescManager {

    protected DescConfig config;

    protected String baseUrl;
    protected String requestUrl;

    /**
     * The callbacks are held in fields because NetworkRequest keeps them only through weak
     * references; without these fields they could be collected before a response arrives.
     */
    protected NetworkCallback<DescStructure> dataListener;
    protected NetworkCallback<DescStructure> layoutListener;

    protected DescStructure cached;

    private NetworkRequest<DescStructure> layoutRequest;

    private NetworkRequest<DescStructure> dataRequest;

    private DescLayoutMtopClient layoutMtopClient;

    private DescDataMtopClient dataMtopClient;

    protected DetailDescStructureEngine engine;

    protected DescListener listener;

    public DescManager(DescConfig config, DescListener listener) {
        this.config = config;
        this.baseUrl = config.baseUrl;
        this.listener = listener;
        this.engine = new DetailDescStructureEngine();
    }

    public void load() {
        Exist.b(Exist.a() ? 1 : 0);
        // With no configured modules the layout is fetched directly; otherwise the runner is given
        // HttpFallbackTask, whose run also calls fetchLayout.
        if (EmptyChecks.isEmptyList(config.modules)) {
            fetchLayout();
        } else {
            AbTestRunner runner = new AbTestRunner("taobao4android");
            runner.start(new HttpFallbackTask(this, "detail_desc_aserver_abtest_android"));
        }
    }

    public void cancel() {
        Exist.b(Exist.a() ? 1 : 0);
        if (layoutRequest != null) {
            layoutRequest.cancel();
        }
        if(dataRequest != null) {
            dataRequest.cancel();
        }

        if (layoutMtopClient != null) {
            layoutMtopClient.cancel();
        }

        if(dataMtopClient != null) {
            dataMtopClient.cancel();
        }
    }

    public void useCached() {
        Exist.b(Exist.a() ? 1 : 0);
        // Nothing happens when no structure is cached or it needs no data request; otherwise only
        // the data stage runs again, without a new layout request.
        if (cached != null && cached.needsRequest()) {
            fetchWithRequestMap(cached.getRequestMap());
        }
    }

    final void fetchLayout() {
        Exist.b(Exist.a() ? 1 : 0);
        layoutListener = new LayoutCallback(this);

        Uri.Builder builder= new Uri.Builder();
        // No scheme or authority is set, so baseUrl is taken unencoded as the whole address and
        // the query follows it, e.g. "/desc" becomes "/desc?ttid=...&detail_v=2.0.0".
        builder.encodedPath(baseUrl);
        builder.appendQueryParameter("ttid", SDKConfig.getInstance().getGlobalTtid());
        builder.appendQueryParameter("detail_v", "2.0.0");
        RequestImpl request = new RequestImpl(builder.build().toString());
        layoutRequest = new LayoutRequest(this, null, request, layoutListener);
        layoutRequest.execute();

    }

    final void fetchWithRequestMap(String requestMap) {
        Exist.b(Exist.a() ? 1 : 0);
        AbTestRunner runner = new AbTestRunner("taobao4android");
        runner.start(new DataFallbackTask(this, "detail_desc_aserver_abtest_android", requestMap));
        // The listener is notified here, as soon as the runner has been started.
        listener.onDataRequested();
    }

    final void fetchData(String requestMap) {
        Exist.b(Exist.a() ? 1 : 0);
        dataListener = new DataCallback(this);
        // The built address is kept in requestUrl as well as being used for the request.
        requestUrl = buildUrl(requestMap);

        RequestImpl request = new RequestImpl(requestUrl);
        dataRequest = new DataRequest(this, null, request, dataListener);
        dataRequest.execute();
    }

    private String buildUrl(String requestMap) {
        Exist.b(Exist.a() ? 1 : 0);
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http");
        SDKConfig config = SDKConfig.getInstance();
        EnvModeEnum envMode = config.getGlobalEnvMode();
        // The environment mode picks the host and path; any mode other than the three named ones
        // gets the same address as ONLINE.
        if (EnvModeEnum.ONLINE.equals(envMode)) {
            builder.authority("hws.m.shop.example").path("/ds/json/wap/dwdetailDesc.do");
        } else if (EnvModeEnum.PREPARE.equals(envMode)) {
            builder.authority("hws.wapa.shop.example").path("/ds/json/wap/dwdetailDesc.do");
        } else if (EnvModeEnum.TEST.equals(envMode)) {
            builder.authority("detailskip.daily.shop.example").path("json/wap/dwdetailDesc.do");
        } else {
            builder.authority("hws.m.shop.example").path("/ds/json/wap/dwdetailDesc.do");
        }

        // Uri.Builder encodes each query value, so a requestMap containing characters such as '&'
        // or '=' stays a single parameter.
        builder.appendQueryParameter("itemId", this.config.itemId)
                .appendQueryParameter("sellerId", this.config.sellerId)
                .appendQueryParameter("requestMap", requestMap)
                .appendQueryParameter("ttid", SDKConfig.getInstance().getGlobalTtid())
                .appendQueryParameter("detail_v", "2.0.0");
        return builder.build().toString();
    }


}
