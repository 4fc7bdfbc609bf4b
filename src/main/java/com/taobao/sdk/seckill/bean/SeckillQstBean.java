/*
 * JSON bean that Seckill parses for both the question reply (qstId, qstText, codeText) and the
 * stock reply (stock, remaining). serverTime in each reply is checked against Seckill's start
 * time. answerToken and sessionId are copied from the stock reply onto the question, and the bean
 * is Serializable so it can travel as an Intent extra.
 */
package com.taobao.sdk.seckill.bean;

import com.pnf.dex2jar3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeckillQstBean  implements Serializable {

    private String qstId;
    private String qstText;
    private String codeText;
    private long serverTime;
    private int remaining;
    private int status;
    private int stock;
    private String answerToken;
    private String sessionId;

    public String getQstId() {
        return qstId;
    }

    public String getQstText() {
        return qstText;
    }

    public int getRemaining() {
        return remaining;
    }

    public long getServerTime() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        return serverTime;
    }

    /**
     * Splits the trimmed codeText into one-character strings, so " ab1 " gives ["a","b","1"]. It
     * returns null when codeText is null and an empty list when only whitespace remains.
     */
    public List<String> getCodeChars() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (this.codeText != null) {
            char[] chars = this.codeText.trim().toCharArray();
            if (chars != null) {
                List<String> list = new ArrayList<String>();
                for (char ch : chars) {
                    list.add(String.valueOf(ch));
                }
                return list;
            }
        }
        return null;
    }

    public int getStatus() {
        return status;
    }

    public int getStock() {
        return stock;
    }

    public String getAnswerToken() {
        return answerToken;
    }

    public void setAnswerToken(String token) {
        this.answerToken = token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
