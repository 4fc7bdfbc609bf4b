package com.taobao.cun.bundle.detail.custom;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.desc.DescDataMtopClient;
import com.taobao.android.detail.sdk.request.desc.DescDataMtopParams;
import com.taobao.android.detail.sdk.request.desc.DescLayoutMtopClient;
import com.taobao.android.detail.sdk.request.desc.DescLayoutMtopParams;
import com.taobao.android.detail.sdk.request.desc.DescRequestListener;
import com.taobao.android.detail.sdk.request.desc.DescRequestParams;
import com.taobao.android.detail.sdk.structure.desc.DetailDescStructure;
import com.taobao.android.detail.sdk.structure.desc.DetailDescStructureEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import anetwork.channel.Response;
import anetwork.channel.statist.StatisticData;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * The item description's two requests, both through the API gateway: first the layout (the
 * item's descConfig, its item id and description address), built into a structure and handed on
 * as updated; then, when the layout names a requestMap, the data for it, bound into the same
 * structure and handed on as the finished one. A failed layout is a response failure; failed data
 * is a response error and can be retried.
 */
public class CtDescRequestClient {

    private final DescRequestParams mParams;
    private final DescRequestListener mListener;
    private final DetailDescStructureEngine mEngine = new DetailDescStructureEngine();

    private DetailDescStructure mStructure;
    private DescLayoutMtopClient mLayoutClient;
    private DescDataMtopClient mDataClient;

    /** Held here because the request clients hold their listeners weakly. */
    private final MtopRequestListener<DetailDescStructure> mLayoutListener = new MtopRequestListener<DetailDescStructure>() {
        @Override
        public void onSuccess(DetailDescStructure structure) {
            mStructure = structure;
            mListener.onStructureUpdated(structure);
            if (structure != null && structure.hasRequestMap()) {
                requestData(structure.getRequestMap());
            }
        }

        @Override
        public void onFailure(MtopResponse response) {
            mListener.onResponseFailure(new ResponseAdapter(response));
        }
    };

    private final MtopRequestListener<DetailDescStructure> mDataListener = new MtopRequestListener<DetailDescStructure>() {
        @Override
        public void onSuccess(DetailDescStructure structure) {
            mStructure = structure;
            mListener.onStructureSuccess(structure);
        }

        @Override
        public void onFailure(MtopResponse response) {
            mListener.onResponseError(new ResponseAdapter(response));
        }
    };

    public CtDescRequestClient(DescRequestParams params, DescRequestListener listener) {
        this.mParams = params;
        this.mListener = listener;
    }

    public void execute() {
        cancel();
        mListener.onRequestStart();
        Map<String, String> layoutParams = new HashMap<String, String>();
        if (mParams.descConfig != null) {
            layoutParams.putAll(mParams.descConfig);
        }
        if (!layoutParams.containsKey("itemId")) {
            layoutParams.put("itemId", mParams.itemId);
        }
        if (!TextUtils.isEmpty(mParams.url) && !layoutParams.containsKey("moduleDescUrl")) {
            layoutParams.put("moduleDescUrl", mParams.url);
        }
        mLayoutClient = new DescLayoutMtopClient(new DescLayoutMtopParams(layoutParams), CommonUtils.getTtid(),
                mLayoutListener, mEngine);
        mLayoutClient.execute();
    }

    /** Asks for the data again (after a data error), when the layout names a requestMap. */
    public void retry() {
        if (mStructure != null && mStructure.hasRequestMap()) {
            requestData(mStructure.getRequestMap());
        }
    }

    public void cancel() {
        if (mLayoutClient != null) {
            mLayoutClient.cancel();
        }
        if (mDataClient != null) {
            mDataClient.cancel();
        }
    }

    private void requestData(String requestMap) {
        if (mDataClient != null) {
            mDataClient.cancel();
        }
        mDataClient = new DescDataMtopClient(new DescDataMtopParams(mParams.itemId, mParams.sellerId, requestMap),
                CommonUtils.getTtid(), mDataListener, mEngine, mStructure);
        mDataClient.execute();
    }

    /** The gateway's answer in the network library's form, which the description page reads. */
    public static class ResponseAdapter implements Response {

        private final MtopResponse mResponse;

        public ResponseAdapter(MtopResponse response) {
            this.mResponse = response;
        }

        @Override
        public int getStatusCode() {
            return mResponse == null ? 0 : mResponse.getResponseCode();
        }

        @Override
        public String getDesc() {
            return mResponse == null ? null : mResponse.getRetMsg();
        }

        @Override
        public byte[] getBytedata() {
            return mResponse == null ? null : mResponse.getBytedata();
        }

        @Override
        public Map<String, List<String>> getConnHeadFields() {
            return mResponse == null ? null : mResponse.getHeaderFields();
        }

        @Override
        public Throwable getError() {
            return null;
        }

        @Override
        public StatisticData getStatisticData() {
            return null;
        }
    }
}
