/*
 * Carries the reply to adding a comment: data holds the new comment, read from the JSON object
 * under comment_info and bound to a CommentModel.
 */
package com.taobao.cun.bundle.community.mtop.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.cun.bundle.community.model.CommentModel;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class CommentAddResponse extends BaseOutDo {

    private CommentAddResponseData data;
    public CommentAddResponseData getData() {
        return data;
    }
    /**
     * Setter through which the parser can fill the private data field.
     */
    public void setData(CommentAddResponseData data) {
        this.data = data;
    }

    public static class CommentAddResponseData implements IMTOPDataObject {
        @JSONField(name = "comment_info")
        public CommentModel commentModel;
    }
}
