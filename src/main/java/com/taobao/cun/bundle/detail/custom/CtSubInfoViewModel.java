/*
 * Subinfo model that lets the parent fill infos and then swaps the shipping origin entry for the
 * city from the raw ProviderResponseDate.
 */
package com.taobao.cun.bundle.detail.custom;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.SubInfoViewModel;
import com.taobao.cun.bundle.proxy.ProviderResponseDate;
import com.taobao.cun.util.StringUtil;

public class CtSubInfoViewModel extends SubInfoViewModel {
    public CtSubInfoViewModel(ComponentModel model, NodeBundle node) {
        super(model, node);

        ProviderResponseDate data = (ProviderResponseDate) node.rawValue;

        // 从后往前找到最后一个与 node.shipping.from 相同的条目，替换为城市
        if (data == null ||
                node.shipping == null ||
                node.shipping.from == null ||
                !StringUtil.containsNonWhitespace(data.city)) {
            // Any missing input leaves infos exactly as the parent built it.
            return;
        }
        
        // Scanning backward changes only the last match: infos ["A","B","A"] with from "A" becomes
        // ["A","B",city]. Calling equals on from means null entries are simply skipped.
        for (int i = infos.size() - 1; i >= 0; i--) {
            if (!node.shipping.from.equals(infos.get(i))) {
                continue;
            }

            infos.set(i, data.city);
            return;
        }
    }
}
