/*
 * Holds the key names used in the speech service bind intent and in the JSON recognition
 * parameters.
 */
package com.taobao.tao.rate.kit.widget.voiceinput;

public class SearchSpeechPluginConstants {
    public static final String KEY_OLD_SERVER = "useoldasr";
    public static final String KEY_ASR_KEY = "asrkey";
    public static final String KEY_MODULE = "m";
    public static final String KEY_ASR_REQUEST = "asr_request";
}
