/*
 * Holds the storage bundle's process-wide settings, the English app name and the processor for
 * non-sensitive data, in one lazily created instance. StorageActivator writes both while
 * configuring the bundle, so readers see the defaults ("cuntao" and a null processor) until that
 * has run.
 */
package com.taobao.cun.bundle.foundation.storage;

import com.taobao.cun.bundle.foundation.storage.processor.IEncryptDecryptProcessor;

/**
 * 请务必在bundles_config.ini引入此bundle的那个工程里设置如下属性（该工程需要使用此bundle）。否则会异常。 app-eng-name: 应用名称（英文），不可为空<br>
 * encry_decry_processor: 不敏感数据加解密器，通过实现IEncryptDecryptProcessor接口来完成具体的实现。注意使用此属性的值是类全限定名称
 * 
 */

public final class ConfigManager {

    /**
     * 应用的名称（英文），初始化默认值是“cuntao”
     */
    private String appEngName = "cuntao";

    /**
     * 不敏感的加解密类实例
     */
    private IEncryptDecryptProcessor encryptProcessor = null;

    /**
     * The JVM initialises this nested class on the first read of INSTANCE, so the single instance
     * is built lazily and exactly once.
     */
    static class InnerHolder {

        private static final ConfigManager INSTANCE = new ConfigManager();
    }

    public static ConfigManager getInstance() {

        return InnerHolder.INSTANCE;
    }

    private ConfigManager() {
        
    }

    public String getAppEngName() {
        return appEngName;
    }

    /**
     * Package-private, so only code in this package, such as StorageActivator, can change the
     * name.
     */
    void setAppEngName(String appEngName) {
        this.appEngName = appEngName;
    }

    public IEncryptDecryptProcessor getEncryptProcessor() {
        return encryptProcessor;
    }

    public void setEncryptProcessor(IEncryptDecryptProcessor encryptProcessor) {
        this.encryptProcessor = encryptProcessor;
    }

}
