/*
 * Hosts the village-manager web page and gives the bridge plugins hooks into it. Through these
 * hooks the plugins toggle a network listener, queue activity-result listeners and set back-key
 * interception. In turn, the activity tells the page about show, hide, back and network events by
 * running JavaScript functions, and only when the page defines them. Queued result listeners stay
 * until they report done, and both the network listener and the list are dropped on destroy.
 */
package com.taobao.cun.bundle.villagemanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.taobao.cun.bundle.framework.extension.WebActivity;
import com.taobao.cun.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityResultListener;
import unnamed.AppResourceIds;
import unnamed.NetworkMonitor;
import unnamed.ReloadClickListener2;
import unnamed.RefreshClickListener;
import unnamed.StringUtils2;

public class VillageManagerWebActivity extends WebActivity {
    private String source;
    private NetworkStatusListener networkListener;
    /**
     * Every queued listener sees every activity result, whatever its request code. A listener
     * leaves the list only once isDone returns true.
     */
    private List<ActivityResultListener> activityResultListeners
        = new ArrayList<ActivityResultListener>();
    /**
     * When true, the back key is handed to the page instead of closing the activity. It is set
     * through the bridge.
     */
    private boolean disappearIntercept = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        source = intent.getStringExtra("source");
        super.onCreate(savedInstanceState);
        Fragment f = getSupportFragmentManager()
            .findFragmentById(AppResourceIds.Ids.title_bar);
        String isTitleBar = intent.getStringExtra("_titleBar");
        FragmentTransaction transaction = getSupportFragmentManager()
            .beginTransaction();
        // Only the exact extra "false" hides the title bar; a missing or other value shows it.
        if (Boolean.FALSE.toString().equals(isTitleBar)) {
            transaction.hide(f);
        } else {
            transaction.show(f);
        }
        transaction.commit();
        if (StringUtils2.isNotBlank(source)) {
            setBackClickListener(new RefreshClickListener(this));
        } else {
            setBackClickListener(new ReloadClickListener2(this));
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public void registerNetworkListener() {
        networkListener = new NetworkStatusListener();
        NetworkMonitor.addListener("h5", networkListener);
    }

    public void unregisterNetworkListener() {
        NetworkMonitor.removeListener("h5");
        networkListener = null;
    }

    public void addActivityResultListener(ActivityResultListener listener) {
        activityResultListeners.add(listener);
    }

    @Override
    public void onResume() {
        // The page is told it will show before the activity and WebView resume. Resume errors are
        // caught and only printed.
        getWebView().loadUrl("javascript:if(typeof(_nativeWebViewWillShow)!='undefined'){_nativeWebViewWillShow();}");
        try {
            super.onResume();
            // WebView timers are process-wide, so this resumes the timers that onPause paused, for
            // every WebView in the process.
            getWebView().resumeTimers();
            getWebView().onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Only a listener that was registered through the bridge is removed.
        if (networkListener != null) {
            unregisterNetworkListener();
        }
        super.onDestroy();
        activityResultListeners.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityResultListener listener : activityResultListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
        // Walking backwards means removal by index does not skip the entry that shifts into the
        // freed slot.
        for (int i = activityResultListeners.size() - 1; i >= 0; i--) {
            if (activityResultListeners.get(i).isDone()) {
                activityResultListeners.remove(i);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void handleBackPressed() {
        // With interception on, the activity stays open and only the page hears 'backIntercept'.
        if (disappearIntercept) {
            getWebView()
                .loadUrl("javascript:if(typeof(_nativeWebViewWillDisappear)!='undefined'){_nativeWebViewWillDisappear('backIntercept');}");
        } else {
            finish();
        }
    }

    public void setDisappearIntercept(boolean disappearIntercept) {
        this.disappearIntercept = disappearIntercept;
    }

    @Override
    public void onPause() {
        // The page hears 'viewDisappear' before pausing, on every pause and not only on back.
        getWebView()
            .loadUrl("javascript:if(typeof(_nativeWebViewWillDisappear)!='undefined'){_nativeWebViewWillDisappear('viewDisappear');}");
        try {
            super.onPause();
            getWebView().pauseTimers();
            getWebView().onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class NetworkStatusListener implements NetworkMonitor.NetworkListener {
        @Override
        public void onNetworkChanged() {
            // Maps the connection value to the page's code: -1 gives 0, 0 gives 2, and any other
            // value gives 1. So for 3 the page receives _netWorkStatusChange(1).
            int revision = AppConfig.revision;
            int status = 1;
            if (revision == -1) {
                // 无网络
                status = 0;
            } else if (revision == 0) {
                // wifi
                status = 2;
            }
            webView.loadUrl("javascript:if(typeof(_netWorkStatusChange)!='undefined'){_netWorkStatusChange("
                + status + ");}");
        }
    }

}
