/*
 * URL event that builds a final address from its template url. assemblyUrl resolves the params via
 * BaseEvent.assemblyParams, substitutes ${key} placeholders, then appends the unused params as a
 * query string. The isH5 flag is set by the constructor and is not used by this class's own
 * methods.
 */
package com.taobao.order.sdk.template.event;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * url 事件类型
 */

public class UrlEvent extends BaseEvent {

    public boolean isH5;

    private static final String JSON_KEY_URL = "url";
    private String url;

    public UrlEvent(boolean isH5) {
        this.isH5 = isH5;
    }

    @Override
    public void readFromJson(JSONObject json) {
        super.readFromJson(json);

        try {
            url = json.getString(JSON_KEY_URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将 url 中的 ${key} 占位符替换为参数值，已替换的参数从 paramsMap 中移除
     */
    private String replaceUrl(String url, Map<String, String> paramsMap) {
        // With nothing to substitute, the url is returned unchanged and the map is left as it is.
        if(TextUtils.isEmpty(url) || paramsMap == null || paramsMap.isEmpty()) {
            return url;
        }
        StringBuilder newUrl = new StringBuilder(url);

        // Used keys are collected and removed only after the loop, because removing from the map
        // while iterating its key set would break the iterator.
        ArrayList<String> keyList = new ArrayList<String>();
        Iterator<String> iter = paramsMap.keySet().iterator();
        while(iter.hasNext()) {
            String key = iter.next();
            String keyName = String.format("${%s}", key);
            // Only the first occurrence of each placeholder is replaced; a second ${id} in the
            // same url stays literal.
            int index = newUrl.indexOf(keyName);
            if(index >= 0) {
                newUrl.replace(index, index + keyName.length(), paramsMap.get(key));
                keyList.add(key);
            }
        }

        int size = keyList.size();
        for(int i = 0; i < size; i++) {
            paramsMap.remove(keyList.get(i));
        }
        return newUrl.toString();
    }

    public String assemblyUrl(BasicInfo taobaoApi, StorageComponent component, int index) {
        String urlStr = null;

        if(url != null) {
            // The "map" argument is null here, so no extra "map" key enters the query.
            Map<String, String> paramsMap = assemblyParams(taobaoApi, component, index, null);
            String newUrl = replaceUrl(url, paramsMap);
            StringBuilder url = new StringBuilder(newUrl);

            if (paramsMap != null && paramsMap.size() > 0) {
                // The check uses the template url, not the substituted one, so a '?' brought in by
                // a substituted value does not affect the choice between '?' and '&'.
                if (this.url.indexOf('?') < 0) {
                    url.append('?');
                } else {
                    url.append('&');
                }

                Iterator<Map.Entry<String, String>> iter = paramsMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> keyValue = iter.next();
                    url.append(keyValue.getKey()).append('=').append(keyValue.getValue()).append('&');
                }
                url.deleteCharAt(url.length() - 1);
            }
            urlStr = url.toString();
        }

        return urlStr;
    }

}
