/*
 * Decides whether the current user or device falls into an A/B test bucket, from a map of rule
 * keys to config names. A whitelist rule matches the logged-in user id against a comma-delimited
 * config list. A sample rule compares digits of an MD5 of the device id against a configured rate
 * string. isInBucket is the public entry and tries the rules in a fixed order.
 */
package com.taobao.android.detail.controller.abtest;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.tao.detail.biz.adapter.DetailSwitcherAdapter;
import com.ut.device.UTDevice;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

public class BucketController {

    /**
     * Order matters: isInBucket checks these in array order and stops at the first true, so a
     * whitelisted user is in the bucket whatever the sample rate says.
     */
    private static final String[] ruleKeys = {"white_list", "sample_sign"};

    public static boolean isInBucket(String bucketKey, Map<String, String> abTestParam) {
        boolean isInBucket = false;
        // A null or empty bucketKey, or a null or empty map, gives false without reading any
        // config.
        if (!TextUtils.isEmpty(bucketKey) && abTestParam != null && !abTestParam.isEmpty()) {
            for (String ruleKey : ruleKeys) {
                if (abTestParam.containsKey(ruleKey)) {
                    if ("white_list".equals(ruleKey)) {
                        // If both keys exist and the whitelist fails, its false is replaced by the
                        // sample result, so with {white_list: A, sample_sign: B} and the user not
                        // listed under A, B alone decides.
                        isInBucket = isInWhiteList(abTestParam.get(ruleKey));
                    } else if ("sample_sign".equals(ruleKey)) {
                        isInBucket = isInSampleBucket(abTestParam.get(ruleKey));
                    }
                    if (isInBucket) {
                        break;
                    }
                }
            }
        }

        return isInBucket;
    }

    /**
     * 判断是否在切桶的白名单中
     */
    private static boolean isInWhiteList(String ruleName) {
        boolean isInWhiteList = false;

        if (!TextUtils.isEmpty(ruleName)) {
            //白名单配置以逗号分隔，两边各有一个逗号减少误判
            String whiteList = DetailSwitcherAdapter.getConfig(ruleName, "");
            // Example: config ",123,456," and user id 45 gives ",45,", which is not found, while a
            // bare "45" would have matched inside 456. A missing config yields "" and so false.
            isInWhiteList = whiteList.contains("," + CommonUtils.getLoginAdapter().getUserId() + ",");
        }

        return isInWhiteList;
    }

    /**
     * 判断是否在切桶的采样百分比中
     */
    private static boolean isInSampleBucket(String ruleName) {
        boolean isInSampleBucket = false;

        if (!TextUtils.isEmpty(ruleName)) {
            String sampleRate = DetailSwitcherAdapter.getConfig(ruleName, "0");
            if (TextUtils.isEmpty(sampleRate)) {
                //如果没有取到配置的值则默认是进桶
                isInSampleBucket = true;
            } else {
                //根据机器ID生成测试桶的判断种子
                String utdid = UTDevice.getUtdid(CommonUtils.getContext());
                if (!TextUtils.isEmpty(utdid)) {
                    String seed = null;
                    try {
                        byte[] digest = MessageDigest.getInstance("MD5").digest(utdid.getBytes());
                        StringBuilder hex = new StringBuilder();
                        for (byte value : digest) {
                            // Two lowercase hex digits per byte, leading zeros kept, so the
                            // 16-byte digest always gives 32 characters.
                            hex.append(String.format("%02x", value & 0xff));
                        }
                        seed = toDecimalDigits(hex.toString());
                    } catch (Exception e) {
                        LogUtils.logException(e);
                    }
                    // A null seed, from a failed hash or an empty hex string, leaves the device
                    // out of the bucket.
                    if (!TextUtils.isEmpty(seed)) {
                        //抹齐
                        int rateLength = sampleRate.length(), seedLength = seed.length();
                        // Aligning the seed to the rate's length lets the string compare below act
                        // as a numeric one for digit-only rates. With rate "30" only the seed's
                        // last two digits count, so …57 is out and …12 is in. A longer rate
                        // left-pads the seed with zeros. The default rate "0" admits only seeds
                        // ending in 0.
                        if (rateLength < seedLength) {
                            seed = seed.substring(seedLength - rateLength);
                        } else if (rateLength > seedLength) {
                            StringBuffer suffix = new StringBuffer();
                            for (int i = 0; i < rateLength - seedLength; i++) {
                                suffix.append('0');
                            }
                            seed = suffix.append(seed).toString();
                        }

                        if (seed.compareTo(sampleRate) <= 0) {
                            //满足进入测试桶的条件，在测试桶中
                            isInSampleBucket = true;
                        } else {
                            //不满足进入测试桶的条件，不在测试桶中
                            isInSampleBucket = false;
                        }
                    }
                }
            }
        }

        return isInSampleBucket;
    }

    /**
     * 把16进制的字符串转成10进制的字符串用于比较
     */
    private static String toDecimalDigits(String hexValue) {
        String decimalValue = null;

        if (!TextUtils.isEmpty(hexValue)) {
            BigInteger value = BigInteger.ZERO;
            for (int i = 0; i < hexValue.length(); i++) {
                char digit = hexValue.charAt(i);

                int decimal = 0;
                if ('0' <= digit && digit <= '9') {
                    decimal = (char) (digit - '0');
                } else if ('a' <= digit && digit <= 'f') {
                    decimal = (char) (digit - 'a' + 10);
                } else if ('A' <= digit && digit <= 'F') {
                    decimal = (char) (digit - 'A' + 10);
                }

                // Each hex digit adds four bits: "1f" gives 1, then 1*16+15 = 31. Characters
                // outside 0-9, a-f and A-F count as 0. BigInteger holds the full 128-bit value
                // without overflow.
                value = value.shiftLeft(4).add(BigInteger.valueOf(decimal));
            }

            decimalValue = value.toString();
        }

        return decimalValue;
    }

}
