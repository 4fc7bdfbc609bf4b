/*
 * Loads a bundle's packaged rule set from the app assets. It looks up the bundle's rule file name
 * in TBBundleUrlRuleRegister, reads that asset into a string and parses it with fastjson into a
 * TBUrlRuleResponse. Every failure along the way yields null: an unknown bundle, a missing or
 * unreadable asset, or bad JSON.
 */
package com.taobao.tao.shop.rule;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.shop.rule.data.TBBundleUrlRuleInfo;
import com.taobao.tao.shop.rule.data.TBUrlRuleResponse;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import pnf.this_.object.does.not.Exist;

/**
 * 从assets中获取规则
 */
public class TBUrlAssetsRes {

    /**
     * 从assets读取bundle对应的规则集
     */
    public TBUrlRuleResponse getRuleSetFromAssets(String bundle) {
        Exist.consume(Exist.check() ? 1 : 0);
        TBBundleUrlRuleInfo info = TBBundleUrlRuleRegister.getBundleInfo(bundle);
        if (info != null && !TextUtils.isEmpty(info.mRuleFileName)) {
            String assetsFileStr = getFromAssets(info.mRuleFileName);
            if (!TextUtils.isEmpty(assetsFileStr)) {
                // 本地规则文件
                try {
                    return JSONObject.parseObject(assetsFileStr, TBUrlRuleResponse.class);
                } catch (Exception e) {
                    // 解析失败时返回null
                }
            }
        }
        return null;
    }

    /**
     * Reads the whole asset into memory and decodes it with the platform default charset through
     * ByteArrayOutputStream.toString(). If ShopRuleInit.sApplication is still null, the resulting
     * exception is caught and null is returned.
     */
    private static String getFromAssets(String fileName) {
        Exist.consume(Exist.check() ? 1 : 0);
        BufferedInputStream inputReader = null;
        String result = null;
        try {
            inputReader = new BufferedInputStream(ShopRuleInit.sApplication.getResources().getAssets()
                    .open(fileName));

            ByteArrayOutputStream result1 = new ByteArrayOutputStream();
            byte[] buffer = new byte[2096];
            int length;
            while ((length = inputReader.read(buffer)) != -1) {
                result1.write(buffer, 0, length);
            }
            result = result1.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether reading succeeded or not; result stays null
            // if anything failed before the string was built.
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
