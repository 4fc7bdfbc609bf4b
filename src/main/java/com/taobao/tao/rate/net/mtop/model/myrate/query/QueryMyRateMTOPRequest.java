/*
 * Builds the request for the current user's own rates, a session-bound call whose paging and photo
 * filter go into a string map of data parameters that the setters fill after construction.
 */
package com.taobao.tao.rate.net.mtop.model.myrate.query;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopRequest;

public class QueryMyRateMTOPRequest extends MtopRequest {
    private static final long serialVersionUID = -8953253554141321374L;

    public QueryMyRateMTOPRequest(){
        super();
        setApiName("mtop.taobao.rate.myrate");
        setVersion("1.0");
        setNeedEcode(true);
        setNeedSession(true);
        // The setters below write into this map, so it must exist before any of them runs; numbers
        // are stored as decimal text, e.g. page 3 becomes "3".
        dataParams = new HashMap<String ,String>();
    }
    public void setPageNo(int no){
        dataParams.put("currentPageNum", no + "");
    }

    public void setRowsPerPage(int rows){
        dataParams.put("pageSize",rows + "");
    }

    public void isOnlyPic(boolean isOnlyPic){
        dataParams.put("isAllPic", isOnlyPic ? "true":"false");
    }
}
