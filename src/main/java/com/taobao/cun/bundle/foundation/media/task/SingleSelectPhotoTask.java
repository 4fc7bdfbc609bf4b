/*
 * Processes one picked photo on a worker thread. It writes the source image into a new photo slot
 * named by a random UUID, using a bean built with the target size and a format chosen from the
 * input. It then optionally deletes the source and sends the outcome to the given handler as
 * message 1010. The result model in the message bundle carries either the new slot's URI or an
 * error code and message.
 */
package com.taobao.cun.bundle.foundation.media.task;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.taobao.cun.bundle.foundation.media.bean.CommonResultBean;
import com.taobao.cun.bundle.foundation.media.bean.PhotoIdBeanParser;
import com.taobao.cun.bundle.foundation.media.bean.SystemMediaPhotoBean;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.enumeration.ExPhenixSchemeType;
import com.taobao.cun.bundle.foundation.media.enumeration.PhotoMimeTypeEnum;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;
import com.taobao.cun.bundle.foundation.media.model.SelectPhotoResultModel;
import com.taobao.cun.bundle.foundation.media.utils.BitmapCodecUtils;
import com.taobao.cun.bundle.foundation.media.utils.StorageUtils;
import com.taobao.cun.util.Logger;

import java.util.UUID;

public final class SingleSelectPhotoTask implements Runnable {

    private final int requestCode;

    private final String imagePath;

    /**
     * JPEG for a plain path, or the format mapped from the bean's MIME type; it is passed to the
     * write step.
     */
    private final Bitmap.CompressFormat compressFormat;

    private final PhotoSize targetSize;

    /**
     * Chooses the scheme of the new slot's URI: FILES when true, FILEN when false.
     */
    private final boolean isFileSource;

    private final Handler resultHandler;

    /**
     * When true, the source file is deleted after processing, whether or not the write succeeded.
     */
    private final boolean deleteSource;

    /**
     * obj decides both the source path and the output format. A plain String path always encodes
     * as JPEG, and a SystemMediaPhotoBean uses the format mapped from its MIME type. Any other
     * type, including null, is rejected.
     */
    public SingleSelectPhotoTask(int requestCode, Object obj, PhotoSize targetSize, boolean isFileSource,
                                 Handler handler, boolean deleteSource) {
        this.requestCode = requestCode;
        if (obj instanceof String) {
            this.imagePath = (String) obj;
            this.compressFormat = Bitmap.CompressFormat.JPEG;
        } else if (obj instanceof SystemMediaPhotoBean) {
            SystemMediaPhotoBean bean = (SystemMediaPhotoBean) obj;
            this.imagePath = bean.getImagePath();
            String mimeType = bean.getMimeType();
            this.compressFormat = PhotoMimeTypeEnum.fromMimeType(mimeType).getCompressFormat();
        } else {
            throw new IllegalArgumentException("the parameter obj must be String or SystemMediaPhotoBean!");
        }
        this.targetSize = targetSize;
        this.isFileSource = isFileSource;
        this.resultHandler = handler;
        this.deleteSource = deleteSource;
    }

    @Override
    public void run() {
        SelectPhotoResultModel model = compressPhoto(imagePath, compressFormat);
        if (this.deleteSource) {
            StorageUtils.deleteFile(imagePath);
        }
        // The receiving handler must treat what 1010 means and read the parcelable result under
        // the "Key_SelectPhotoResult" key.
        Bundle bundle = new Bundle();
        bundle.putParcelable("Key_SelectPhotoResult", model);
        Message msg = resultHandler.obtainMessage(1010);
        msg.setData(bundle);
        // Sent through the handler, so the result is handled on that handler's thread rather than
        // this worker thread.
        resultHandler.sendMessage(msg);
    }

    /**
     * A fresh UUID on each call gives every output its own slot; the URI is handed back only on
     * success.
     */
    private SelectPhotoResultModel compressPhoto(String path, Bitmap.CompressFormat format) {
        String uri;
        if (isFileSource) {
            uri = ExPhenixSchemeType.FILES.toUri(UUID.randomUUID().toString());
        } else {
            uri = ExPhenixSchemeType.FILEN.toUri(UUID.randomUUID().toString());
        }
        PhotoIdBeanParser parser = new PhotoIdBeanParser(uri);
        parser.setPhotoSize(this.targetSize);
        CommonResultBean resultBean;
        IPhotoIdBean bean = parser.createBean();
        try {
            // Any exception from the write is turned into failure code 1000 with a fixed message,
            // so the handler always receives a result.
            resultBean = BitmapCodecUtils.writePhotoFile(path, bean, format);
        } catch (Exception e) {
            Logger.logException(e);
            resultBean = CommonResultBean.failure(1000, "文件处理失败");
        }
        // On success the model carries the new URI; on failure it copies the code and message from
        // the result bean.
        return resultBean.success ?
                new SelectPhotoResultModel(requestCode, uri) :
                new SelectPhotoResultModel(requestCode, resultBean.code, resultBean.message);
    }
}
