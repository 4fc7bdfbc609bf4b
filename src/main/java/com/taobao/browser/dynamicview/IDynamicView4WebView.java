package com.taobao.browser.dynamicview;

import android.app.Activity;
import android.view.KeyEvent;

/**
 * A native view component that a web page's url asks for (see DyViewComponentManager). The browser
 * screen hands it its lifecycle and gives it the key events first.
 */
public interface IDynamicView4WebView {

    void onCreateAfterSetContentView(Activity activity);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    /**
     * @return true when the component consumed the key
     */
    boolean onKeyDown(int keyCode, KeyEvent event);
}
