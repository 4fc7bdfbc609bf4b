package com.taobao.cun.util;

import com.pnf.dex2jar3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UrlBuilder {
    private int requestCode;
    /**
     * Holds values either already encoded by addParam or raw from putParam. Setting the same name
     * again overwrites the earlier value.
     */
    private Map<String, String> queryParams;
    private boolean activityResult;
    private String scheme;
    private String host;
    private String path;
    private ArrayList<String> runtimeConditions;
    
    public UrlBuilder() {
        queryParams = new HashMap<String, String>();
    }
    
    public UrlBuilder setScheme(String scheme) {
        this.scheme = scheme;
        return this;
    }
    
    public UrlBuilder setHost(String host) {
        this.host = host;
        return this;
    }
    
    public UrlBuilder setPath(String path) {
        this.path = path;
        return this;
    }
    
    /** The detail bundle's names for setPath, enableActivityResult and addParam. */
    public UrlBuilder path(String path) {
        return setPath(path);
    }

    public UrlBuilder forResult() {
        return enableActivityResult();
    }

    public UrlBuilder param(String name, String value) {
        return addParam(name, value);
    }

    public UrlBuilder addParam(String name, String value) {
        // The value is URL-encoded before storing, while putParam stores it as given.
        return putParam(name, StringUtil.urlEncode(value));
    }
    
    public UrlBuilder putParam(String name, String value) {
        // Pairs with an empty name or value are skipped, not stored as blanks.
        if (!StringUtil.isEmpty(name) && !StringUtil.isEmpty(value)) {
            queryParams.put(name, value);
        }
        return this;
    }
    
    public UrlBuilder enableActivityResult() {
        activityResult = true;
        return this;
    }
    
    public UrlBuilder addRuntimeCondition(String condition) {
        if (!StringUtil.isEmpty(condition)) {
            if (runtimeConditions == null) {
                runtimeConditions = new ArrayList<String>();
            }
            
            // Duplicates are ignored, and insertion order is kept for the comma-joined output.
            if (!runtimeConditions.contains(condition)) {
                runtimeConditions.add(condition);
            }
        }
        return this;
    }
    
    /**
     * Also turns on activity result, because build only emits the code when that flag is set and
     * the code is not 0.
     */
    public UrlBuilder setRequestCode(short requestCode) {
        this.requestCode = requestCode;
        return enableActivityResult();
    }
    
    @Override
    public String toString() {
        return build();
    }
    
    public String build() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        StringBuilder builder = new StringBuilder();
        // Without a scheme, no "://" is written, so the result starts with the host or path.
        if (StringUtil.isNotEmpty(scheme)) {
            builder.append(scheme).append("://");
        }
        
        if (StringUtil.isNotEmpty(host)) {
            builder.append(host);
            // The marker is added only once, even if the host already carries it.
            if (activityResult && !host.endsWith("__onActivityResult")) {
                builder.append("__onActivityResult");
            }
        }
        
        if (StringUtil.isNotEmpty(path)) {
            builder.append(path);
        }
        // The path may already contain "?"; for example, path "/a?x=1" plus param y gives
        // "/a?x=1&y=...".
        boolean hasParam = builder.toString().contains("?");
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            builder.append(hasParam ? "&" : "?");
            builder.append(entry.getKey()).append("=").append(entry.getValue());
            hasParam = true;
        }
        // For example, request code 5 with no params gives "?__activityRequestCode=5".
        if (activityResult && requestCode != 0) {
            builder.append(hasParam ? "&" : "?");
            builder.append("__activityRequestCode=" + requestCode);
            hasParam = true;
        }
        
        if (runtimeConditions != null && runtimeConditions.size() > 0) {
            builder.append(hasParam ? "&" : "?");
            StringBuilder sb = new StringBuilder();
            for (String condition : runtimeConditions) {
                sb.append(condition).append(",");
            }
            // Removes the trailing comma, so conditions a and b give "__runtimeConditions=a,b".
            // The conditions are not encoded.
            sb.deleteCharAt(sb.length() - 1);
            builder.append("__runtimeConditions=" + sb.toString());
        }
        return builder.toString();
    }
}
