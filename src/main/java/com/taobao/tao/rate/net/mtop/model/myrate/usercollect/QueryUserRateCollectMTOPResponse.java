/*
 * Wraps the JSON data of a response and reads three counts from it as strings on demand: photo
 * rates, times thanked, and total rates. Each getter caches its first non-null read, so setData
 * must be called before the getters return anything.
 */
package com.taobao.tao.rate.net.mtop.model.myrate.usercollect;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.BaseOutDo;

public class QueryUserRateCollectMTOPResponse extends BaseOutDo {
    private JSONObject mData;
    private String picRateCount;
    private String thankCount;
    private String commitRateCount;

    @Override
    public Object getData() {
        return mData;
    }

    public void setData(JSONObject jsonObject) {
        mData = jsonObject;
    }

    /**
     * 获取图片评论数
     * @return 图片评论数
     */
    public String getPicRateCount() {
        // Without data every getter returns null and caches nothing.
        if (mData == null) {
            return null;
        } else {
            // A null field means not read yet; if the key is absent the lookup yields null, and
            // the next call tries again.
            if (picRateCount == null) {
                picRateCount = mData.getString("rate-ratePhotoCount");
            }
            return picRateCount;
        }
    }

    /**
     * 获取被赞数
     * @return 被赞数
     */
    public String getThankCount() {
        if (mData == null) {
            return null;
        } else {
            if (thankCount == null) {
                thankCount = mData.getString("rate-rateBeThankedCount");
            }
            return thankCount;
        }
    }

    /**
     * 获取总评论数
     * @return 总评论数
     */
    public String getCommitRateCount() {
        if (mData == null) {
            return null;
        } else {
            if (commitRateCount == null) {
                commitRateCount = mData.getString("rate-rateCount");
            }
            return commitRateCount;
        }
    }
}
