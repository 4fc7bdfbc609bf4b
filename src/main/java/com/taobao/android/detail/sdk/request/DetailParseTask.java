package com.taobao.android.detail.sdk.request;

import android.content.Context;
import android.os.AsyncTask;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.structure.MainStructureEngine;

import java.lang.ref.WeakReference;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Reads the detail API's answer into nodes off the UI thread and calls the client's listener on the UI thread:
 * onSuccess with what answer() makes of the nodes, onFailure with the answer when it is empty, can't be read or
 * answer() gives null.
 */
public abstract class DetailParseTask<T> extends AsyncTask<Void, Void, T> {
    /** handed to the engine (its page layout) before it reads, when not null */
    private final Context context;
    private final MtopResponse mtopResponse;
    private final WeakReference<MtopRequestListener<T>> listenerRef;

    public DetailParseTask(Context context, MtopResponse mtopResponse, WeakReference<MtopRequestListener<T>> listenerRef) {
        this.context = context;
        this.mtopResponse = mtopResponse;
        this.listenerRef = listenerRef;
    }

    /** What the listener gets from the read nodes; null fails. Runs off the UI thread. */
    protected abstract T answer(MainStructureEngine engine, NodeBundle nodeBundle);

    @Override
    protected T doInBackground(Void... params) {
        byte[] bytes = mtopResponse == null ? null : mtopResponse.getBytedata();
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            MainStructureEngine engine = new MainStructureEngine();
            if (context != null) {
                engine.loadLayout(context);
            }
            NodeBundle nodeBundle = engine.parseNodeBundle(new String(bytes, "UTF-8"));
            return nodeBundle == null ? null : answer(engine, nodeBundle);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(T result) {
        MtopRequestListener<T> listener = listenerRef.get();
        if (listener == null) {
            return;
        }
        if (result != null) {
            listener.onSuccess(result);
        } else {
            listener.onFailure(mtopResponse);
        }
    }
}
