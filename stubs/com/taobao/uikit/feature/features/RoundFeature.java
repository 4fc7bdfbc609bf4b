/*
 * Stand-in for the maker's UI kit round feature (outside code, not available): shows its host
 * view's content clipped to a circle.
 */
package com.taobao.uikit.feature.features;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class RoundFeature extends AbsFeature<ImageView> {

    @Override
    public void setHost(ImageView host) {
        super.setHost(host);
        if (host != null) {
            host.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int size = Math.min(view.getWidth(), view.getHeight());
                    outline.setOval((view.getWidth() - size) / 2, (view.getHeight() - size) / 2,
                            (view.getWidth() + size) / 2, (view.getHeight() + size) / 2);
                }
            });
            host.setClipToOutline(true);
        }
    }
}
