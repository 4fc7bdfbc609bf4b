/*
 * Response for deleting a comment; its data class declares no fields, so nothing under data is
 * kept after parsing.
 */
package com.taobao.cun.bundle.community.mtop.response;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class CommentDeleteResponse extends BaseOutDo{

    private CommentDeleteResponseData data;

    public CommentDeleteResponseData getData() {
        return data;
    }

    public void setData(CommentDeleteResponseData data) {
        this.data = data;
    }

    /**
     * Empty payload type: a non-null instance only shows that a data object came back.
     */
    public static class CommentDeleteResponseData implements IMTOPDataObject {

    }
}
