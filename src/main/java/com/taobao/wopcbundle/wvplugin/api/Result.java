package com.taobao.wopcbundle.wvplugin.api;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * Carries a single message for error replies. toJsonString lets fastjson serialize it through its
 * getter, which gives an object with a message key.
 */
public class Result implements Serializable {
    /**
     * Instances of this class when being serialized need this attribute.
     */
    private static final long serialVersionUID = -7253274572287178395L;

    private String message;

    public void setMessage(String s) {
        message = s;
    }

    public String getMessage() {
        return message;
    }

    public String toJsonString() {
        return JSONObject.toJSONString(this);
    }
}
