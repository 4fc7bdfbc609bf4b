/*
 * Request client for the item description API. On success it hands the response to a
 * DescDataParseTask instead of calling the listener directly. The engine and structure given at
 * construction are kept in public fields, and the client itself is passed to the task.
 */
package com.taobao.tao.detail.request;

import android.os.AsyncTask;

import com.taobao.tao.detail.structure.DetailDescStructure;
import com.taobao.tao.detail.structure.DetailDescStructureEngine;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.DescDataParseTask;

public class DescDataMtopClient extends MtopRequestClient<DescDataMtopParams, DetailDescStructure> {
	public static final String TAG = "DescDataMtopClient";
    private static final String API_NAME = "mtop.taobao.detail.dwdetaildesc";
    private static final String API_VERSION = "6.0";

    public DetailDescStructureEngine mEngine;
    public DetailDescStructure mDescStructure;

    @Override
    protected String getApiName() {
        return API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }

	public DescDataMtopClient(final DescDataMtopParams descDataMtopParam, final String s,
			final MtopRequestListener<DetailDescStructure> mtopRequestListener,
			DetailDescStructureEngine detailDescStructureEngine, DetailDescStructure structure) {
		super(descDataMtopParam, s, mtopRequestListener);

		this.mEngine = detailDescStructureEngine;
		this.mDescStructure = structure;
	}

	/**
	 * Running the task on AsyncTask.THREAD_POOL_EXECUTOR moves handling of the response off the
	 * callback thread and lets it run alongside other pool tasks.
	 */
	@Override
	public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object baseType) {
		DescDataParseTask task = new DescDataParseTask(this, response);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response);
	}

}
