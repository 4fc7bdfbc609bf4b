/*
 * Serves images from the photo file cache behind the Cache interface and writes downloaded data
 * back into it. Reads pick a cached path and accept it only if its cache level fits the Phenix
 * dispatch and cache switches. The accepted file is returned as a bitmap, a file path, or encoded
 * bytes. Writes go straight to the photo id bean unless shouldSkipWrite rules them out.
 */
package com.taobao.android.phenix.impl;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.taobao.android.phenix.decode.EncodedBitmap;
import com.taobao.android.phenix.decode.EncodedImage;
import com.taobao.android.phenix.decode.EncodedPhotoFile;
import com.taobao.android.phenix.decode.ImageFormatChecker;
import com.taobao.android.phenix.intf.Phenix;
import com.taobao.android.phenix.volley.Cache;
import com.taobao.android.phenix.volley.requests.Request;
import com.taobao.cun.bundle.foundation.media.bean.CacheFileArguBean;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.enumeration.FileCacheLevelInfo;
import com.taobao.cun.bundle.foundation.media.enumeration.MediaPhotoType;
import com.taobao.cun.bundle.foundation.media.enumeration.PhotoIdScheme;

import java.io.InputStream;

public class NewFileCache implements Cache {

    private final Phenix phenix;

    public NewFileCache() {
        phenix = Phenix.getInstance();
    }

    @Override
    public void clear() {
        // nothing to clear here
    }

    @Override
    public EncodedBitmap getEncodedBitmap(IPhotoIdBean photoIdBean) {
        // Both switches are read from the Phenix singleton on every call, so a change takes effect
        // on the next lookup.
        return getBitmapFromCache(photoIdBean, phenix.isDispatchEnabled(), phenix.isCacheEnabled());
    }

    private EncodedBitmap getBitmapFromCache(IPhotoIdBean photoIdBean, boolean dispatchEnabled, boolean cacheEnabled) {
        CacheFileArguBean photoPath;
        // The best adaptable path, which may point to a larger or smaller cached size, is used
        // only when both switches are on. Otherwise only the exact path is looked up.
        if (dispatchEnabled && cacheEnabled) {
            photoPath = photoIdBean.getBestAdaptablePhotoPath();
        } else {
            photoPath = photoIdBean.getExactlyPhotoPath();
        }
        EncodedBitmap encodedBitmap = new EncodedBitmap();
        // EXACT and ORI levels are always accepted, LOW only with dispatch on, and HIGH only with
        // cache on. For example, with dispatch on and cache off, the exact path is used and
        // rejected if its level is HIGH. When nothing fits, an empty EncodedBitmap is returned,
        // not null.
        if (photoPath != null && photoPath.valid && ((photoPath.level == FileCacheLevelInfo.EXACT_LEVEL || photoPath.level == FileCacheLevelInfo.ORI_LEVEL)
                || (photoPath.level == FileCacheLevelInfo.LOW_LEVEL && dispatchEnabled)
                || (photoPath.level == FileCacheLevelInfo.HIGH_LEVEL && cacheEnabled))) {
            Bitmap bitmap = photoIdBean.readPhotoDataBitmap4Matching(photoPath, true);
            encodedBitmap.setBitmap(bitmap, photoPath.level, photoIdBean.getPhotoSize());
        }

        return encodedBitmap;
    }

    @Override
    public EncodedPhotoFile getEncodedPhotoFile(IPhotoIdBean photoIdBean) {
        // Unlike the other reads, this ignores both switches. It always uses the best adaptable
        // path and accepts EXACT, ORI or HIGH but never LOW, returning an empty descriptor
        // otherwise.
        CacheFileArguBean filePath = photoIdBean.getBestAdaptablePhotoPath();
        EncodedPhotoFile descriptor = new EncodedPhotoFile();
        if (filePath != null && filePath.valid && (filePath.level == FileCacheLevelInfo.EXACT_LEVEL || filePath.level == FileCacheLevelInfo.ORI_LEVEL
                || filePath.level == FileCacheLevelInfo.HIGH_LEVEL)) {
            String converted = photoIdBean.convertCacheFileArg2FilePath(filePath);
            if (!TextUtils.isEmpty(converted)) {
                descriptor.setFilePath(converted, filePath.level, photoIdBean.getPhotoSize());
            }
        }

        return descriptor;
    }

    @Override
    public EncodedImage getEncodedImage(Request request) {
        return getEncodedImage(request.getPhotoId(), phenix.isDispatchEnabled(), phenix.isCacheEnabled());
    }

    private EncodedImage getEncodedImage(IPhotoIdBean photoIdBean, boolean dispatchEnabled, boolean cacheEnabled) {
        CacheFileArguBean photoPath;
        if (dispatchEnabled && cacheEnabled) {
            photoPath = photoIdBean.getBestAdaptablePhotoPath();
        } else {
            photoPath = photoIdBean.getExactlyPhotoPath();
        }
        // Null here means no acceptable cached file, unlike getEncodedBitmap, which returns an
        // empty object.
        EncodedImage image = null;
        if (photoPath != null && photoPath.valid &&
                ((photoPath.level == FileCacheLevelInfo.EXACT_LEVEL || photoPath.level == FileCacheLevelInfo.ORI_LEVEL)
                || (photoPath.level == FileCacheLevelInfo.LOW_LEVEL && dispatchEnabled)
                || (photoPath.level == FileCacheLevelInfo.HIGH_LEVEL && cacheEnabled))) {
            image = buildEncodedImage(photoIdBean, photoPath);
        }

        return image;
    }

    private static EncodedImage buildEncodedImage(IPhotoIdBean photoIdBean, CacheFileArguBean cacheArgs) {
        EncodedImage image = new EncodedImage(photoIdBean.getStandardUrl());
        image.setSourceType(2);
        if (cacheArgs != null && cacheArgs.valid) {
            image.setSuffix(cacheArgs.suffix);
            // If the read returns null, the length is never set from it.
            byte[] source = photoIdBean.readPhotoDataByteArray4Matching(cacheArgs);
            image.setBytes(source);
            if (source != null) {
                image.setLength(source.length);
            }

            // With a null source this yields false, because matchBytesAt rejects a null buffer
            // before data[20] is reached.
            image.setExtendedWebp(ImageFormatChecker.isExtendedWebp(source, image.getLength()));

            if (cacheArgs.level != null) {
                EncodedImage.CacheInfo cacheInfo = new EncodedImage.CacheInfo();
                cacheInfo.cacheLevel = cacheArgs.level.getFlag();
                // cacheInfo is attached before its level may be changed below. The change still
                // takes effect because the image holds the same object.
                image.setCacheInfo(cacheInfo);

                // For flag 1, a legal photo size is attached as ScaleInfo. With no size or an
                // illegal one, the level drops to 0.
                if (cacheArgs.level.getFlag() == 1) {
                    if (photoIdBean.getPhotoSize() == null || !photoIdBean.getPhotoSize().checkLegal()) {
                        cacheInfo.cacheLevel = 0;
                    } else {
                        EncodedImage.ScaleInfo scaleInfo = new EncodedImage.ScaleInfo();
                        scaleInfo.width = photoIdBean.getPhotoSize().width;
                        scaleInfo.height = photoIdBean.getPhotoSize().height;
                        image.setScaleInfo(scaleInfo);
                    }
                }
            }
        }

        return image;
    }

    @Override
    public boolean writePhotoData(IPhotoIdBean photoIdBean, byte[] data, int offset, int length, MediaPhotoType photoType) {
        return (shouldSkipWrite(photoIdBean, photoType)) ? false : photoIdBean.writePhotoData(photoType, data, offset, length);
    }

    @Override
    public boolean writePhotoData(IPhotoIdBean photoIdBean, InputStream inputStream, MediaPhotoType photoType) throws Exception {
        return (shouldSkipWrite(photoIdBean, photoType)) ? false : photoIdBean.writePhotoData(photoType, inputStream);
    }

    @Override
    public boolean writePhotoData(IPhotoIdBean photoIdBean, Bitmap bitmap, MediaPhotoType photoType) {
        // Bitmaps are stored as PNG, which is lossless, so the quality value of 100 doesn't change
        // the output.
        return (shouldSkipWrite(photoIdBean, photoType)) ? false : photoIdBean.writePhotoData(photoType, bitmap, Bitmap.CompressFormat.PNG, 100);
    }

    /**
     * Writes are skipped for media URIs, and for original-type data of FILE scheme photos.
     */
    private static boolean shouldSkipWrite(IPhotoIdBean photoIdBean, MediaPhotoType photoType) {
        return PhotoIdScheme.isMediaUri(photoIdBean.getStandardUrl())
                || (photoIdBean.getPhotoIdScheme() == PhotoIdScheme.FILE && photoType == MediaPhotoType.ORIGINAL);
    }
}
