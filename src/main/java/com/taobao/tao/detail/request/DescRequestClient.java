/*
 * Fetches an item description in two stages, layout and then data, and reports each stage to a
 * DescRequestListener. execute sends the layout request over HTTP when the params carry no module
 * map; otherwise it hands this client and a fixed key to a dfh callback. Data is requested through
 * requestDescData, which hands off to a dfl callback and then signals onRequestDataStart. Each
 * transport keeps its client in a field, so cancel can stop whichever requests were started.
 * mEngine and mStructure are shared with the Mtop clients built here.
 */
package com.taobao.tao.detail.request;

import android.net.Uri;

import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;
import anetwork.channel.statist.StatisticData;

import com.taobao.tao.detail.structure.DetailDescStructure;
import com.taobao.tao.detail.structure.DetailDescStructureEngine;
import com.taobao.tao.newsku.utils.CheckUtils;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.global.SDKConfig;

import unnamed.bdy;
import unnamed.dfh;
import unnamed.dfi;
import unnamed.dfj;
import unnamed.dfk;
import unnamed.dfl;
import unnamed.dfm;
import unnamed.dfn;
import unnamed.dfo;

/**
 * 描述数据请求client.
 */
public class DescRequestClient {
    protected static final String TAG = "DescRequestClient";

    /**
     * Source of the layout url, module map, item id and seller id; it must be non-null because the
     * constructor dereferences it.
     */
    protected DescRequestParams mParams;
    public DescRequestListener mListener;

    /**
     * Copied from params.url; requestDescLayoutHttp sets it as an encoded path, so it must already
     * be percent-encoded.
     */
    protected String mLayoutUrl;
    /**
     * Set only by requestDescDataHttp, to the last data url it built.
     */
    protected String mDataUrl;

    /**
     * Each client field stays null until its request method runs. A new request replaces the
     * reference without cancelling the earlier client.
     */
    private HttpRequestClient<DetailDescStructure> mLayoutRequestClient;
    protected HttpRequestListener<DetailDescStructure> mLayoutRequestListener;

    private HttpRequestClient<DetailDescStructure> mDataRequestClient;
    protected HttpRequestListener<DetailDescStructure> mDataRequestListener;

    public DetailDescStructureEngine mEngine;
    /**
     * Never assigned in this class; retryFetchData and requestDescDataMtop read it, so nothing is
     * fetched here until outside code sets it.
     */
    public DetailDescStructure mStructure;

    protected MtopRequestListener<DetailDescStructure> mMtopLayoutRequestListener;
    private DescLayoutMtopClient mLayoutMtopRequestClient;
    protected MtopRequestListener<DetailDescStructure> mMtopDataRequestListener;
    private DescDataMtopClient mDataMtopRequestClient;

    public DescRequestClient(DescRequestParams params, DescRequestListener listener) {
        this.mParams = params;
        this.mLayoutUrl = params.url;
        this.mListener = listener;
        // One engine per client, passed to both the layout and data Mtop clients so they share the
        // same instance.
        this.mEngine = new DetailDescStructureEngine();
    }

    public void execute() {

        // Example: a null or empty module map goes straight to the HTTP layout request; a map with
        // any entry sends control to the dfh callback instead.
        if (CheckUtils.isEmpty(mParams.moduleDescParams)) {
            //使用HTTP方式请求
            requestDescLayoutHttp();
        } else {
            //使用Mtop方式请求
            new bdy("APP_ID_PLACEHOLDER")
                    .a(new dfh(this,
                            "detail_desc_aserver_abtest_android"));
        }
    }

    /**
     * May be called before or after execute; only the clients already created are cancelled, since
     * any of the four can still be null.
     */
    public void cancel() {
        if (mLayoutRequestClient != null)
            mLayoutRequestClient.cancel();
        if (mDataRequestClient != null)
            mDataRequestClient.cancel();
        if (mLayoutMtopRequestClient != null)
            mLayoutMtopRequestClient.cancel();
        if (mDataMtopRequestClient != null)
            mDataMtopRequestClient.cancel();
    }

    /**
     * 如果需要异步获取结构数据，则获取结构数据
     */
    public void retryFetchData() {
        // Does nothing until a structure exists and reports that data is needed; otherwise its
        // request args start a new data request.
        if (mStructure != null && mStructure.needRequestData()) {
            requestDescData(mStructure.getRequestArgs());
        }
    }


    /**
     * 通过HTTP请求描述布局
     */
    public final void requestDescLayoutHttp() {
        // Built first because dfj takes this listener in its constructor.
        mLayoutRequestListener = new dfi(this);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(mLayoutUrl);

        // Query order is the global ttid, then the fixed detail ttid pair; appendQueryParameter
        // encodes each value.
        builder.appendQueryParameter("ttid",
                SDKConfig.getInstance().getGlobalTtid());
        builder.appendQueryParameter(RequestConfig.K_DETAIL_TTID,
                RequestConfig.V_DETAIL_TTId);

        RequestImpl request = new RequestImpl(builder.build().toString());
        mLayoutRequestClient = new dfj(this, null, request, mLayoutRequestListener);
        mLayoutRequestClient.execute();
    }

    /**
     * 通过Mtop请求描述布局
     */
    private void requestDescLayoutMtop() {
        // Reuses the same module map whose presence made execute pick Mtop, plus the shared
        // engine.
        mMtopLayoutRequestListener = new dfk(this);
        DescLayoutMtopParams params = new DescLayoutMtopParams(mParams.moduleDescParams);
        mLayoutMtopRequestClient = new DescLayoutMtopClient(params,
                SDKConfig.getInstance().getGlobalTtid(), mMtopLayoutRequestListener,
                mEngine);
        mLayoutMtopRequestClient.execute();
    }

    /**
     * 通过abtest获取描述数据
     */
    public final void requestDescData(String requestMap) {
        // The request map goes to dfl along with this client. onRequestDataStart fires right after
        // this hand-off without waiting for any result, so mListener must be non-null.
        new bdy("APP_ID_PLACEHOLDER")
                .a(new dfl(this,
                        "detail_desc_aserver_abtest_android", requestMap));

        //通知listener开始访问
        mListener.onRequestDataStart();
    }

    /**
     * 通过Mtop模式请求描述数据
     */
    private void requestDescDataMtop(String requestMap) {
        // Sends item id, seller id and request map, plus the current mStructure, which is null if
        // nothing has set it.
        mMtopDataRequestListener = new dfm(this);

        DescDataMtopParams descDataMtopRequestParams = new DescDataMtopParams(mParams.itemId,
                mParams.sellerId, requestMap);

        mDataMtopRequestClient = new DescDataMtopClient(
                descDataMtopRequestParams, SDKConfig.getInstance().getGlobalTtid(),
                mMtopDataRequestListener, mEngine, mStructure);
        mDataMtopRequestClient.execute();
    }

    /**
     * 通过Rest接口请求描述数据
     */
    public final void requestDescDataHttp(String requestMap) {
        mDataRequestListener = new dfn(this);
        // The url is kept in mDataUrl as well as used for the request.
        mDataUrl = generateHttpDataUrl(requestMap);
        RequestImpl request = new RequestImpl(mDataUrl);
        mDataRequestClient = new dfo(this, null, request, mDataRequestListener);
        mDataRequestClient.execute();
    }

    /**
     * 生成请求描述数据的HTTP链接地址
     */
    private String generateHttpDataUrl(String requestMap) {
        Uri.Builder builder = new Uri.Builder();
        // The scheme is always plain http; host and path follow the SDK's global environment mode.
        builder.scheme("http");
        EnvModeEnum env = SDKConfig.getInstance().getGlobalEnvMode();
        if (EnvModeEnum.ONLINE.equals(env)) {
            builder.authority("hws.m.market.example");
            builder.path("/ds/json/wap/dwdetailDesc.do");
        } else if (EnvModeEnum.PREPARE.equals(env)) {
            builder.authority("hws.wapa.market.example");
            builder.path("/ds/json/wap/dwdetailDesc.do");
        } else if (EnvModeEnum.TEST.equals(env)) {
            builder.authority("detailskip.daily.market.example");
            // The test path has no leading slash and no /ds prefix, unlike the other branches.
            builder.path("json/wap/dwdetailDesc.do");
        } else {
            // Any other mode, including null, falls back to the online host and path, because
            // ONLINE.equals(null) is false and every branch tests the constant against env.
            builder.authority("hws.m.market.example");
            builder.path("/ds/json/wap/dwdetailDesc.do");
        }

        // Parameters are appended in this fixed order, and the builder encodes each value.
        builder.appendQueryParameter("itemId", mParams.itemId)
                .appendQueryParameter("sellerId", mParams.sellerId)
                .appendQueryParameter("requestMap", requestMap)
                .appendQueryParameter("ttid",
                        SDKConfig.getInstance().getGlobalTtid())
                .appendQueryParameter(RequestConfig.K_DETAIL_TTID,
                        RequestConfig.V_DETAIL_TTId);
        return builder.build().toString();
    }

    /**
     * 响应体的转换层,解耦
     */
    public static class ResponseAdapter implements Response {

        /**
         * Wrapped Mtop response; it must be non-null because four of the getters dereference it.
         */
        MtopResponse mResponse;

        public ResponseAdapter(MtopResponse response) {
            this.mResponse = response;
        }

        @Override
        public int getStatusCode() {
            return mResponse.getResponseCode();
        }

        @Override
        public String getDesc() {
            return mResponse.getRetMsg();
        }

        @Override
        public Map<String, List<String>> getConnHeadFields() {
            return mResponse.getHeaderFields();
        }

        @Override
        public byte[] getBytedata() {
            return mResponse.getBytedata();
        }

        @Override
        public StatisticData getStatisticData() {
            // An Mtop response has no statistics or error object to expose, so both return null
            // and users of this adapter must accept null.
            return null;
        }

        @Override
        public Throwable getError() {
            return null;
        }
    }
}
