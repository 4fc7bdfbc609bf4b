/*
 * Looks up the entry stored under ResourceNode.MAP_KEY_THREED in the resource node's entrance map
 * and exposes it. The component counts as valid only when that lookup found an entry.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.ResourceNode;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

public class MagicPairViewModel extends MainViewModel {
    public ResourceNode.Entry magicPairntry;

    public MagicPairViewModel(ComponentVO componentVO, NodeBundle nodeBundle) {
        super(componentVO, nodeBundle);
        magicPairntry = nodeBundle.resourceNode.entrances.get(ResourceNode.MAP_KEY_THREED);

    }

    @Override
    public boolean isValid() {
        // Replaces the superclass validity check entirely; only the presence of the entry matters.
        return magicPairntry != null;
    }

    @Override
    public int getViewModelType() {
        return 30024;
    }
}
