/*
 * Extension interface that can be switched on or off, accepts a UCClient and exposes UCSettings;
 * through InvokeObject it also takes id-based invoke calls.
 */
package com.uc.webview.export.internal.interfaces;

import com.uc.webview.export.extension.UCClient;
import com.uc.webview.export.extension.UCSettings;

public interface IUCExtension extends InvokeObject {
    /**
     * 设置扩展接口是否可用。
     */
    void setEnabled(boolean enable);

    void setClient(UCClient client);

    UCSettings getSettings();
}
