/*
 * Plain fields filled by WopcApiParamUtil.parseAuthApiParam from the request JSON and the page
 * URL.
 */
package com.taobao.wopc.core.data;

/**
 * auth param for api
 *
 */
public class WopcAuthApiParam {

    public String appKey;
    public String url;
    public String sellerNick;
    public String host;
    public String eventName;
    public boolean refresh;
    public boolean isAsync;
}
