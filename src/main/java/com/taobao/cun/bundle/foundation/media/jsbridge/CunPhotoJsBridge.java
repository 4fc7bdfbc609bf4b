/*
 * Serves three WindVane bridge actions to a web page: previewing a list of images, picking photos
 * and returning their thumbnails, and fetching an employee avatar as base64. execute dispatches on
 * the action name to a private handler. Each handler parses the params string, calls the
 * PhotoMediaService looked up in initialize, and answers through the WVCallBackContext with a JSON
 * envelope from WvApiPluginUtil, where code 1 means success and 10000 means error. Photo picking
 * is asynchronous. A TakePhotoSelectPhotoCallback counts down one TakePhotoGetPhotoCallback per
 * selected path and replies once every path has reported.
 */
package com.taobao.cun.bundle.foundation.media.jsbridge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.media.Assist;
import com.taobao.cun.bundle.foundation.media.PhotoMediaService;
import com.taobao.cun.bundle.foundation.media.R;
import com.taobao.cun.bundle.foundation.media.bean.CommonNetworkResponse;
import com.taobao.cun.bundle.foundation.media.bean.CommonResultBean;
import com.taobao.cun.bundle.foundation.media.bean.GetPhotoResult;
import com.taobao.cun.bundle.foundation.media.callback.CompleteResultCallback;
import com.taobao.cun.bundle.foundation.media.callback.SelectPhotoResultCallback;
import com.taobao.cun.bundle.foundation.media.enumeration.FileIdType;
import com.taobao.cun.bundle.foundation.media.enumeration.GetPhotoResultType;
import com.taobao.cun.bundle.foundation.media.listener.OnActivityResultRegListener;
import com.taobao.cun.bundle.foundation.media.manager.MediaGlobalManager;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;
import com.taobao.cun.bundle.foundation.media.processor.ICrmSupportProcessor;
import com.taobao.cun.bundle.foundation.media.utils.CrmCompatUtils;
import com.taobao.cun.bundle.foundation.media.utils.SimpleMethodUtils;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.SimpleApiCallback;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * cun media jsbridge
 */
public class CunPhotoJsBridge extends WVApiPlugin {
    /**
     * Template with two slots, filled in getBucEmpIconBase64 with the URL-encoded employee id and
     * then the access token.
     */
    private static final String BUC_AVATAR_URL
        = "https://work.example/tfs/photo/%s.150x150.jpg?accessToken=%s";
    /**
     * Stays null until initialize runs, so execute must not be reached before initialize.
     */
    private PhotoMediaService mPhotoMediaService;

    @Override
    public void initialize(Context context, IWVWebView iwvWebView, Object target) {
        super.initialize(context, iwvWebView, target);
        mPhotoMediaService = BundlePlatform.getService(PhotoMediaService.class);
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext context) {
        if ("previewImages".equals(action)) {
            previewImages(context, params);
        } else if ("takePhoto".equals(action)) {
            takePhoto(context, params);
        } else if ("getBucEmpIconBase64".equals(action)) {
            getBucEmpIconBase64(context, params);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The params must parse to a JSON object holding "images", which is checked first, or
     * "imageInfos". Malformed params, null params or neither key gives the error envelope. A
     * resolved list that is empty still answers success but opens no preview.
     */
    private void previewImages(WVCallBackContext context, String params) {
        JSONObject paramsJson;
        try {
            paramsJson = JSON.parseObject(params);
        } catch (Exception e) {
            e.printStackTrace();
            context.error(WvApiPluginUtil.buildErrorJson());
            return;
        }
        if (paramsJson == null) {
            context.error(WvApiPluginUtil.buildErrorJson());
            return;
        }
        List<String> imageUrls;
        if (paramsJson.containsKey("images")) {
            imageUrls = previewImagesByImages(paramsJson);
        } else if (paramsJson.containsKey("imageInfos")) {
            imageUrls = previewImagesByImageInfos(paramsJson);
        } else {
            context.error(WvApiPluginUtil.buildErrorJson());
            return;
        }
        // On the OSS path the list is always empty here, so success is sent now and the preview
        // opens later from the network callback.
        if (imageUrls == null || imageUrls.size() == 0) {
            context.success(WvApiPluginUtil.buildResult(1, "", new JSONObject()));
            return;
        }
        // getIntValue yields 0 when "index" is absent, so the preview starts at the first image.
        int currentIndex = paramsJson.getIntValue("index");
        mPhotoMediaService.previewPhotoList(mContext, imageUrls, currentIndex);
        context.success(WvApiPluginUtil.buildResult(1, "", new JSONObject()));
    }

    /**
     * Copies each array element through fastjson's getString; a missing or empty "images" array
     * gives an empty list.
     */
    private List<String> previewImagesByImages(JSONObject paramsJson) {
        JSONArray array = paramsJson.getJSONArray("images");
        List<String> items = new ArrayList<String>();
        if (array != null && array.size() > 0) {
            for (int i = 0 ; i < array.size(); i++) {
                items.add(array.getString(i));
            }
        }
        return items;
    }

    /**
     * One parsed "imageInfos" entry: fileId is required and fileName is optional.
     */
    static class ImageInfo {
        private String fileId;
        private String fileName;

        private ImageInfo() {}
    }

    /**
     * Entries without a fileId are dropped. The first kept entry decides the mode for all of them:
     * if its fileId is a URL, every fileId is used as a URL, with fileName appended as a custom
     * key when present. Otherwise serverType chooses the mode. OSS resolves asynchronously. TFS
     * builds download URLs with fixed arguments. Any other or missing serverType returns an empty
     * list.
     */
    private List<String> previewImagesByImageInfos(final JSONObject paramsJson) {
        String serverType = paramsJson.getString("serverType");
        if (!TextUtils.isEmpty(serverType)) {
            // Upper-casing makes the match case-insensitive, e.g. "oss" becomes "OSS".
            serverType = serverType.toUpperCase();
        }
        JSONArray imageInfoJsonArray = paramsJson.getJSONArray("imageInfos");
        final List<ImageInfo> imageInfos = new ArrayList<ImageInfo>();

        // transfer imageInfoJsonArray to imageInfos
        for (int i = 0; i < imageInfoJsonArray.size(); i++) {
            JSONObject imageInfoJsonObj = imageInfoJsonArray.getJSONObject(i);
            ImageInfo item = new ImageInfo();
            item.fileId = imageInfoJsonObj.getString("fileId");
            if (TextUtils.isEmpty(item.fileId)) {
                continue;
            }
            item.fileName = imageInfoJsonObj.getString("fileName");
            imageInfos.add(item);
        }

        final List<String> urls = new ArrayList<String>();
        if (imageInfos.size() == 0) {
            return urls;
        }
        // Only the first entry is tested, so a mixed list is handled entirely by the first entry's
        // kind.
        if (SimpleMethodUtils.isUrl(imageInfos.get(0).fileId)) {
            for (ImageInfo imageInfo : imageInfos) {
                String remoteUrl = TextUtils.isEmpty(imageInfo.fileName) ? imageInfo.fileId
                    : Assist.appendCustomKey(imageInfo.fileId, imageInfo.fileName);
                urls.add(remoteUrl);
            }
        } else if ("OSS".equals(serverType)) {
            // URLs are resolved asynchronously; the preview is opened from the callback
            SimpleApiCallback callback = new SimpleApiCallback() {
                @Override
                public void onSuccess(int requestType, Object responseMessage, Object... reserves) {
                    // The response data is read as an object keyed by fileId. A response of
                    // another type, unparsable data or null data ends quietly with no preview,
                    // because the page has already received success.
                    if (responseMessage instanceof CommonNetworkResponse) {
                        JSONObject data;
                        try {
                            data = JSON.parseObject(((CommonNetworkResponse) responseMessage).getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        if (data == null) {
                            return;
                        }
                        List<String> items = new ArrayList<String>();
                        for (int j = 0; j < imageInfos.size(); j++) {
                            // fileIds that have no URL in the response are left out of the preview
                            // list.
                            String remoteUrl = data.getString(imageInfos.get(j).fileId);
                            if (!TextUtils.isEmpty(remoteUrl)) {
                                items.add(Assist.appendCustomKeyAndFileType(remoteUrl, FileIdType.OSS,
                                    imageInfos.get(j).fileId));
                            }
                        }
                        // index is re-read from the captured params object when the response
                        // arrives.
                        int currentIndex = paramsJson.getIntValue("index");
                        mPhotoMediaService.previewPhotoList(mContext, items, currentIndex);
                    }
                }

                @Override
                public void onFailure(int requestType, ResponseMessage responseMessage) {
                    super.onFailure(requestType, responseMessage);
                }
            };
            List<String> fileIds = new ArrayList<String>();
            for (ImageInfo imageInfo : imageInfos) {
                fileIds.add(imageInfo.fileId);
            }
            // The ids are sent as one JSON array string, e.g. ["a","b"], under the identifierList
            // key.
            String identifierList = JSON.toJSONString(fileIds);
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("identifierList", identifierList);
            // Version "1.0"; the reply is parsed into CommonNetworkResponse and delivered to the
            // callback above.
            BundlePlatform.getService(ApiService.class).executeApi("mtop.cuntao.wireless.crmbasic.scaleimageurllist.get", "1.0",
                callback, params, CommonNetworkResponse.class);
        } else if ("TFS".equals(serverType)) {
            for (ImageInfo imageInfo : imageInfos) {
                String remoteUrl = CrmCompatUtils.buildDownloadUrl(imageInfo.fileId, imageInfo.fileName, "png", false, 2000, 2000);
                urls.add(Assist.appendCustomKey(remoteUrl, imageInfo.fileName));
            }
        }
        return urls;
    }

    // -------------------------------------------------------takePhoto
    static class TakePhotoSinglePhotoBean {
        private final String photoId;
        private final String thumbnailUri;

        private TakePhotoSinglePhotoBean(String photoId, String thumbnailUri) {
            this.photoId = photoId;
            this.thumbnailUri = thumbnailUri;
        }
    }

    /**
     * Per-request state for takePhoto. onSuccess3 sets remainingCount to the number of paths, and
     * each addPhoto call decrements it. When it reaches zero, a single reply goes to the page,
     * shaped by singlePhoto. It is an inner class because it uses the plugin's mContext.
     */
    class TakePhotoSelectPhotoCallback implements SelectPhotoResultCallback {
        /**
         * Starts at 1 but is overwritten in onSuccess3 before any addPhoto call.
         */
        private int remainingCount = 1;
        private final boolean singlePhoto;
        private final List<TakePhotoSinglePhotoBean> selectedPhotos = new ArrayList<TakePhotoSinglePhotoBean>();
        private final WVCallBackContext callContext;
        /**
         * Shown in onFinish and dismissed when all photos have reported or an error occurs.
         */
        private ProgressDialog progressDialog;

        private TakePhotoSelectPhotoCallback(WVCallBackContext callContext, boolean singlePhoto) {
            this.callContext = callContext;
            this.singlePhoto = singlePhoto;
        }

        @Override
        public void onStart() {
            // cancel
            callContext.error(WvApiPluginUtil.buildErrorJson());
            Toast.makeText(mContext, R.string.cun_media_selectphoto_noselected, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFinish() {
            dismissProgress();
            progressDialog = UIUtil.showProgressDialog(mContext, "", "正在处理照片...");
        }

        @Override
        public void onSuccess3(List<String> list, int imageGrid, int imageIndex) {
            if (list.size() == 0) {
                // empty
                onError(1000, "未选择");
            } else {
                remainingCount = list.size();

                // A combined flag holding only H5STRING, so only getH5StringResult is read later.
                int resultType = GetPhotoResultType.combine(new GetPhotoResultType[]{GetPhotoResultType.H5STRING});

                for (String path : list) {
                    mPhotoMediaService.getPhoto(path, null, new PhotoSize(100, 100), resultType,
                        true, new TakePhotoGetPhotoCallback(this, path));
                }
            }
        }

        @Override
        public void onError(int errorType, String errMsg) {
            callContext.error(WvApiPluginUtil.buildErrorJson());
            Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
            dismissProgress();
        }

        /**
         * Called once per path. A blank thumbnail is skipped but still counts down, so the reply
         * is never held back. Example: with 3 paths where one fails, remainingCount goes from 3 to
         * 0 and two photos are returned. If all fail, the page gets the error envelope.
         */
        private void addPhoto(String path, String thumbnail) {
            if (!TextUtils.isEmpty(thumbnail)) {
                selectedPhotos.add(new TakePhotoSinglePhotoBean(path, thumbnail));
            }

            remainingCount--;
            if (remainingCount == 0) {
                dismissProgress();
                if (selectedPhotos.size() == 0) {
                    callContext.error(WvApiPluginUtil.buildErrorJson());
                    Toast.makeText(mContext, "未知异常", Toast.LENGTH_SHORT).show();
                } else {
                    // In single mode only the first collected photo is returned, even if more were
                    // gathered.
                    if (singlePhoto) {
                        JSONObject paramsJson = new JSONObject();
                        paramsJson.put("photoId", selectedPhotos.get(0).photoId);
                        paramsJson.put("thumbnailUri", selectedPhotos.get(0).thumbnailUri);
                        callContext.success(WvApiPluginUtil.buildResult(1, "", paramsJson));
                    } else {
                        // Array mode returns every collected photo in the order their results
                        // arrived.
                        JSONArray jsonArray = new JSONArray(selectedPhotos.size());
                        for (TakePhotoSinglePhotoBean photo : selectedPhotos) {
                            JSONObject photoJson = new JSONObject();
                            photoJson.put("photoId", photo.photoId);
                            photoJson.put("thumbnailUri", photo.thumbnailUri);
                            jsonArray.add(photoJson);
                        }
                        callContext.success(WvApiPluginUtil.buildArrayResult(1, "", jsonArray));
                    }
                }
            }
        }

        /**
         * Clearing the field makes later calls no-ops once the dialog is gone.
         */
        private void dismissProgress() {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * Bridges one path's getPhoto result to the shared select callback. It is static and holds
     * that callback explicitly.
     */
    static class TakePhotoGetPhotoCallback implements CompleteResultCallback {
        private final TakePhotoSelectPhotoCallback selectCallback;
        private final String photoPath;

        private TakePhotoGetPhotoCallback(TakePhotoSelectPhotoCallback selectCallback, String photoPath) {
            this.selectCallback = selectCallback;
            this.photoPath = photoPath;
        }

        @Override
        public void onComplete(Object obj) {
            handleResult((GetPhotoResult) obj);
        }

        public void handleResult(GetPhotoResult result) {
            String curThumbnail = null;
            CommonResultBean<String> bean = result.getH5StringResult();
            // The thumbnail stays null unless the H5 result succeeded with non-empty data;
            // addPhoto is called either way so the count still reaches zero.
            if (bean != null && bean.success && !TextUtils.isEmpty(bean.data)) {
                curThumbnail = bean.data;
            }
            selectCallback.addPhoto(photoPath, curThumbnail);
        }
    }

    /**
     * Unparsable params are treated as no params. singlePhoto is true when there is no "limit"
     * key, and limit is at least 1. Example: {} gives limit 1 with an object result; {"limit":0}
     * gives limit 1 with an array result. mContext must be an Activity that implements
     * OnActivityResultRegListener.
     */
    private void takePhoto(WVCallBackContext context, String params) {
        JSONObject paramsJson = null;
        try {
            paramsJson = JSON.parseObject(params);
        } catch (Exception e) {
            Logger.logException(e);
        }
        boolean singlePhoto = (paramsJson == null || !paramsJson.containsKey("limit"));
        @SuppressWarnings("ConstantConditions") int limit = Math.max((paramsJson != null ? paramsJson.getIntValue("limit") : 1), 1);
        if (!Activity.class.isInstance(mContext)
            || !OnActivityResultRegListener.class.isInstance(mContext)) {
            // This failure goes through context.success carrying code 10000, not through
            // context.error.
            WvApiPluginUtil.sendResult(10000, "Plz make the activity implement OnActivityResultRegListener", new JSONObject(), context);
            return;
        }
        mPhotoMediaService.selectPhoto(convert(mContext), limit, null, new TakePhotoSelectPhotoCallback(context, singlePhoto));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity & OnActivityResultRegListener> T convert(Context context) {
        try {
            return (T) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(e.getMessage());
        }
    }

    /**
     * A missing or empty bucEmpId gives the error envelope. Otherwise a CrmSupportProcessor must
     * already be set in MediaGlobalManager, or this throws. The avatar URL is built from the
     * template, then getPhoto fetches it as BASE64 with no size, and the page receives {"base64":
     * data} or the error envelope.
     */
    private void getBucEmpIconBase64(final WVCallBackContext context, String params) {
        String bucEmpId = WvApiPluginUtil.parseJsonOrEmpty(params).getString("bucEmpId");
        if (TextUtils.isEmpty(bucEmpId)) {
            context.error(WvApiPluginUtil.buildErrorJson());
        } else {
            ICrmSupportProcessor crmSupportProcessor = MediaGlobalManager.getInstance().getCrmSupportProcessor();
            if (crmSupportProcessor == null) {
                throw new IllegalStateException("Plz set Media CrmSupportProcessor first!");
            }
            String accessToken = crmSupportProcessor.getAlilangAccessToken();
            // Uri.encode escapes the id before it is placed in the URL; the token is inserted as
            // returned.
            String remoteUrl = String.format(BUC_AVATAR_URL, Uri.encode(bucEmpId), accessToken);
            // bucEmpId is appended as the custom key, after formatting.
            remoteUrl = Assist.appendCustomKey(remoteUrl, bucEmpId);
            int resultType = GetPhotoResultType.combine(new GetPhotoResultType[]{GetPhotoResultType.BASE64});
            mPhotoMediaService.getPhoto(remoteUrl, null, null, resultType, true, new CompleteResultCallback() {
                @Override
                public void onComplete(Object obj) {
                    handleResult((GetPhotoResult) obj);
                }

                public void handleResult(GetPhotoResult result) {
                    CommonResultBean<String> bean = result.getBase64Result();
                    if (bean == null || !bean.success || TextUtils.isEmpty(bean.data)) {
                        context.error(WvApiPluginUtil.buildErrorJson());
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("base64", bean.data);
                        context.success(WvApiPluginUtil.buildResult(1, "", jsonObject));
                    }
                }
            });
        }
    }
}
