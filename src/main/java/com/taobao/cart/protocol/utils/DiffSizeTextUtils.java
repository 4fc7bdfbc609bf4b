/*
 * Renders price text and separated text in a TextView with a different font size per segment,
 * using AbsoluteSizeSpan in dip. Sizes and on/off switches are static and shared by every caller,
 * so setSizes and setSeparatorSizes change all later calls. When a switch is off, the text is set
 * unstyled.
 */
package com.taobao.cart.protocol.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

/**
 * @describe 价格不同字高Util类
 */
public class DiffSizeTextUtils {

    /** 主开关 */
    private static boolean enabled = false;
    /** 首位字号 */
    private static int headSize = 12;
    /** 整数位字号 */
    private static int integerSize = 12;
    /** 小数字号 */
    private static int decimalSize = 12;

    /** 副主开关 */
    private static boolean separatorEnabled = false;
    /** 主要内容字号 */
    private static int mainSize = 18;
    /** 次内容字号 */
    private static int subSize = 14;


    /**
     * 设置页面字号
     * @param enabled
     * @param headSize
     * @param integerSize
     * @param decimalSize
     */
    public static void setSizes(boolean enabled, int headSize, int integerSize, int decimalSize) {
        DiffSizeTextUtils.enabled = enabled;
        DiffSizeTextUtils.headSize = headSize;
        DiffSizeTextUtils.integerSize = integerSize;
        DiffSizeTextUtils.decimalSize = decimalSize;
    }

    /**
     * 设置分割文本字号
     * @param separatorEnabled
     * @param mainSize
     * @param subSize
     */
    public static void setSeparatorSizes(boolean separatorEnabled, int mainSize, int subSize) {
        DiffSizeTextUtils.separatorEnabled = separatorEnabled;
        DiffSizeTextUtils.mainSize = mainSize;
        DiffSizeTextUtils.subSize = subSize;
    }

    /**
     * 使得 String 中“.”后的数字字体变小
     * @param textView
     * @param content
     */
    public static void setSizedText(TextView textView, String content) {
        if (textView == null) {
            return;
        }
        // With styling off, content is set as is, including null or empty.
        if (!enabled) {
            textView.setText(content);
            return;
        }

        // Empty content with styling on leaves the TextView's previous text untouched.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        int index = content.indexOf('.');

        SpannableString ss = new SpannableString(content);
        AbsoluteSizeSpan absSpan = new AbsoluteSizeSpan(headSize, true);
        // The first character always gets headSize, whatever it is.
        ss.setSpan(absSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int len = content.length();
        if (index < 0) {
            // 当前没有"."的情况
            absSpan = new AbsoluteSizeSpan(integerSize, true);
            // Without a dot, every character after the first takes integerSize; "¥12" gets it over
            // [1,3).
            ss.setSpan(absSpan, 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // 有"."的情况
            absSpan = new AbsoluteSizeSpan(integerSize, true);
            // Example for "¥12.50": index 3, length 6, so "¥" gets headSize over [0,1), "12" gets
            // integerSize over [1,3) and ".50" gets decimalSize over [3,6). The dot takes the
            // decimal size.
            ss.setSpan(absSpan, 1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            absSpan = new AbsoluteSizeSpan(decimalSize, true);
            ss.setSpan(absSpan, index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(ss);
    }


    /**
     * 分割的文本控制
     *
     * @param textView
     * @param content
     * @param separator
     */
    public static void setSeparatedText(TextView textView, String content, char separator) {
        if (textView == null) {
            return;
        }
        if (!separatorEnabled) {
            textView.setText(content);
            return;
        }

        // Same empty-content rule as setSizedText.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // Only the first occurrence of the separator splits the text.
        int index = content.indexOf(separator);

        SpannableString ss = new SpannableString(content);

        int len = content.length();
        if (index < 0) {
            // 当前没有分隔符的情况
            AbsoluteSizeSpan absSpan = new AbsoluteSizeSpan(mainSize, true);
            // With no separator the whole text gets mainSize.
            ss.setSpan(absSpan, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // 有分隔符的情况
            AbsoluteSizeSpan absSpan = new AbsoluteSizeSpan(mainSize, true);
            // Example for "30/50" with '/': index 2, so "30" gets mainSize over [0,2) and "/50"
            // gets subSize over [2,5). The separator takes subSize.
            ss.setSpan(absSpan, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            absSpan = new AbsoluteSizeSpan(subSize, true);
            ss.setSpan(absSpan, index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(ss);
    }
}
