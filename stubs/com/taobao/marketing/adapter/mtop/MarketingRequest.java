// Stand-in for the marketing SDK's gateway request (outside SDK, not available): the API, its
// version and parameters, and the flags the gateway client needs.
package com.taobao.marketing.adapter.mtop;

import java.io.Serializable;
import java.util.Map;

public class MarketingRequest {
    public String apiName;
    public String version;
    public boolean needSession;
    public boolean needEcode;
    /** Echoed back to the listener with the answer. */
    public int requestId;
    public Map<String, Serializable> params;
    /** Further data parameters, sent beside params. */
    public Map<String, Serializable> dataParams;
    public int requestType;
    public int bizId;
    public boolean useCache;
    public String openAppKey;
    public String accessToken;
}
