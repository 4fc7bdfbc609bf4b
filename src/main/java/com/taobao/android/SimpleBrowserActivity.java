/*
 * Hosts a WindVane web view fragment as a simple in-app browser. onCreate builds the fragment's
 * arguments from the launching intent, installs a WebViewClient that offers each link to Nav
 * before the page may load it, and attaches the fragment at once. Back presses, the refresh menu
 * item and activity results are all passed on to that fragment.
 */
package com.taobao.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.taobao.windvane.fragment.WVWebViewFragment;
import android.taobao.windvane.webview.WVWebViewClient;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.taobao.android.nav.Nav;
import com.taobao.tao.BaseActivity;
import com.taobao.taobaocompat.R;

public class SimpleBrowserActivity extends BaseActivity {

    private WVWebViewFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window is set up.
        setTheme(R.style.Theme_NoBackgroundAndTitle);
        
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.wvfragementcontainer);
        
        //bundle
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        if(null != intent){
            // A data URI becomes the URL argument. Otherwise the intent's extras are used as the
            // arguments as they are, which can be null when the intent carries none.
            if (!TextUtils.isEmpty(intent.getDataString())) {
                bundle.putString(WVWebViewFragment.URL, intent.getDataString());
            } else {
                bundle = intent.getExtras();
            }            
        }
        
        FragmentManager fm = getSupportFragmentManager();  
        FragmentTransaction transaction = fm.beginTransaction();
        //webViewFragment
        fragment = new WVWebViewFragment(this);
        fragment.setWebViewClient(new WVWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true stops the WebView from loading the URL itself. Nav is asked
                // first, and the page loads here only if Nav declines and the scheme is http,
                // https or taobao in any letter case.
                boolean shouldOverride = true;
                // 交给WebView自行加载的情况：1、不为空；2、跳转地址不能被nav处理；3、scheme为http、https或taobao
                if (!TextUtils.isEmpty(url)
                        && !Nav.from(SimpleBrowserActivity.this.getActivity()).toUri(url)) {
                    Uri uri = Uri.parse(url);
                    // Opaque URIs such as mailto:x are not hierarchical, so they keep
                    // shouldOverride true and the web view does not load them.
                    if (uri.isHierarchical()) {
                        String hostS = uri.getScheme();
                        if ("http".equalsIgnoreCase(hostS) || "https".equalsIgnoreCase(hostS)
                                || "taobao".equalsIgnoreCase(hostS)) {
                            shouldOverride = false;
                        }
                    }
                }
                return shouldOverride;
            }
        });
        //set bundle
        fragment.setArguments(bundle);
        transaction.add(R.id.browser_fragment_layout, fragment);
        transaction.commit();
        // Runs the add now so the fragment is attached before onCreate returns, rather than on a
        // later pass of the main loop.
        fm.executePendingTransactions();
    }

    /**
     * The fragment gets the back press first, so web history is walked back. The activity finishes
     * only when the fragment reports false.
     */
    @Override
    public void onBackPressed() {
        //网页后退优先
        if((fragment != null) && (!fragment.onBackPressed())){
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // add refresh menu
        MenuItem refreshItem = menu.add("刷新").setIcon(R.drawable.wv_icon_actionbar_refresh_48);
        MenuItemCompat.setShowAsAction(refreshItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
        refreshItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // getWebView can be null before the fragment has created its view, so the reload
                // is skipped then. Returning true marks the click as handled.
                if (null != fragment.getWebView()) {
                    fragment.getWebView().reload();
                }
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(null != fragment){
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
