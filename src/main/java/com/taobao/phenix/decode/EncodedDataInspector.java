package com.taobao.phenix.decode;

import com.taobao.phenix.entity.EncodedData;

/**
 * Inspector for the encoded data of images.
 */
public interface EncodedDataInspector {

    /**
     * Inspect the encoded data and return the encoded data to use.
     *
     * @param url the request url
     * @param data original encoded data from the given url
     * @return the encoded data to use
     */
    EncodedData inspect(String url, EncodedData data);
}
