/*
 * Styles price strings with text spans. When highlight is set, setPriceText shrinks the part
 * before the first digit and the part from the decimal point on, and sizes the part between them
 * at priceTextSize dip. highlightPrice enlarges and colors each run of currency prefix plus
 * digits, then colors any decimal part as well. Both find where the number starts with
 * indexOfDigit.
 */
package com.taobao.android.order.kit.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextPriceHelper {

    /**
     * 返回第一个数字的位置，没有数字时返回0
     * @param editable 
     * @return
     */
    private static int indexOfDigit(String editable) {
        // Returns 0 both when the text begins with a digit and when it has no digit, so callers
        // cannot tell the two apart; for example "￥12.50" gives 1 and "free" gives 0.
        int result = 0;
        if (!TextUtils.isEmpty(editable)) {
            char[] pc = editable.toCharArray();
            for (int i = 0; i < pc.length; i++) {
                if (Character.isDigit(pc[i]))
                    return i;
            }
        }
        return result;
    }

    /**
     * 缩短钱之前的标志部分
     */
    private final static int SHORT_IN_FRONT = 12;
    /**
     * 钱之前部分的字号是否以dip为单位
     */
    private final static boolean isInFrontShortBold = true;
    /**
     * 缩短钱之后部分缩短的大小
     */
    private final static int SHORT_AFTER = 12;

    public static void setPriceText(TextView textView, String text, boolean highlight) {
        setPriceText(textView, text, highlight, 16);
    }

    public static void setPriceText(TextView textView, String text, boolean highlight, int priceTextSize) {
        if (textView == null) {
            return;
        }

        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            if (!highlight) {
                textView.setText(text);
            } else {
                if (!TextUtils.isEmpty(text)) {
                    // 小数点的位置
                    int count_dot = text.indexOf('.');
                    SpannableString spannableString = new SpannableString(text);
                    int position = indexOfDigit(text);   // 第一个数字的位置 

                    // setSpan throws when a range runs backwards; for example ".5" has its dot at
                    // 0 and its first digit at 1. The catch then shows the plain text.
                    try {
                        // 第一个数字之前的部分
                        spannableString.setSpan(new AbsoluteSizeSpan(SHORT_IN_FRONT, isInFrontShortBold), 0, position,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int tem_position = text.length();
                        // With no dot, everything from the first digit to the end gets
                        // priceTextSize.
                        if (count_dot < 0) {
                            // 没有.
                            spannableString.setSpan(new AbsoluteSizeSpan(priceTextSize, true), position,
                                    tem_position,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            int start_delta = count_dot;
                            int tem1 = tem_position;
                            spannableString.setSpan(new AbsoluteSizeSpan(priceTextSize, true), position,
                                    start_delta, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            spannableString.setSpan(new AbsoluteSizeSpan(SHORT_AFTER, true),
                                    start_delta, tem1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }

                        textView.setText(spannableString);
                    } catch (Exception e) {
                        textView.setText(text);
                        Log.d("TextViewHelper", "setPriceText fail");
                    }
                }
            }
        }
    }

    
    /**
     * 钱高亮，高亮钱的size和color
     * @param str                
     * @param priceTextSize
     * @param priceColor
     * @return
     */
    public static SpannableString highlightPrice(String str, int priceTextSize, int priceColor) {
        SpannableString sp;
        if (TextUtils.isEmpty(str)) {
            sp = new SpannableString("");
        } else {
            // When the text has no prefix before its first digit, the prefix defaults to "￥".
            int position = indexOfDigit(str);
            String moneyFlag = "￥";
            if (position > 0) {
                moneyFlag = str.substring(0, position);
            }
            sp = new SpannableString(str);
            // Pattern.quote makes the prefix match literally even if it holds regex characters.
            // Example: "￥12.5 or ￥3" gets size and color on "￥12" and "￥3".
            String patternStr = Pattern.quote(moneyFlag) + "\\d+";
            Pattern p = Pattern.compile(patternStr);
            Matcher m = p.matcher(str);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                // The one-argument AbsoluteSizeSpan is in pixels, not dip.
                sp.setSpan(new AbsoluteSizeSpan(priceTextSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(priceColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The second pass only sets color, so in "￥12.5" the ".5" is colored but keeps the
            // default size.
            patternStr = Pattern.quote(moneyFlag) + "\\d+(\\.\\d+)?";
            p = Pattern.compile(patternStr);
            m = p.matcher(str);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                sp.setSpan(new ForegroundColorSpan(priceColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sp;
    }
}
