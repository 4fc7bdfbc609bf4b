/*
 * Holds the top gallery's images, main video URL, item id, make-up flag and seller id. The bundle
 * constructor copies these from the item, feature and seller nodes. The preset constructor builds
 * a one-image list from the preset picture URL and leaves video, itemId and sellerId null.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.model.PresetModel;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

import java.util.ArrayList;

/**
 * 顶图组件
 */
public class PicGalleryViewModel extends MainViewModel {


    /**
     * 高清大图
     */
    public ArrayList<String> images;
    /**
     * 主图视频地址
     */
    public String video;
    /**
     * 宝贝id
     */
    public String itemId;
    /**
     * 是否可以美妆
     */
    public boolean showMakeUp;
    /**
     * 卖家id
     */
    public String sellerId;

    public PicGalleryViewModel(ComponentVO componentVO, NodeBundle nodeBundle) {
        super(componentVO, nodeBundle);
        // The list reference is shared with the item node, not copied, so a change made through
        // either one is visible in both.
        this.images = nodeBundle.itemNode.images;
        this.video = nodeBundle.itemNode.video;
        itemId = nodeBundle.itemNode.itemId;
        // The feature and seller nodes are dereferenced without checks, so the bundle must carry
        // both.
        showMakeUp = nodeBundle.featureNode.isMakeUp;
        sellerId = nodeBundle.sellerNode.userId;
    }

    public PicGalleryViewModel(ComponentVO componentVO, PresetModel presetModel) {
        // Uses the superclass constructor that takes no node bundle, so only preset data is
        // available.
        super(componentVO);
        this.images = new ArrayList<String>();
        // A null preset URL is still added, giving a one-element list holding null.
        this.images.add(presetModel.itemPicUrl);
        showMakeUp = false;
    }

    @Override
    public int getViewModelType() {
        return 30001;
    }
}
