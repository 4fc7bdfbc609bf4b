/*
 * Carries one image URL, set when the event is created.
 */
package com.taobao.cun.bundle.agriculture.event;

public class AgricultureBigImgClickEvent {

    public String imageUrl;

    public AgricultureBigImgClickEvent(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
