/*
 * Handles a scanned hot patch QR code. The result is parsed as JSON for a "dynamicdeploy.url"
 * value, which is fetched with a GET on a new thread. The "data.hotpatch" object of the response
 * becomes a PatchInfo and goes to HotPatchManager with source "scan". A negative status shows a
 * toast on the main thread and logs the code; exceptions are logged, not rethrown.
 */
package com.taobao.cun.bundle.foundation.hotpatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import anetwork.channel.Network;
import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.util.Logger;
import com.taobao.updatecenter.hotpatch.HotPatchManager;
import com.taobao.updatecenter.query.PatchInfo;

public class HotpatchServiceImpl implements HotpatchService{

    public HotpatchServiceImpl() {
    }

    @Override
    public void scanHotPatch(final Context context,String result){
        try{
            // A result without a "dynamicdeploy" object throws here and is caught by the outer
            // catch, so no thread starts.
            JSONObject jsonObject = JSONObject.parseObject(result);
            final String url = jsonObject.getJSONObject("dynamicdeploy").getString("url");
            // syncSend blocks, so the request runs on its own thread rather than the caller's.
            new Thread() {

                @Override
                public void run() {
                    try {
                        Network network = new DegradableNetwork(context);
                        Request request = new RequestImpl(url);
                        request.setMethod("get");
                        Response response = network.syncSend(request, null);
                        int statusCode = response.getStatusCode();
                        // Only a negative status code takes the error branch; any other value goes
                        // on to parse the body.
                        if (statusCode >= 0) {
                            JSONObject jsonObject = JSONObject.parseObject(new String(response.getBytedata()));
                            // A body without "data.hotpatch" throws and ends in the inner catch,
                            // with no toast.
                            PatchInfo patch = PatchInfo.a(jsonObject.getJSONObject("data").getJSONObject("hotpatch"));
                            HotPatchManager.getInstance().dealPatchInfo(patch, "scan");
                        } else {
                            // toasts need a looper, so show it on the main thread
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                                }
                            });
                            Logger.logError("qrcode","hotpatch get error ，statusCode = " + statusCode);
                        }

                    } catch (Exception e) {
                        Logger.logErrorWithThrowable("qrcode","hotpatch get error",e);
                    }
                }
            }.start();
        }catch(Exception e){
            // Covers only parsing the result and starting the thread; failures inside the thread
            // are logged by the inner catch.
            Logger.logErrorWithThrowable("qrcode","hotpatch get error",e);
        }
    }
}
