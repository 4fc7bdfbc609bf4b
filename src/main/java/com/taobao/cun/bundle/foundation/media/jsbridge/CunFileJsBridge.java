/*
 * Exposes a previewFile action to a web page through a web-view plugin. It parses the JSON
 * arguments, derives the file type and base name, picks a download URL and hands it to
 * FileMediaService to download and preview the file. For serverType OSS it first calls an API for
 * a temporary URL that expires one minute later; otherwise it uses fileId as the URL or builds one
 * from it. PreviewFileCallback shows a horizontal progress dialog, lets the user cancel through it
 * and reports errors back to the page.
 */
package com.taobao.cun.bundle.foundation.media.jsbridge;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.media.FileMediaService;
import com.taobao.cun.bundle.foundation.media.bean.CommonNetworkResponse;
import com.taobao.cun.bundle.foundation.media.callback.PreviewFileResultCallback;
import com.taobao.cun.bundle.foundation.media.enumeration.FileIdType;
import com.taobao.cun.bundle.foundation.media.utils.CrmCompatUtils;
import com.taobao.cun.bundle.foundation.media.utils.SimpleMethodUtils;
import com.taobao.cun.bundle.foundation.media.wrapper.CancelableWrapper;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.SimpleApiCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载预览文件Jsbridge类
 *
 */
public class CunFileJsBridge extends WVApiPlugin {

    /**
     * Set in initialize, so it stays null until the plugin has been initialized.
     */
    private FileMediaService fileMediaService;

    @Override
    public void initialize(Context context, IWVWebView webView, Object obj) {
        super.initialize(context, webView, obj);
        fileMediaService = BundlePlatform.getService(FileMediaService.class);
    }

    @Override
    public boolean execute(String action, String paramsObj, WVCallBackContext callBackContext) {
        boolean completed;
        if ("previewFile".equals(action)) {
            previewFile(paramsObj, callBackContext);
            completed = true;
        } else {
            completed = false;
        }
        return completed;
    }

    /**
     * 预览文件
     * 1、javascript的入参 fileId 或 fileName 为空时返回错误；
     * 2、若入参 serverType 不为空且值为OSS(忽略大小写)，则先请求接口生成一个临时的下载地址，再下载预览文件；
     * 3、剩余的情况，直接根据 fileId 下载预览文件。
     */
    private void previewFile(String paramsObj, final WVCallBackContext callBackContext) {
        final JSONObject paramsJsonObj;
        try {
            // Unparseable JSON answers with an error, but null or an empty object below answers
            // with success and starts no preview.
            paramsJsonObj = JSON.parseObject(paramsObj);
        } catch (Exception e) {
            e.printStackTrace();
            callBackContext.error(WvApiPluginUtil.buildErrorJson());
            return;
        }
        if (paramsJsonObj == null || paramsJsonObj.size() == 0) {
            callBackContext.success(WvApiPluginUtil.buildSuccessJson());
            return;
        }

        String fileId = paramsJsonObj.getString("fileId");
        String fileName = paramsJsonObj.getString("fileName");
        String fileType = paramsJsonObj.getString("fileType");
        // getIntValue yields 0 when fileSize is absent.
        int fileSize = paramsJsonObj.getIntValue("fileSize");

        if (TextUtils.isEmpty(fileId) || TextUtils.isEmpty(fileName)) {
            callBackContext.error(WvApiPluginUtil.buildErrorJson());
            return;
        }

        // Without fileType, the type is the text after the last dot: report.pdf gives pdf, and a
        // name without a dot falls back to zip.
        if (TextUtils.isEmpty(fileType)) {
            final int index = fileName.lastIndexOf('.');
            if (index == -1) {
                fileType = "zip";
            } else {
                fileType = fileName.substring(index + 1);
            }
        }

        // The extension is then cut from the name even when fileType was given, so a.b.pdf becomes
        // a.b.
        final int index = fileName.lastIndexOf('.');
        if (index != -1) {
            fileName = fileName.substring(0, index);
        }

        String serverType = paramsJsonObj.getString("serverType");
        // Upper-casing first makes the check case-insensitive: oss and Oss both take the OSS path.
        if (!TextUtils.isEmpty(serverType)) {
            serverType = serverType.toUpperCase();
        }
        if (!TextUtils.isEmpty(serverType) && serverType.equals("OSS")) {
            previewOssFile(fileId, fileName, fileType, fileSize, callBackContext);
        } else {
            previewNonOssFile(fileId, fileName, fileType, fileSize, callBackContext);
        }
    }

    /**
     * 预览OSS类型文件，先请求接口获取一个一分钟后过期的临时下载地址。
     */
    private void previewOssFile(String fileId, final String fileName, final String fileType,
                                final int fileSize, final WVCallBackContext callBackContext) {
        // Every failure on this path answers the page with an error: an API failure, a result of
        // the wrong type, unparseable data or an empty result field.
        final SimpleApiCallback callback = new SimpleApiCallback() {
            @Override
            public void onFailure(int actionType, ResponseMessage responseMessage) {
                callBackContext.error(WvApiPluginUtil.buildErrorJson());
            }

            @Override
            public void onSuccess(int actionType, Object result, Object... otherArgs) {
                if (!(result instanceof CommonNetworkResponse)) {
                    callBackContext.error(WvApiPluginUtil.buildErrorJson());
                    return;
                }
                final String data = ((CommonNetworkResponse) result).getData();

                final JSONObject parse2;
                try {
                    parse2 = JSON.parseObject(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBackContext.error(WvApiPluginUtil.buildErrorJson());
                    return;
                }
                // The temporary URL is read from the result field of the JSON string carried in
                // the response data.
                final String ossUrl = parse2 == null ? null : parse2.getString("result");
                if (TextUtils.isEmpty(ossUrl)) {
                    callBackContext.error(WvApiPluginUtil.buildErrorJson());
                    return;
                }
                // The temporary URL is the download source, while fileId is still passed as the id
                // with FileIdType.OSS.
                fileMediaService.previewFileInSubDir(mContext,
                        ossUrl, fileName, fileType, fileId, FileIdType.OSS, fileSize,
                        new PreviewFileCallback(mContext, callBackContext)
                );
            }
        };

        Map<String, Object> bizParams = new HashMap<>();
        bizParams.put("identifier", fileId);
        // The expiry is sent as a string of epoch milliseconds one minute ahead, that is, now plus
        // 60000.
        bizParams.put("urlExpireDate", String.valueOf(System.currentTimeMillis() + 1000L * 60L));

        BundlePlatform.getService(ApiService.class)
                .executeApi("mtop.cuntao.wireless.crmbasic.temporaryscaleimageurl.get", "1.0",
                        callback, bizParams, CommonNetworkResponse.class);
    }

    private void previewNonOssFile(String fileId, String fileName, String fileType,
                                   int fileSize, WVCallBackContext callBackContext) {
        // When fileId already is a URL, it is downloaded directly with fileName in the id
        // argument. Otherwise a URL is built from fileId, fileName and fileType, and fileId is
        // passed as the id.
        if (SimpleMethodUtils.isUrl(fileId)) {
            fileMediaService.previewFileInSubDir(mContext,
                    fileId, fileName, fileType, fileName, FileIdType.GENERAL, fileSize,
                    new PreviewFileCallback(mContext, callBackContext)
            );
        } else {
            String url = CrmCompatUtils.buildDownloadUrl(fileId, fileName, fileType, false, 0, 0);

            fileMediaService.previewFileInSubDir(mContext,
                    url, fileName, fileType, fileId, FileIdType.GENERAL, fileSize,
                    new PreviewFileCallback(mContext, callBackContext)
            );
        }
    }

    /**
     * One instance serves one preview. It keeps the progress dialog and the cancel handle from
     * onReady, so cancelling the dialog cancels the download.
     */
    static class PreviewFileCallback implements PreviewFileResultCallback,
            DialogInterface.OnCancelListener {
        private final Context context;
        private final WVCallBackContext callBackContext;

        private ProgressDialog progressDialog;
        private CancelableWrapper cancelable;

        private PreviewFileCallback(Context context, WVCallBackContext callBackContext) {
            this.context = context;
            this.callBackContext = callBackContext;
        }

        @Override
        public void onError(int statusCode, String errMsg) {
            // The error message is shown as a short toast and is also sent to the page as an
            // error.
            Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
            callBackContext.error(WvApiPluginUtil.buildErrorJson());
        }

        @Override
        public void onReady(CancelableWrapper cancelable) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            this.cancelable = cancelable;
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setOnCancelListener(this);
            progressDialog.setIndeterminate(false);
            // The maximum of 100 matches onProgress, which sets percent values.
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();
        }

        @Override
        public void onProgress(long bytesCurrent, long bytesTotal) {
            // Zero totals are skipped to avoid dividing by zero; for example, 512 of 2048 bytes
            // gives 0.25 * 100 = 25.
            if (bytesTotal != 0) {
                progressDialog.setProgress((int) (((float) bytesCurrent / (float) bytesTotal) * 100));
            }
        }

        @Override
        public void onStart() {
            // onStart only dismisses a showing dialog; no result is sent to the page here.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Cancelling by back or by touching outside the dialog cancels the download through
            // the handle kept in onReady.
            if (cancelable != null) {
                cancelable.cancel();
            }
        }
    }

}
