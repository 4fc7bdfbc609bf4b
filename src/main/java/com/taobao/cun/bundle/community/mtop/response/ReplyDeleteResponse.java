/*
 * Response for deleting a reply; the data class is empty, so callers can only check whether a data
 * object came back.
 */
package com.taobao.cun.bundle.community.mtop.response;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class ReplyDeleteResponse extends BaseOutDo {

    private ReplyDeleteResponseData data;
    public ReplyDeleteResponseData getData() {
        return data;
    }
    public void setData(ReplyDeleteResponseData data) {
        this.data = data;
    }

    public static class ReplyDeleteResponseData implements IMTOPDataObject {

    }
}
