/*
 * Sets up the storage bundle from its ini configuration. onConfigure initialises the AVFS adapter
 * with an AliDB factory, applies the config entries, then registers
 * SharedPreferencesKVStorageServiceImpl for KVStorageService and StorageServiceImpl for
 * StorageService with BundlePlatform; onLoad unregisters both. Config values are written into
 * ConfigManager, so its readers see them only after onConfigure.
 */
package com.taobao.cun.bundle.foundation.storage;

import android.text.TextUtils;

import com.taobao.alivfsadapter.AVFSAdapterManager;
import com.taobao.alivfsadapter.database.alidb.AVFSAliDBFactory;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.foundation.storage.impl.StorageServiceImpl;
import com.taobao.cun.bundle.foundation.storage.processor.IEncryptDecryptProcessor;
import com.taobao.cun.util.Logger;

import java.util.Map;

public class StorageActivator extends IniBundleActivator {
    private IEncryptDecryptProcessor encryptProcessor;

    private void loadConfig(String appEngName) {
        if (TextUtils.isEmpty(appEngName)) {
            // Thrown from inside onConfigure before either service is registered, so a missing
            // name leaves both services unavailable.
            throw new IllegalArgumentException("Plz set app-eng-name property in bundles_config.ini file!");
        }
        ConfigManager.getInstance().setAppEngName(appEngName);
    }

    private void applyEncryptProcessor(String encryptProcessorClazz) {
        // newInstance needs an accessible no-argument constructor. Any exception, including a
        // class that is not found, is logged and leaves ConfigManager's processor unchanged, and
        // an object of another type is ignored without a log.
        if (!TextUtils.isEmpty(encryptProcessorClazz)) {
            try {
                Class<?> clazz = Class.forName(encryptProcessorClazz);
                Object obj = clazz.newInstance();
                if (obj instanceof IEncryptDecryptProcessor) {
                    encryptProcessor = (IEncryptDecryptProcessor)obj;
                    ConfigManager.getInstance().setEncryptProcessor(encryptProcessor);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    private void applyConfig(Map<String, Object> config) {
        // A null or empty map skips both settings and the app-eng-name check, keeping
        // ConfigManager's defaults; a non-String value throws ClassCastException at the cast.
        if (config != null && config.size() != 0) {
            String appEngName = (String)config.get("app-eng-name");
            loadConfig(appEngName);
            String encryptProcessor = (String)config.get("encry_decry_processor");
            applyEncryptProcessor(encryptProcessor);
        }
    }

    @Override
    public void onConfigure(Map<String, Object> config) {
        // Runs before applyConfig, so the adapter is initialised even when the config check
        // throws.
        AVFSAdapterManager.a().a(CunAppContext.getApplication(), null, new AVFSAliDBFactory());

        applyConfig(config);
        BundlePlatform.registerService(KVStorageService.class, new SharedPreferencesKVStorageServiceImpl());
        BundlePlatform.registerService(StorageService.class, new StorageServiceImpl());
    }

    @Override
    public void onLoad() {
        BundlePlatform.unregisterService(KVStorageService.class);
        BundlePlatform.unregisterService(StorageService.class);
    }

}
