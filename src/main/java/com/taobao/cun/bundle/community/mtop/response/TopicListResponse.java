/*
 * Holds the topic list: data binds the tag_list JSON array by field name to a List of TopicModel
 * entries.
 */
package com.taobao.cun.bundle.community.mtop.response;

import com.taobao.cun.bundle.community.mtop.response.model.TopicModel;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class TopicListResponse extends BaseOutDo {

    private TopicListResponseData data;
    public TopicListResponseData getData() {
        return data;
    }
    /**
     * Setter through which the parser can fill the private data field, because getData returns
     * only what was set here.
     */
    public void setData(TopicListResponseData data) {
        this.data = data;
    }

    public static class TopicListResponseData implements IMTOPDataObject {
        public List<TopicModel> tag_list;
    }
}
