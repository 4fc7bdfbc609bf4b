/*
 * Holds one announcement message for a list, with its category, attachment and sender; read and
 * top start false, and getSenderName turns a missing sender or a blank name into an empty string.
 */
package com.taobao.cun.bundle.ann;

import com.taobao.cun.util.StringUtil;

public class AnnMessageListItem {
    public String title;

    public AnnCategoryModel category;

    public String summary;

    public String content;

    public MessageAttachment attachment;

    public String link;

    public User sender;

    public long createTime;

    public long updateTime;

    public String timeText;

    public boolean read = false;

    public boolean top = false;

    public String getSenderName() {
        if (sender == null || StringUtil.isBlank(sender.name)) return "";
        return sender.name;
    }

    public static class User {
        public String id;
        public String name;

        public String icon;
    }
}
