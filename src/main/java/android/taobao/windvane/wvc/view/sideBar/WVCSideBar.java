package android.taobao.windvane.wvc.view.sideBar;

import android.content.Context;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.view.WVCFrameLayout;
import android.taobao.windvane.wvc.view.framework.WVCRootScrollView;
import android.taobao.windvane.wvc.view.scroll.WVCOnScrollChangedListener;
import android.view.View;

/**
 * A side bar of a native page: it stays where the page description puts it on the screen while
 * the page scrolls under it.
 */
public class WVCSideBar extends WVCFrameLayout implements WVCOnScrollChangedListener {

    public WVCSideBar(Context context, WVCCSSNode node, WVCRenderEngine engine) {
        super(context, engine);
        WVCRootScrollView scrollView = engine.getScrollView();
        if (scrollView != null) {
            scrollView.registerListener(this);
        }
    }

    @Override
    public void onScrollChanged(View v, int x, int y, int oldx, int oldy) {
        setTranslationY(y);
    }
}
