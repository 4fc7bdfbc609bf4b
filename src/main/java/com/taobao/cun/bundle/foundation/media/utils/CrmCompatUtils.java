/*
 * Builds a download URL for a stored file id. It packs the request fields into a map, serializes
 * the map to JSON, Base64-encodes and then URL-encodes that text, and appends it as the token
 * parameter. The sign value comes from the ICrmSupportProcessor held by MediaGlobalManager, which
 * must be set before any non-empty id is passed in.
 */
package com.taobao.cun.bundle.foundation.media.utils;

import com.alibaba.fastjson.JSON;
import com.taobao.cun.bundle.foundation.media.manager.MediaGlobalManager;
import com.taobao.cun.bundle.foundation.media.processor.ICrmSupportProcessor;
import com.taobao.cun.util.Base64;
import com.taobao.cun.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 为Crm的History兼容使用 <br>
 */
public final class CrmCompatUtils {

    private static final String TAG = CrmCompatUtils.class.getSimpleName();

    private CrmCompatUtils() {
        // Throwing here blocks instantiation even through reflection, since the class offers only
        // static methods.
        throw new IllegalStateException("shouldn't init instance!");
    }

    /**
     * 根据resultId，获取图片下载地址 <br>
     * 
     * @param resultId 存储服务反馈id
     * @param fileName 文件名称
     * @param fileExt 文件ext
     * @param isImageCompress 是否压缩——图片
     * @param compressWidth 压缩宽度
     * @param compressHeight 压缩高度
     * @return 图片地址, 如果resultId为null|empty,返回原值
     */
    public static String buildDownloadUrl(String resultId, String fileName, String fileExt, boolean isImageCompress, int compressWidth, int compressHeight) {
        if (!SimpleMethodUtils.isEmpty(resultId)) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("check", "token");
            ICrmSupportProcessor crmSupport = MediaGlobalManager.getInstance().getCrmSupportProcessor();
            // Without a processor there is no sign value, so the call throws instead of returning
            // an unsigned URL.
            if (crmSupport == null) {
                throw new IllegalStateException("Plz set Media ICrmSupportProcessor!");
            }
            params.put("sign", crmSupport.getAlilangAccessToken());
            params.put("from", "tfs");
            params.put("fileId", resultId);
            params.put("fileName", fileName);
            params.put("fileExt", fileExt);
            params.put("isImageCompress", isImageCompress);
            // width and height are sent only when compression is requested, while isImageCompress
            // itself is always included.
            if (isImageCompress) {
                params.put("width", compressWidth);
                params.put("height", compressHeight);
            }

            String prefix = "https://secfile.example/secfile/download.do?token=";
            try {
                // getBytes uses the platform default charset for the JSON, while the Base64 text
                // is URL-encoded as UTF-8 so characters such as +, / and = survive in the query
                // string.
                String urlToken = URLEncoder.encode(Base64.encode(JSON.toJSONString(params).getBytes()), "UTF-8");
                return prefix + urlToken;
            } catch (UnsupportedEncodingException e) {
                Logger.logErrorWithThrowable(TAG, "URLEncoder.encode error", e);
            }
            // Reached only if UTF-8 is reported unsupported; the caller then gets the prefix with
            // an empty token.
            return prefix;
        }
        return resultId;
    }
}
