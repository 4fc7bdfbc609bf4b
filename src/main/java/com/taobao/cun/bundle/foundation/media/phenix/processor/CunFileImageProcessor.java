/*
 * Serves a locally stored photo to the Phenix image loader. The constructor turns the URL into a
 * photo-id bean once. Each call to process opens that bean's original data and wraps the open
 * stream in a ResponseData, using the stream's available byte count as the length. It returns null
 * when no stream can be read or wrapping fails.
 */
package com.taobao.cun.bundle.foundation.media.phenix.processor;

import com.taobao.cun.bundle.foundation.media.bean.PhotoIdBeanParser;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.phenix.extend.IExSchemeImageProcessor;
import com.taobao.cun.bundle.foundation.media.utils.SimpleMethodUtils;
import com.taobao.cun.util.Logger;
import com.taobao.phenix.entity.ResponseData;

import java.io.InputStream;

/**
 * 本地文件图片的解析器，直接读取原始图片数据
 */
public class CunFileImageProcessor implements IExSchemeImageProcessor {
    /**
     * Parsed once at construction from the URL, then read through on every call to process.
     */
    private final IPhotoIdBean photoIdBean;

    public CunFileImageProcessor(String url) {
        this.photoIdBean = new PhotoIdBeanParser(url).createBean();
    }

    @Override
    public ResponseData process() {
        ResponseData responseData = null;

        // On success the open stream is handed to ResponseData and is not closed here; it is
        // closed only when wrapping throws.
        InputStream inputStream = photoIdBean.readOriginalPhotoData();
        if (inputStream != null) {
            try {
                responseData = new ResponseData(inputStream, inputStream.available());
            }catch (Exception e) {
                Logger.logException(e);
                SimpleMethodUtils.closeStream(inputStream);
            }
        }
        return responseData;
    }
}
