/*
 * Result of adding a reply; data binds the comment_info JSON object to a ReplyModel, the same key
 * that CommentAddResponse reads into a CommentModel.
 */
package com.taobao.cun.bundle.community.mtop.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.cun.bundle.community.model.ReplyModel;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class ReplyAddResponse extends BaseOutDo {

    private ReplyAddResponseData data;
    public ReplyAddResponseData getData() {
        return data;
    }
    /**
     * Setter through which the parser can fill the private data field.
     */
    public void setData(ReplyAddResponseData data) {
        this.data = data;
    }

    public static class ReplyAddResponseData implements IMTOPDataObject {
        @JSONField(name = "comment_info")
        public ReplyModel replyModel;
    }
}
