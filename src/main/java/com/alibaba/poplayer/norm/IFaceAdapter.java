package com.alibaba.poplayer.norm;

import android.app.Activity;
import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;
import android.view.View;

import com.alibaba.poplayer.PopLayer;

/**
 * 1. 如何创建 Webview
 * 2. 如何获得 url
 * 3. Webview 状态通知，Webview 状态如何可见
 * 4. Webview 如何关闭
 *
 */
public interface IFaceAdapter {

    /**
     * 根据 PopLayer 里面的配置项创建对应的 WebView 对象
     * @param activity
     * @param popLayer
     * @param configItem
     * @return
     */
    IWVWebView createWebView(Activity activity, PopLayer popLayer, IConfigItem configItem);

    /**
     * 解析得到 H5 的最终url
     * @param activity
     * @param popLayer
     * @param url
     * @return
     */
    String resolveUrl(Context activity, PopLayer popLayer, String url);

    /**
     * 展示浮层
     * @param activity
     * @param popLayer
     */
    void show(Context activity, PopLayer popLayer);

    /**
     * 隐藏浮层
     * @param activity
     * @param popLayer
     */
    void hide(Context activity, PopLayer popLayer);

    /**
     * H5 希望上层帮处理一些事情
     * @param activity
     * @param popLayer
     * @param eventName
     */
    void notifyEvent(Context activity, PopLayer popLayer, String eventName);

    /**
     * 创建浮层View
     * @param activity
     * @param popLayer
     * @param url
     * @return
     */
    View createView(Context activity, PopLayer popLayer, String url);
    
    /**
     * 点击浮层关闭按钮后的回调
     */
    void onClose(Context activity, PopLayer popLayer);
    
    /**
     * 业务获取当前弹浮层名称的接口
     * @return
     */
    String getLayerName(Context activity, PopLayer popLayer);
    
    /**
     * 业务获取当前弹浮层url的接口
     * @return
     */
    String getLayerUrl(Context activity, PopLayer popLayer);
    
    /**
     * 业务获取当前弹浮层显示时长的接口: 返回值: 毫秒
     * @return
     */
    long getDuration(Context activity, PopLayer popLayer);
    

}
