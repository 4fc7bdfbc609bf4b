/*
 * Builds the request for the rate interact API, with encoding and session required. The
 * constructor stores default interact, target and sub types. Each setter then adds or overwrites
 * one string param in the same dataParams map.
 */
package com.taobao.tao.rate.net.mtop.model.interact;

import com.taobao.tao.rate.net.RateService;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopRequest;

public class InteractMTOPRequest extends MtopRequest {

    private static final long serialVersionUID = 946043007773340706L;

    public InteractMTOPRequest() {
        setApiName("mtop.taobao.rate.interact");
        setVersion("1.0");
        setNeedEcode(true);
        setNeedSession(true);
        dataParams = new HashMap<String, String>();
        dataParams.put("interactType", "1");//点赞
        dataParams.put("targetType", "11");//评论
        dataParams.put("subType", "0");//默认评论
    }

    public void setAccountId(String id) {
        // Appending "" turns a null argument into the text "null" rather than storing null; the
        // other target setters do the same.
        dataParams.put("accountId", id + "");
    }

    public void setTargetId(String targetId) {
        dataParams.put("targetId", targetId + "");
    }

    public void setTargetCover(String cover) {
        dataParams.put("targetCover", cover + "");
    }

    public void setTargetTitle(String title) {
        dataParams.put("targetTitle", title + "");
    }

    public void setTargetUrl(String url) {
        dataParams.put("targetUrl", url + "");
    }

    /**
     * LIKE, TRAMPLE and FAVOUR map to "1", "2" and "3". Any other value leaves the current
     * interactType, "1" by default, unchanged.
     */
    public void setType(RateService.InteractType type) {
        switch (type) {
            case LIKE:
                dataParams.put("interactType", "1");
                break;
            case TRAMPLE:
                dataParams.put("interactType", "2");
                break;
            case FAVOUR:
                dataParams.put("interactType", "3");
                break;
            default:
                break;

        }
    }
}
