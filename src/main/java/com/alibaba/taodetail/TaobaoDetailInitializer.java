/*
 * Wires the detail module into the host app: init registers adapters on DetailAdapterManager, then
 * the view-model and view-holder factories, a theme and a config listener, and finally asks
 * LocationUtils for the location. DetailAdapterManager's initialized flag guards the setup and is
 * raised only after every step has run, so calling init again after a success repeats only the
 * location call. Style rendering from the asset JSON files runs on an AsyncTask, so init returns
 * before the styles are ready.
 */
package com.alibaba.taodetail;

import android.content.Context;
import android.os.AsyncTask;

import com.taobao.android.detail.ext.kit.factory.TBViewHolderFactory;
import com.taobao.android.detail.ext.sdk.factory.TBViewModelFactory;
import com.taobao.android.detail.kit.model.theme.ThemeConfig;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.provider.TBActionBarMsgProvider;
import com.taobao.android.detail.provider.TBActivityProvider;
import com.taobao.android.detail.provider.TBAppProvider;
import com.taobao.android.detail.provider.TBConfigProvider;
import com.taobao.android.detail.provider.TBHotProvider;
import com.taobao.android.detail.provider.TBLogProvider;
import com.taobao.android.detail.provider.TBLoginProvider;
import com.taobao.android.detail.provider.TBShareProvider;
import com.taobao.android.detail.provider.TBSeckillProvider;
import com.taobao.android.detail.provider.TBTrackProvider;
import com.taobao.android.detail.provider.TBViewProvider;
import com.taobao.android.detail.sdk.factory.manager.ViewModelFactoryManager;
import com.taobao.android.detail.utils.LocationUtils;
import com.taobao.cun.bundle.detail.sdk.adapter.CTImageLoaderAdapter;
import com.taobao.cun.bundle.detail.sdk.adapter.CTNavAdapter;
import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListener;
import com.taobao.tao.Globals;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.tmall.stylekit.manager.StyleManager;

public class TaobaoDetailInitializer {

    public static void init(final Context context) {
        initCore(context);
    }
    
    private static void initCore(Context context) {
        // Providers are registered first, so the location request runs only after the detail
        // adapters are in place; if registerProviders throws, the location call is never reached.
        registerProviders();
        LocationUtils.getLocation(Globals.getApplication());
    }
    
    private static void registerFactories() {
        TBViewModelFactory modelFactory = new TBViewModelFactory();
        TBViewHolderFactory viewHolderFactory = new TBViewHolderFactory();
        // Both managers receive their factory under the same key value, and because this runs only
        // inside the initialized guard, a successful init registers the factories once.
        ViewModelFactoryManager.getInstance().registerFactory(modelFactory, 6);
        ViewHolderFactoryManager.getInstance().register(viewHolderFactory, 6);
    }

    private static void setupTheme() {
        ThemeConfig themeConfig = new ThemeConfig();
        themeConfig.themeName = "theme1";
        // The theme engine and StyleManager are set up synchronously here, while the asset styles
        // below are rendered later on a background thread.
        ThemeEngine.init(themeConfig);
        StyleManager.init(Globals.getApplication());
        // execute starts doInBackground on a background thread and returns at once, so
        // registerProviders can mark initialization done while styles are still being rendered,
        // and an exception thrown there does not reach registerProviders.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                StyleManager.getInstance().renderAssetsAliasStyle("template_alias_theme.json");
                // the theme's style groups, read after the aliases so that their keys are aliased
                StyleManager.getInstance().renderAssetsStyle("template_theme.json");
                return null;
            }
        }.execute();
    }

    private static void registerProviders() {
        // Everything below runs only while DetailAdapterManager.isInitialized() is false. setInitialized(true) is called
        // last, after providers, factories, theme and config. If a step throws, the call is
        // skipped, so a later init enters this block again.
        if (!DetailAdapterManager.isInitialized()) {
            DetailAdapterManager.setAppAdapter(new TBAppProvider());
            DetailAdapterManager.setActivityAdapter(new TBActivityProvider());
            DetailAdapterManager.setNavAdapter(new CTNavAdapter());
            DetailAdapterManager.setShareAdapter(new TBShareProvider());
            DetailAdapterManager.setTrackAdapter(new TBTrackProvider());
            DetailAdapterManager.setConfigAdapter(new TBConfigProvider());
            DetailAdapterManager.setActionBarMsgAdapter(new TBActionBarMsgProvider());
            DetailAdapterManager.setLogAdapter(new TBLogProvider());
            DetailAdapterManager.setImageLoaderAdapter(new CTImageLoaderAdapter());
            DetailAdapterManager.setLoginAdapter(new TBLoginProvider());
            // the host's hot-sale, seckill and page-state parts go into InterceptorManager's fields
            InjectEngine.join("detail", TBHotProvider.class, TBSeckillProvider.class, TBViewProvider.class);
            registerFactories();

            setupTheme();
            registerOrangeConfig();
            DetailAdapterManager.setInitialized(true);
        }
    }

    private static void registerOrangeConfig() {
        // The single namespace in this array is passed, together with a listener, to
        // OrangeConfig.a().a.
        String[] nameSpaces = new String[] { "android_detail" };
        OrangeConfig.a().a(nameSpaces, new OrangeConfigListener() {
            @Override
            public void a(String s) {
            }
        });
    }
}
