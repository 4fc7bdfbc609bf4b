/*
 * Serializable data holder for one entry of the message main list, with public fields set directly
 * and no behavior.
 */
package com.taobao.cun.bundle.publics.message.models;

import java.io.Serializable;

public class MessageMainItem implements Serializable {
    private static final long serialVersionUID = -4302320672664474203L;
    public String msgId;
    public long createTime;
    public int msgType;
    public String title;
    public String text;
    public String imageUrl;
    public String actionUrl;
}
