/*
 * Builds the view model of the title area from two independent sources. The bundle's item node
 * gives the id, title and title icon. The component's template model gives the share options.
 * Either source may be absent; that only leaves its fields at their defaults.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 标题区：商品标题和它前面的小图，右边的分享入口（文字、图标样式、或一张礼物图）。
 */
public class TitleViewModel extends MainViewModel {
    public String itemId;
    public String title;
    public String logoUrl;
    public String giftPic;
    public String shareText;
    /** 1 share, 2 share with a gift, 3 share a present; others keep the plain icon */
    public int shareType;

    public TitleViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (nodeBundle != null && nodeBundle.item != null) {
            itemId = nodeBundle.item.itemId;
            title = nodeBundle.item.title;
            logoUrl = nodeBundle.item.titleIcon;
        }
        JSONObject model = component == null ? null : component.model;
        if (model != null) {
            giftPic = model.getString("giftPic");
            shareText = model.getString("shareText");
            // getIntValue yields 0 when shareType is missing, so a model without it gets the plain
            // icon.
            shareType = model.getIntValue("shareType");
        }
    }

    @Override
    public int getViewModelType() {
        return 30002;
    }

    @Override
    public boolean isValid() {
        // Validity depends only on the title; a missing share model never hides the area.
        return title != null && title.length() > 0;
    }
}
