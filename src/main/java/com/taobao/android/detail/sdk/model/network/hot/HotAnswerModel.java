package com.taobao.android.detail.sdk.model.network.hot;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 抢购答题的题目：题目文字和图片、可选的字、答案长度；answered 表示这个用户已经答过
 */
public class HotAnswerModel implements Serializable {

    public String questionId;

    public String question;

    public String imageUrl;

    /** the characters offered to build the answer from */
    public ArrayList<String> options;

    /** number of characters in the answer */
    public int answerLength;

    public boolean answered;

    public int getAnswerLength() {
        return answerLength;
    }

    public boolean isAnswered() {
        return answered;
    }
}
