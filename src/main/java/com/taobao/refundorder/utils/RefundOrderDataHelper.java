/*
 * Flattens a list of module groups into a single list of RefundMagicData, wrapping each non-null
 * ViewModules in order, group by group. A null input gives null rather than an empty list.
 */
package com.taobao.refundorder.utils;

import com.order.pojo.refundorder.querylist.ViewModules;
import com.taobao.refundorder.magic.RefundMagicData;

import java.util.ArrayList;
import java.util.List;

public class RefundOrderDataHelper {

    /**
     * 将分组的模块数据转换为卡片数据
     *
     * @param totalModules 总数据数组
     * @return 可用数据数组
     */
    public static List<RefundMagicData> convertModules(List<List<ViewModules>> totalModules) {
        // An empty outer list gives an empty, non-null list.
        if (null != totalModules) {
            List<RefundMagicData> refundMagicDatas = null;
            refundMagicDatas = flattenModules(totalModules);
            return refundMagicDatas;
        }
        return null;
    }

    // 展开为一维列表，跳过空模块
    private static List<RefundMagicData> flattenModules(List<List<ViewModules>> totalModules) {
        List<RefundMagicData> refundMagicDatas = null;
        if (null == totalModules) {
            return refundMagicDatas;
        } else {
            refundMagicDatas = new ArrayList<>();
        }

        for (int i = 0; i < totalModules.size(); i++) {
            List<ViewModules> item = totalModules.get(i);
            for (int j = 0; j < item.size(); j++) {
                ViewModules viewModule = item.get(j);
                // Null modules are skipped, so the result can be shorter than the total module
                // count; for groups [[m1, null], [m2]] it holds two items.
                if (null == viewModule) {
                    continue;
                }
                RefundMagicData magicData = new RefundMagicData(viewModule);
                refundMagicDatas.add(magicData);
            }
        }
        return refundMagicDatas;
    }

}
