/*
 * Listens to web view service events and acts only on id 1002, and only while mFrameView exists.
 * It shares mNeedUpdateSpace with PreDrawListener: the first callback to find the flag false only
 * sets it, and later ones call setWebViewSpace. It returns null for every event.
 */
package unnamed;

import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;

import com.taobao.cun.bundle.home.HomePageFragment;

/**
 * 通知WebView刷新
 */
public class WebViewEventListener implements WVEventListener {

    final HomePageFragment fragment;

    public WebViewEventListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WVEventResult onEvent(int id, WVEventContext context, Object... args) {
        if (id == 1002 && fragment.mFrameView != null) {
            if (fragment.mNeedUpdateSpace) {
                fragment.setWebViewSpace();
            } else {
                fragment.mNeedUpdateSpace = true;
            }
        }
        return null;
    }
}
