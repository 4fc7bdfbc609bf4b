package com.taobao.tao.rate.net.mtop.model.append.commit;

/**
 * One follow-up rate sent in "appendFeeds": its text, anonymity, sub-order and picture keys.
 */
public class AppendFeed {

    public String feedback;
    public boolean anony;
    public String tradeId;
    public String pics = "";

    public AppendFeed(String feedback, boolean anony, String tradeId) {
        this.feedback = feedback;
        this.anony = anony;
        this.tradeId = tradeId;
    }
}
