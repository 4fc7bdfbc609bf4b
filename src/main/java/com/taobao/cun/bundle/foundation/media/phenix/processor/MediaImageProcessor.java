/*
 * Produces image bytes for media-scheme URLs through the Android media store thumbnail API. The
 * constructor splits the URL: the "kind" query parameter picks the thumbnail size, and the rest,
 * with the scheme stripped, must be a numeric media id. process asks the content resolver for that
 * thumbnail, re-encodes it as PNG and wraps the bytes. Any part that fails to parse makes process
 * return null.
 */
package com.taobao.cun.bundle.foundation.media.phenix.processor;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.media.bean.UrlDecomposeBean;
import com.taobao.cun.bundle.foundation.media.enumeration.ExPhenixSchemeType;
import com.taobao.cun.bundle.foundation.media.phenix.extend.IExSchemeImageProcessor;
import com.taobao.cun.bundle.foundation.media.utils.SimpleMethodUtils;
import com.taobao.cun.util.Logger;
import com.taobao.phenix.entity.ResponseData;

import java.io.ByteArrayOutputStream;
import java.util.LinkedList;
import java.util.List;

/**
 * 调用android系统的图片服务接口处理图片
 */
public class MediaImageProcessor implements IExSchemeImageProcessor {
    private final String url;
    private final long mediaId;
    private final int thumbnailKind;

    public MediaImageProcessor(String url) {
        this.url = url;

        // 生成一个去掉kind参数的url
        UrlDecomposeBean urlDecomposeBean = new UrlDecomposeBean(this.url);
        // The kind value is read before the key is removed, so it survives the removal that
        // follows.
        String kind = urlDecomposeBean.getParam("kind");
        List<String> keys = new LinkedList<>();
        keys.add("kind");
        urlDecomposeBean.removeKeys(keys);

        // With kind gone, only the id should remain once the scheme is stripped; for example, if
        // what remains is "42", mediaId becomes 42.
        this.mediaId = parseMediaId(ExPhenixSchemeType.MEDIA.stripScheme(urlDecomposeBean.toString()));
        this.thumbnailKind = parseThumbnailKind(kind);
    }

    /**
     * Returns -1 for empty text or anything Long.parseLong rejects, such as "42a"; -1 then makes
     * process return null.
     */
    private static long parseMediaId(String part) {
        long mediaId = -1;
        if (!TextUtils.isEmpty(part)) {
            try {
                mediaId = Long.parseLong(part);
            } catch (NumberFormatException e) {
                Logger.logException(e);
            }
        }
        return mediaId;
    }

    /**
     * Matches only "mini", "mirco" and "full", ignoring case; any other value, including null or
     * empty, gives -1.
     */
    private static int parseThumbnailKind(String part) {
        int kind = -1;
        if (!TextUtils.isEmpty(part)) {
            if ("mini".equalsIgnoreCase(part)) {
                kind = MediaStore.Images.Thumbnails.MINI_KIND;
            } else if ("mirco".equalsIgnoreCase(part)) {
                kind = MediaStore.Images.Thumbnails.MICRO_KIND;
            } else if ("full".equalsIgnoreCase(part)) {
                kind = MediaStore.Images.Thumbnails.FULL_SCREEN_KIND;
            }
        }
        return kind;
    }

    @Override
    public ResponseData process() {
        ResponseData responseData = null;
        // Both parsed values must be valid; otherwise null is returned without touching the media
        // store.
        if (mediaId != -1 && thumbnailKind != -1) {
            Context context = CunAppContext.getApplication();
            // A missing application context is treated as a setup error and thrown, not reported
            // as a missing image.
            if (context == null) {
                throw new IllegalStateException("Plz set CunApplication first!");
            }
            Bitmap thumbnail = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), mediaId, thumbnailKind, null);
            if (thumbnail != null) {
                // The 10 KB is only the buffer's starting capacity; it grows as compress writes
                // into it.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream(10 * 1024);
                byte[] data = null;
                try {
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    thumbnail.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    data = outputStream.toByteArray();
                } finally {
                    SimpleMethodUtils.closeStream(outputStream);
                }

                // An empty encoding is treated like a missing thumbnail and yields null.
                if (data != null && data.length > 0) {
                    responseData = new ResponseData(data, 0, data.length);
                }
            }
        }
        return responseData;
    }
}
