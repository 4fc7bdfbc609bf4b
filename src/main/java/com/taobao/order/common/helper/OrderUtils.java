/*
 * Static helpers for order screens: trimming an image URL suffix, joining order ids into one
 * string, destroying and clearing frame holders, and filtering tab data against the "tabs" view
 * templates.
 */
package com.taobao.order.common.helper;

import android.text.TextUtils;

import com.taobao.order.common.AbsFrameHolder;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderUtils {
    /**
     * 将前缀+后缀 转化成 原始图片地址
     */
    public static String getOriPicLinker(String url) {
        // Removes the 8-character suffix, e.g. "a.jpg_sum.jpg" becomes "a.jpg"; any other URL, and
        // null, comes back unchanged.
        if (url != null && url.endsWith("_sum.jpg")) {
            return url.substring(0, url.length() - 8);
        } else if (url != null) {
            return url;
        } else {
            return url;
        }
    }

    /**
     * 生成打包的orderId串
     */
    public static String generateOrderIds(List<String> orderIds){
        String ids = "";
        if(orderIds==null || orderIds.size()<=0){
            return ids;
        }
        // numCount counts the items still to come, so ";" goes only between ids, e.g.
        // ["1","2","3"] gives "1;2;3" and ["1"] gives "1".
        int numCount = orderIds.size();
        for (String orderId:orderIds){
            --numCount;
            ids +=orderId;
            if(numCount > 0){
                ids +=";";
            }
        }
        return ids;
    }

    public static void onDestroyHolder(ArrayList<AbsFrameHolder> holderList){
        if(holderList!=null){
            // Null entries are skipped; after every holder is destroyed the list is emptied, so it
            // no longer holds the destroyed holders.
            for (AbsFrameHolder holder : holderList) {
                if(holder!=null){
                    holder.onDestroy();
                }
            }
            holderList.clear();
        }
    }

    public static List<BasicInfo> filterTabData(List<BasicInfo> originData){
        if(originData != null){
            // A tab is kept only if its code has a "tabs" template and both its text and eventId
            // are non-empty.
            Map<String, BasicInfo> templateMap = TemplateManager.getTemplateManager().getViewTemplateMap("tabs");
            List<BasicInfo> showData = new ArrayList<BasicInfo>();
            for (BasicInfo basicInfo : originData) {
                if(basicInfo == null ){
                    continue;
                }

                if(templateMap.containsKey(basicInfo.code)
                        && !TextUtils.isEmpty(basicInfo.text)
                        && !TextUtils.isEmpty(basicInfo.eventId)){

                    showData.add(basicInfo);
                }
            }

            // An empty result becomes null, the same as null input, so callers need only test for
            // null.
            if(showData.size() > 0){
                return showData;
            }
        }
        return null;
    }
}
