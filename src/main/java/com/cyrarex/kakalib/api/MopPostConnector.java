/*
 * Parser that ApiRequestMgr.syncConnect uses for the blocking POST: it supplies the target URL and
 * turns the raw response bytes into T. Null or empty bytes throw KakaLibMTopRequestException with
 * SERVER_RESULT_NOTHING, and an unsuccessful MTOP envelope throws with the server's code and info.
 * Otherwise the data part is parsed with fastjson into beanClazz, or into typeReference when no
 * class is set.
 */
package com.cyrarex.kakalib.api;

import android.taobao.apirequest.ApiResponse;
import android.taobao.apirequest.ConnectorHelper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyrarex.kakalib.util.KakaLibLog;

import java.io.UnsupportedEncodingException;

public class MopPostConnector<T> implements ConnectorHelper {
    
    String apiUrl;

    Class<T> beanClazz;
    
    TypeReference<?> typeReference;
    
    public MopPostConnector(String apiUrl, Class<T> beanClazz, TypeReference<?> typeReference) {
        this.apiUrl = apiUrl;
        this.beanClazz = beanClazz;
        this.typeReference = typeReference;
    }
    
    @Override
    public String getApiUrl() {
        return apiUrl;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public T syncPaser(byte[] rawbytes) {
        
        String dataString;
        if (rawbytes != null && rawbytes.length > 0) {
            String rawString = null;
            try {
                rawString = new String(rawbytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ApiResponse response = new ApiResponse();
            response.parseResult(rawString);
            if (!response.success) {
                KakaLibMTopRequestException mException = new KakaLibMTopRequestException(
                        response.errCode, response.errInfo);
                throw mException;
            } else {
                // The full raw response, not just the data part, is written to the debug log.
                KakaLibLog.Logd("MopPostConnector", "response:" + rawString);
                T entity = null;
                dataString = response.data.toString();
                // An empty data part or a literal '{}' yields null rather than an empty bean, so
                // callers see null for no result.
                if (!TextUtils.isEmpty(dataString)
                        && !"{}".equalsIgnoreCase(dataString)) {
                    if (beanClazz != null) {
                    	entity = JSON.parseObject(dataString, beanClazz);
                    } else if (typeReference != null) {
                    	entity = (T) JSON.parseObject(dataString, typeReference);
                    }
                }
                return entity;
            }
        } else {
            throw new KakaLibMTopRequestException(KakaLibMTopRequestException.SERVER_RESULT_NOTHING,
                    "网络问题，未收到响应");
        }
    }
}
