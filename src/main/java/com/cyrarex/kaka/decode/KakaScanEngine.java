/*
 * Wraps a native poster-scanning library: a static block loads it once, and two methods pass image
 * bytes to a native feature extractor, copy the bytes it reports into an exactly sized array and
 * Base64-encode them. A positive native return is read as the feature length; zero or less gives
 * an empty string. A failed load is only logged, so each later native call throws
 * UnsatisfiedLinkError, which both methods catch and answer with an empty string.
 */
package com.cyrarex.kaka.decode;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Base64;

import com.cyrarex.kakalib.util.KakaLibLog;

import pnf.this_.object.does.not.Exist;

public class KakaScanEngine{

    private native static int initAr();
    private native static int destroyAr();
    private native static int imgTest(byte[] pImageData, int width, int height, byte[] outFeatureCode);
    private native static int GetLogoFeature(byte[] yImageData, int width, int height, int rcROILeft, int rcROITop, int rcROIWidth,
                                                 int rcROIHeight, byte[] outFeatureCode);

    public static final String TAG = "KakaScanEngine";

    static{
        try{
            // On Android the name maps to libPosterScanning.so; the catch keeps class
            // initialization from failing when it cannot be loaded.
            System.loadLibrary("PosterScanning");
        }catch(UnsatisfiedLinkError e){
            e.printStackTrace();
            KakaLibLog.Logd("cm_","failed to load static lib poster scanning");
        }
    }

    /**
     * Null or empty image data returns an empty string without touching native code; rect must be
     * non-null, as only UnsatisfiedLinkError is caught.
     */
    public static String getLogoFeature(byte[] logodata, int width, int height,Rect rect){
        if(logodata != null && logodata.length >= 1){
            long lStart = System.currentTimeMillis();
            // Output buffer of 9216 bytes; the copy below reads only its first isSuccess bytes.
            byte[] lpFeature = new byte[9*1024];
            String strFeatureCode = "";
            // The region goes to native code as left, top, width, height; a Rect spanning 10 to
            // 110 horizontally gives width 100.
            try{
                // 生成特征码
                int isSuccess = GetLogoFeature(logodata,width,height,rect.left,rect.top,rect.right-rect.left,rect.bottom-rect.top,lpFeature);
                
                if(isSuccess > 0){
                    byte[] encodeFeature = new byte[isSuccess];
                    for(int i = 0; i < isSuccess; i++){
                        encodeFeature[i] = lpFeature[i];
                    }
                    // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output and
                    // ends it with a newline.
                    strFeatureCode = Base64.encodeToString(encodeFeature, 0);
                }else{
                    strFeatureCode = "";
                }
                long lEnd = System.currentTimeMillis();
                long lTime = lEnd - lStart;
                if(!TextUtils.isEmpty(strFeatureCode) && strFeatureCode.length() > 0){
                    KakaLibLog.Logi(TAG,"getPosterFeature解析海报特征码成功time=" + lTime + "----" + strFeatureCode);
                }else{
                    KakaLibLog.Logi(TAG,"getPosterFeature解析海报特征码失败，time" + lTime);
                }
            }catch(UnsatisfiedLinkError e){
                e.printStackTrace();
                KakaLibLog.Logd("cm_","failed to load static lib poster scanning");
            }
            return strFeatureCode;
        }
        return "";
    }
    
    public static String getPosterFeature(byte[] logodata, int width, int height){
        Exist.b(Exist.a() ? 1 : 0);
        if(logodata != null && logodata.length >= 1){
            long lStart = System.currentTimeMillis();
            byte[] lpFeature = new byte[9*1024];
            String strFeatureCode = "";
            try{
                // 生成特征码
                int isSuccess = imgTest(logodata, width, height, lpFeature);
                // Math.max keeps a negative native result from throwing
                // NegativeArraySizeException; the loop then runs zero times.
                byte[] encodeFeature = new byte[Math.max(isSuccess, 0)];
                for(int i = 0; i < isSuccess; i++){
                    encodeFeature[i] = lpFeature[i];
                }
                strFeatureCode = isSuccess > 0 ? Base64.encodeToString(encodeFeature, 0) : "";
                long lEnd = System.currentTimeMillis();
                long lTime = lEnd - lStart;
                if(!TextUtils.isEmpty(strFeatureCode) && strFeatureCode.length() > 0){
                    KakaLibLog.Logi(TAG,"getPosterFeature解析海报特征码成功time=" + lTime + "----" + strFeatureCode);
                }else{
                    KakaLibLog.Logi(TAG,"getPosterFeature解析海报特征码失败，time" + lTime);
                }
            }catch(UnsatisfiedLinkError e){
                e.printStackTrace();
                KakaLibLog.Logd("cm_","failed to load static lib poster scanning");
            }
            return strFeatureCode;
        }
        return "";
    }
}
