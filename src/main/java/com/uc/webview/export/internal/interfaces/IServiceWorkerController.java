package com.uc.webview.export.internal.interfaces;

/**
 * ServiceWorker控制接口
 */
public interface IServiceWorkerController {
}
