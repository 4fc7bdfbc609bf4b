/*
 * Browser activity that prepares the launch URL, lets a dynamic view component chosen for that URL
 * follow the activity lifecycle, and exposes header, content, footer and full-content panels for
 * components to fill. In onCreate, the URL comes from the intent data or the "myBrowserUrl" extra.
 * The DebugService may rewrite it, writing the result back into the intent, and the URL then picks
 * the dynamic component before super.onCreate runs. After that, the activity finds its views,
 * applies layer-type query parameters and theme colors, and passes the URL to the CRM support
 * processor. Runtime components are kept in a map by type, and H5-to-native events go to
 * registered listeners in order.
 */
package com.taobao.browser;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.taobao.windvane.util.TaoLog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.browser.dynamicview.DyViewComponentManager;
import com.taobao.browser.dynamicview.IDynamicView4WebView;
import com.taobao.browser.dynamicview.IRuntimeDynamicComponent;
import com.taobao.browser.enumeration.ViewLayerType;
import com.taobao.browser.event.H52NativeEvent;
import com.taobao.browser.event.H52NativeEventListener;
import com.taobao.browser.manager.H5ContainerGlobalManager;
import com.taobao.browser.processor.ICrmSupportProcessor;
import com.taobao.browser.utils.Constants4Crm;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.debug.DebugService;
import com.taobao.cun.bundle.foundation.debug.bean.ReplaceUrlInOutBean;
import com.taobao.cun.bundle.foundation.trace.TraceValueGetterAware;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.h5container.R;
import com.taobao.cun.ui.drawable.InverseColorDrawable;
import com.taobao.cun.ui.manager.UIKitGlobalManager;
import com.taobao.cun.ui.materialtheme.bean.MaterialThemeColorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@TrackAnnotation(pageName = "#NULLVALUE#",spm = "#NULLVALUE#")
public class CrmBrowserActivity extends BrowserActivity implements TraceValueGetterAware {
    private static final String TAG = CrmBrowserActivity.class.getSimpleName();

    private ActionBar mActionBar;

    private FrameLayout mHeaderPanel;
    private FrameLayout mContentPanel;
    private FrameLayout mFooterPanel;
    private FrameLayout mFullContentPanel;

    private String mPluginId;

    //动态组件相关
    private IDynamicView4WebView mDyViewComponent;

    /**
     * Holds no duplicates, is called in registration order by fireH52NativeEvent, and is cleared
     * in onDestroy.
     */
    private final List<H52NativeEventListener> mH52NativeEventListeners = new ArrayList<>();

    //runtime动态组件相关
    private final Map<String, IRuntimeDynamicComponent> mRDyComponentMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();

        //get dataString
        String url = intent.getDataString();
        // Falls back to the "myBrowserUrl" extra when the intent carries no data URI.
        if (TextUtils.isEmpty(url)) {
            try {
                url = intent.getStringExtra("myBrowserUrl");
            } catch (Exception e) {
                TaoLog.e(TAG, "fail to get intent data");
            }
        }

        // When the debug service supplies a replacement, the intent data is overwritten. Later
        // reads of the intent, such as the one in processExtParams, therefore see the replaced
        // URL.
        ReplaceUrlInOutBean in = new ReplaceUrlInOutBean(url);
        BundlePlatform.getService(DebugService.class).replaceUrl(in);
        String replacedUrl = in.getReplacedUrl();
        if (!TextUtils.isEmpty(replacedUrl)) {
            intent.setData(Uri.parse(replacedUrl));

            url = replacedUrl;
        }

        // Looked up before super.onCreate from the possibly replaced URL. It may be null, and
        // every use below checks for that.
        mDyViewComponent = DyViewComponentManager.getInstance().getViewForUrl(url);

        mPluginId = intent.getStringExtra("PluginId");
        // Views are looked up only after super.onCreate, because findViewById returns null before
        // a content view exists.
        super.onCreate(savedInstanceState);
        mActionBar = getSupportActionBar();

        mHeaderPanel = (FrameLayout) findViewById(R.id.header_panel);
        mContentPanel = (FrameLayout) findViewById(R.id.content_panel);
        mFooterPanel = (FrameLayout) findViewById(R.id.footer_panel);
        mFullContentPanel = (FrameLayout) findViewById(R.id.full_content_panel);

        processExtParams();
        applyMaterialTheme();

        if (mDyViewComponent != null) {
            mDyViewComponent.onCreateAfterSetContentView(this);
        }

        ICrmSupportProcessor crmSupportProcessor = H5ContainerGlobalManager.getInstance().getCrmSupportProcessor();
        //添加session
        if (!TextUtils.isEmpty(mPluginId) && crmSupportProcessor != null) {
            // The auth cookie is added only when a PluginId extra is present and a processor is
            // registered. widgetTappedByUrl below needs only the processor.
            crmSupportProcessor.addCrmWapH5AuthCookie(browserWebView, url, mPluginId);
        }

        if (crmSupportProcessor != null) {
            crmSupportProcessor.widgetTappedByUrl(pageName(), url);
        }
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.cun_h5_container_browser4crm;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mDyViewComponent != null) {
            mDyViewComponent.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDyViewComponent != null) {
            mDyViewComponent.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDyViewComponent != null) {
            mDyViewComponent.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mDyViewComponent != null) {
            mDyViewComponent.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDyViewComponent != null) {
            mDyViewComponent.onDestroy();
        }

        mH52NativeEventListeners.clear();
    }

    @Override
    public String pageName() {
        return Constants4Crm.SPM.PAGE_NAME;
    }

    @Override
    public String spm() {
        return Constants4Crm.SPM.SPM_ID;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The dynamic component sees the key first. The activity's default handling runs only if
        // there is no component or the component returns false.
        return mDyViewComponent != null && mDyViewComponent.onKeyDown(keyCode, event)
                || super.onKeyDown(keyCode, event);

    }

    public BrowserHybridWebView getWebView() {
        return browserWebView;
    }

    public FrameLayout getHeaderPanel() {
        return mHeaderPanel;
    }

    public FrameLayout getContentPanel() {
        return mContentPanel;
    }

    public FrameLayout getFooterPanel() {
        return mFooterPanel;
    }

    public FrameLayout getFullContentPanel() {
        return mFullContentPanel;
    }

    public String getPluginId() {
        return mPluginId;
    }

    public IRuntimeDynamicComponent getRDyComponent(String type) {
        return mRDyComponentMap.get(type);
    }

    /**
     * The component is stored only if init(this) returns true, and plugComponent runs first when
     * init is true. Registering again under the same type replaces the earlier entry, and the
     * method returns false when init fails.
     */
    public boolean registerRDyComponent(String type, IRuntimeDynamicComponent component, boolean init) {
        boolean result = false;
        if (component.init(this)) {
            if (init) {
                component.plugComponent();
            }
            mRDyComponentMap.put(type, component);
            result = true;
        }
        return result;
    }

    private void processExtParams() {
        // Rereads the intent, which onCreate may already have rewritten with the debug replacement
        // URL.
        String url = getIntent().getDataString();
        if (TextUtils.isEmpty(url)) {
            try {
                url = getIntent().getStringExtra("myBrowserUrl");
            } catch (Exception e) {
                TaoLog.e(TAG, "fail to get intent data");
            }
        }

        if (!TextUtils.isEmpty(url) && browserWebView != null) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                // An explicit layerType query parameter that ViewLayerType recognizes wins. An
                // unknown or missing value falls back to the softwareLayer flag.
                ViewLayerType layerType = ViewLayerType.fromTypeName(uri.getQueryParameter("layerType"));
                if (layerType != null) {
                    browserWebView.setLayerType(layerType.getCode(), null);
                } else {
                    //兼容[Softwarelayer]参数设置
                    boolean isSoftLayer = Boolean.TRUE.toString().equalsIgnoreCase(uri.getQueryParameter("softwareLayer"));
                    // Example: softwareLayer=TRUE on a hardware-layered view switches it to
                    // software. A missing or other value turns any non-none layer to none. A
                    // software or none view with softwareLayer=true is left unchanged.
                    if (isSoftLayer && browserWebView.getLayerType() == View.LAYER_TYPE_HARDWARE) {
                        browserWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    } else if (!isSoftLayer && browserWebView.getLayerType() != View.LAYER_TYPE_NONE) {
                        browserWebView.setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                }
            }
        }
    }

    /**
     * Hands the script to loadUrl, so the string must be in a form loadUrl runs as script. Empty
     * input or a null web view does nothing.
     */
    public void executeJsCode(final String jsCode) {
        if (browserWebView != null && !TextUtils.isEmpty(jsCode)) {
            browserWebView.loadUrl(jsCode);
        }
    }

    public void addH52NativeEventListener(H52NativeEventListener listener) {
        if (listener != null && !mH52NativeEventListeners.contains(listener)) {
            mH52NativeEventListeners.add(listener);
        }
    }

    public void removeH52NativeEventListener(H52NativeEventListener listener) {
        if (listener != null && mH52NativeEventListeners.contains(listener)) {
            mH52NativeEventListeners.remove(listener);
        }
    }

    /**
     * Calls each listener synchronously, on the caller's thread, in registration order.
     */
    public void fireH52NativeEvent(H52NativeEvent event) {
        for (H52NativeEventListener listener : mH52NativeEventListeners) {
            listener.onNativeEvent(event);
        }
    }

    private void applyMaterialTheme() {
        // Colors come from the global UI kit bean: background for the bar, headline and title
        // colors for title and subtitle, and body color for the tinted back icon. This needs
        // mActionBar, so it must run after super.onCreate.
        MaterialThemeColorBean colorBean = UIKitGlobalManager.getInstance().getCustomColorBean();
        setActionBarBackgroundColor(colorBean.getBackgroundColor());
        setActionBarTitleColor(colorBean.getHeadlineTextColor(), colorBean.getTitleTextColor());
        setActionBarIconColor(colorBean.getBodyTextColor());
    }

    private void setActionBarBackgroundColor(int color) {
        mActionBar.setBackgroundDrawable(new ColorDrawable(color));
    }

    private void setActionBarTitleColor(int color, int subColor) {
        Toolbar bar = (Toolbar) findViewById(android.support.v7.appcompat.R.id.action_bar);
        bar.setTitleTextColor(color);
        bar.setSubtitleTextColor(subColor);
    }

    private void setActionBarIconColor(int color) {
        Drawable back = ContextCompat.getDrawable(this, R.drawable.back);
        // The back drawable is wrapped with the body color and used as the home-as-up indicator.
        InverseColorDrawable inverseColorDrawable = new InverseColorDrawable(back, color);
        mActionBar.setHomeAsUpIndicator(inverseColorDrawable);
    }
}
