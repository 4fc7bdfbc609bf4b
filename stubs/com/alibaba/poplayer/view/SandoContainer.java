// Stand-in for the pop-layer SDK's select-and-operate container (outside code, not available):
// the layer's mirror layer under its augmented layer, both filling the pop-layer container.
package com.alibaba.poplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SandoContainer extends FrameLayout {
    private final MirrorLayer mirrorLayer;
    private final AugmentedLayer augmentedLayer;
    private PenetrateWebViewContainer popLayerContainer;

    public SandoContainer(Context context) {
        this(context, null);
    }

    public SandoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mirrorLayer = new MirrorLayer(context);
        augmentedLayer = new AugmentedLayer(context);
        addView(mirrorLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(augmentedLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        augmentedLayer.setSandoContainer(this);
    }

    public void setPopLayerContainer(PenetrateWebViewContainer container) {
        this.popLayerContainer = container;
    }

    public PenetrateWebViewContainer getPopLayerContainer() {
        return popLayerContainer;
    }

    public MirrorLayer getMirrorLayer() {
        return mirrorLayer;
    }

    public AugmentedLayer getAugmentedLayer() {
        return augmentedLayer;
    }
}
