/*
 * Builds a list of short info strings from the shipping and item nodes: postage, monthly sales and
 * origin, in that order. Any that are null or empty are skipped.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

/**
 * 副信息行：运费、月销量、发货地，每个非空的来源一条。
 */
public class SubInfoViewModel extends MainViewModel {
    public ArrayList<String> infos = new ArrayList<String>();

    public SubInfoViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (nodeBundle == null) {
            // With no bundle the list stays empty, so isValid returns false.
            return;
        }
        String postage = nodeBundle.shipping == null ? null : nodeBundle.shipping.postage;
        if (!TextUtils.isEmpty(postage)) infos.add(postage);

        String sellCount = nodeBundle.item == null ? null : nodeBundle.item.sellCount;
        // The sales count is wrapped in a fixed label; example: "120" gives 月销量120件.
        if (!TextUtils.isEmpty(sellCount)) infos.add(String.format("月销量%s件", sellCount));

        String from = nodeBundle.shipping == null ? null : nodeBundle.shipping.from;
        // Order matters: postage comes first, sales second and origin last, and a missing one just
        // moves the rest up.
        if (!TextUtils.isEmpty(from)) infos.add(from);
    }

    /** With none of the fields set the list is empty and the row is hidden. */
    @Override
    public boolean isValid() {
        return !infos.isEmpty();
    }

    @Override
    public int getViewModelType() {
        return 30007;
    }
}
