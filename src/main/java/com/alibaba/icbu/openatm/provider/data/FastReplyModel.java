package com.alibaba.icbu.openatm.provider.data;

/**
 * One quick-reply phrase of the chat screen; its id is its position in the stored list.
 */
public class FastReplyModel {

    private long id;
    private String content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
