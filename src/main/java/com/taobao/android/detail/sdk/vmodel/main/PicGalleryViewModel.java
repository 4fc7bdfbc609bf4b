/*
 * Collects the item's id, main images and video address, the make-up flag from the feature node,
 * and the seller id. Each is read only when its node exists. The component is valid only with at
 * least one image.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

/**
 * 顶图组件：商品主图、主图视频，以及能否试妆。
 */
public class PicGalleryViewModel extends MainViewModel {

    /** 宝贝id */
    public String itemId;
    /** 主图 */
    public ArrayList<String> images = new ArrayList<String>();
    /** 主图视频地址 */
    public String video;
    /** 是否可以试妆（feature 的 isMakeUp） */
    public boolean showMakeUp;
    /** 卖家id */
    public String sellerId;

    public PicGalleryViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        // The bundle itself must be non-null here; only its item, feature and seller nodes are
        // checked.
        if (nodeBundle.item != null) {
            itemId = nodeBundle.item.itemId;
            // Replaces the empty default with the node's own list, taken by reference.
            images = nodeBundle.item.images;
            video = nodeBundle.item.data.getString("video");
        }
        if (nodeBundle.feature != null) {
            // getBooleanValue gives false for a missing key, so showMakeUp stays false unless the
            // feature data sets it.
            showMakeUp = nodeBundle.feature.data.getBooleanValue("isMakeUp");
        }
        if (nodeBundle.seller != null) {
            sellerId = nodeBundle.seller.sellerId;
        }
    }

    @Override
    public int getViewModelType() {
        return 30001;
    }

    @Override
    public boolean isValid() {
        // Checks for null as well, because the node's list has replaced the empty default.
        return images != null && !images.isEmpty();
    }
}
