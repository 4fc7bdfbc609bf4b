package android.taobao.windvane.wvc.view.scroll;

import android.view.View;

/** Told when the page's scroll view scrolls (new and old offsets). */
public interface WVCOnScrollChangedListener {
    void onScrollChanged(View v, int x, int y, int oldx, int oldy);
}
