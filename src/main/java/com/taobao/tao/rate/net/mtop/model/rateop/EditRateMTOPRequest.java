/*
 * Builds a session-bound request that edits a rate: it carries the rated user, the rate id as
 * feedId, the new feedback text, a source tag and optionally a list of image file ids.
 */
package com.taobao.tao.rate.net.mtop.model.rateop;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;

public class EditRateMTOPRequest extends MtopRequest {

    private static final long serialVersionUID = -7954510942871495237L;

    public EditRateMTOPRequest() {
        super();
        setApiName("mtop.taobao.rate.edit");
        setVersion("1.0");
        setNeedEcode(true);
        setNeedSession(true);
        dataParams = new HashMap<String, String>();
    }

    public void setRatedUser(String ratedUser) {
        dataParams.put("ratedUid", ratedUser);
    }

    public void setRate(String rateId) {
        dataParams.put("feedId", rateId);
    }

    public void setFeedback(String feedBack) {
        dataParams.put("feedback", feedBack);
    }

    public void setSource(String source) {
        dataParams.put("source", source);
    }

    //评论图片字段信息
    public void setFileIds(List<String> fileIds) {
        if (fileIds != null) {
            dataParams.put("fileIds", JSON.toJSONString(fileIds));
        }
    }
}
