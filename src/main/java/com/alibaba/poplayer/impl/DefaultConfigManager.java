/*
 * Supplies the default handling for DefaultPoplayerConfigItem entries: it prepares the web view
 * container for an item and decides whether an item may be shown for a given event.
 * isValidConfigItem runs four checks in a fixed order: offline package support, the required
 * activity class, the event parameter substring, and the pop count limit. It stops at the first
 * failure and logs the item's uuid with the name of that check. configureContainer sets close
 * button visibility and, when hardware acceleration is off, switches the container's web view to a
 * software layer.
 */
package com.alibaba.poplayer.impl;

import android.app.Activity;
import android.taobao.windvane.packageapp.WVPackageAppRuntime;
import android.view.View;

import com.alibaba.poplayer.AConfigManager;
import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.utils.PopLayerLog;
import com.alibaba.poplayer.utils.WebViewCompat;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;

/**
 * 默认配置项管理器
 *
 */
public class DefaultConfigManager extends AConfigManager<DefaultPoplayerConfigItem> {
    
    /**
     * Hands the concrete item class to AConfigManager alongside the generic type argument.
     */
    public DefaultConfigManager() {
        super(DefaultPoplayerConfigItem.class);
    }
    
    @Override
    protected void configureContainer(Activity activity, IConfigItem configItem,
                                      PenetrateWebViewContainer penetrateWebViewContainer) {
        // Items of any other IConfigItem type leave the container untouched.
        if(configItem instanceof DefaultPoplayerConfigItem) {
            DefaultPoplayerConfigItem defaultPoplayerConfigItem = (DefaultPoplayerConfigItem)configItem;
            
            penetrateWebViewContainer.showCloseButton(defaultPoplayerConfigItem.showCloseBtn);
    
            // 未开启硬件加速时，WebView 使用软件绘制
            if(!defaultPoplayerConfigItem.enableHardwareAcceleration) {
                // Runs only when acceleration is disabled; with it enabled, the web view keeps
                // whatever layer type it already has.
                WebViewCompat
                    .setLayerType2(penetrateWebViewContainer.getWebView(), View.LAYER_TYPE_SOFTWARE, null);
            }
        }
        
    }
    
    /**
     * 依次检测离线包、mustAppearIn、paramContains 与弹出次数限制，全部通过才认为配置项有效
     *
     * @param event
     * @param requestItem
     * @param activity
     * @param popLayer
     * @return
     */
    @Override
    protected boolean isValidConfigItem(PopLayer.Event event, DefaultPoplayerConfigItem requestItem, Activity activity,
                                        PopLayer popLayer) {
        // Only items with mustPackageApp set are checked against offline package support for their
        // url; all other items skip straight to the activity check.
        if(requestItem.mustPackageApp && !WVPackageAppRuntime.canSupportPackageApp(requestItem.getUrl())) {
            PopLayerLog.log("DefaultConfigManager.isValidConfigItem.UUID{%s}.checkMustPackageApp.fail",
                requestItem.getUuid());
            return false;
        }else if(!checkMustAppearIn(requestItem, activity)) {
            PopLayerLog.log("DefaultConfigManager.isValidConfigItem.UUID{%s}.checkMustAppearIn.fail",
                requestItem.getUuid());
            return false;
        }else if(!checkParamContains(requestItem, event, popLayer)) {
            PopLayerLog.log("DefaultConfigManager.isValidConfigItem.UUID{%s}.checkParamContains.fail",
                requestItem.getUuid());
            return false;
        }else if(checkPopupLimit(requestItem, popLayer)) {
            // This branch is taken when checkPopupLimit returns true, which means the limit is
            // already reached, so its result reads the opposite way from the three checks above.
            PopLayerLog.log("DefaultConfigManager.isValidConfigItem.UUID{%s}.checkPopupLimit.fail",
                requestItem.getUuid());
            return false;
        }
        
        // Reached only when all four checks pass.
        PopLayerLog.log("DefaultConfigManager.isValidConfigItem.UUID{%s}.defaultCheck.success", requestItem.getUuid());
        return true;
    }
    
    /**
     * 检测 mustAppearIn
     *
     * @param requestItem
     * @param activity
     * @return
     */
    private boolean checkMustAppearIn(DefaultPoplayerConfigItem requestItem, Activity activity) {
        String mustAppearIn = requestItem.mustAppearIn;
        // A null or empty mustAppearIn matches any activity; otherwise the activity's fully
        // qualified class name must equal it exactly, so a subclass of the named activity does not
        // match.
        return (mustAppearIn == null || "".equals(mustAppearIn)) ? true : (mustAppearIn.equals(activity.getClass()
            .getName()));
    }
    
    /**
     * 检测事件参数是否包含 paramContains
     * 
     * @param requestItem
     * @param event
     * @param popLayer
     * @return
     */
    private boolean checkParamContains(DefaultPoplayerConfigItem requestItem, PopLayer.Event event, PopLayer popLayer) {
        // 指定的 paramContain
        String paramContains = requestItem.paramContains;
        
        // A null or empty paramContains places no requirement on the event.
        if(paramContains != null && !"".equals(paramContains)) {
            String currentParam = event.param;
            
            // A null event param fails whenever a substring is required; matching is a plain
            // case-sensitive substring search, so paramContains "id=1" also matches a param
            // containing "id=12".
            if(currentParam == null || !currentParam.contains(paramContains)) {
                PopLayerLog.log("DefaultConfigManager.checkUrlContains.miss.currentParam{%s}.notContains.paramContain{%s}",
                    currentParam, paramContains);
                return false;
            }else {
                return true;
            }
        }else {
            return true;
        }
    }
    
    /**
     * 检测 popupLimit
     *
     * @param requestItem
     * @return 是否已达到弹出次数上限
     */
    private boolean checkPopupLimit(DefaultPoplayerConfigItem requestItem, PopLayer popLayer) {
        if(requestItem.times != 0) {
            // 本地记录的弹出次数
            int localCount = popLayer.getPopCount(requestItem.uuid, 0);
            // The stored count for this uuid defaults to 0 when none is recorded; with times 3, a
            // count of 3 returns true and the item is rejected, while a count of 2 returns false
            // and it passes.
            PopLayerLog.log("DefaultConfigManager.upToLimitPopupCount?localCount=%s&configTimes=%s", localCount,
                requestItem.times);
            // 说明弹窗并不是不限制次数,那么本次投放如果超过限制了,不予加载投放了
            return localCount >= requestItem.times;
        }else {
            // 等于0说明，不限制投放次数
            return false;
        }
    }
    
}
