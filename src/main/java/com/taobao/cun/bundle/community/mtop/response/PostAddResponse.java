/*
 * Result of publishing a post: data gives the post id from discuss_id, a rel string, and an action
 * object of five strings.
 */
package com.taobao.cun.bundle.community.mtop.response;

import com.alibaba.fastjson.annotation.JSONField;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class PostAddResponse extends BaseOutDo {

    private PostAddResponseData data;
    public PostAddResponseData getData() {
        return data;
    }
    public void setData(PostAddResponseData data) {
        this.data = data;
    }

    public static class PostAddResponseData implements IMTOPDataObject {
        @JSONField(name = "discuss_id")
        public String discussId;
        public String rel;
        /**
         * Null when the reply has no action object, so callers check it before reading its fields.
         */
        public PostAddResponseAction action;
    }

    /**
     * Each of the five fields binds to the JSON key of the same name, since no renames are
     * declared.
     */
    public static class PostAddResponseAction implements IMTOPDataObject {
        public String title;
        public String content;
        public String url;
        public String confirm;
        public String cancel;
    }
}
