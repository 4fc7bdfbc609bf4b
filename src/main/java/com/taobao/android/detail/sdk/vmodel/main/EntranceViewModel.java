/*
 * Copies the resource node's sale promotion into flat fields for the entrance bar. The bar counts
 * as valid only with a title or at least one title memo. Every field comes from that one promotion
 * object. Without a bundle, resource node or promotion, the strings stay null, the types stay 0
 * and titleMemos keeps its empty list.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

/**
 * 促销入口条：the resource node's sale promotion (title and its coloured parts, subtitle,
 * background, left and right parts, the page it opens).
 */
public class EntranceViewModel extends MainViewModel {
    public String title;
    public String subTitle;
    public String backgroundUrl;
    public int leftType;
    public String leftContent;
    public int rightType;
    public String rightContent;
    public String url;
    /**
     * Starts as an empty list so that isValid can call isEmpty() when no promotion is found.
     */
    public ArrayList<ResourceNode.SalePromotion.Memo> titleMemos = new ArrayList<>();

    public EntranceViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        ResourceNode.SalePromotion promotion = nodeBundle == null || nodeBundle.resource == null
                ? null : nodeBundle.resource.salePromotion;
        if (promotion != null) {
            title = promotion.title;
            subTitle = promotion.subTitle;
            backgroundUrl = promotion.backgroundUrl;
            leftType = promotion.leftType;
            leftContent = promotion.leftContent;
            rightType = promotion.rightType;
            rightContent = promotion.rightContent;
            url = promotion.url;
            // Takes the promotion's own list by reference, so changes made through either side
            // show on both.
            titleMemos = promotion.titleMemos;
        }
    }

    @Override
    public int getViewModelType() {
        return 46001;
    }

    @Override
    public boolean isValid() {
        // Example: a title of "" with two memos is valid; a null title with no memos is invalid.
        return (title != null && title.length() > 0) || !titleMemos.isEmpty();
    }
}
