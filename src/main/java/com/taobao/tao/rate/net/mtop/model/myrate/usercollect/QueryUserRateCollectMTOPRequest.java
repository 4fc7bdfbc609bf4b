/*
 * Builds the rate count request for mtop.taobao.rate.usercollect version 1.0 with ecode and
 * session; no parameter is ever put into its map.
 */
package com.taobao.tao.rate.net.mtop.model.myrate.usercollect;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopRequest;

/**
 * Asks for the user's rate counts.
 */
public class QueryUserRateCollectMTOPRequest extends MtopRequest {

    public QueryUserRateCollectMTOPRequest() {
        setApiName("mtop.taobao.rate.usercollect");
        setVersion("1.0");
        setNeedEcode(true);
        setNeedSession(true);
        dataParams = new HashMap<String, String>();
    }
}
