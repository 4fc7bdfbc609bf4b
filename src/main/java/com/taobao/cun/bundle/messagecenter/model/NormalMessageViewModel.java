/*
 * Normal message model: copies the image, title, content, creation time and route URL from a
 * MessageItem. The time is turned into a string, which the holder later parses back as a number.
 */
package com.taobao.cun.bundle.messagecenter.model;

import com.taobao.cun.bundle.publics.message.models.MessageItem;

public class NormalMessageViewModel extends MessageViewModel {
    public String iconUrl;
    public String title;
    public String info;
    public String time;
    public String actionUrl;
    public NormalMessageViewModel(MessageItem item) {
        iconUrl = item.imageUrl;
        title = item.title;
        info = item.content;
        time = item.createTime + "";
        actionUrl = item.routeUrl;
    }
}
