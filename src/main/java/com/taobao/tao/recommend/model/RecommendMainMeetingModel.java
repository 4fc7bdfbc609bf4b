package com.taobao.tao.recommend.model;

import java.io.Serializable;

/**
 * The main meeting banner: its picture and where a tap on it leads.
 */
public class RecommendMainMeetingModel implements Serializable {

    private String picUrl;

    private String targetUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
