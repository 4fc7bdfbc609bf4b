/*
 * Narrows a BaseViewModel to a requested subtype and returns null instead of throwing when an
 * argument is null, the cast fails, or the model reports itself invalid through isValid().
 */
package com.taobao.tao.detail.util;

import com.taobao.tao.detail.vmodel.base.BaseViewModel;

/**
 * 统一处理细节的工具类
 *
 */
public class ViewModelUtils {
    
    /**
     * 获取具体的ViewModel
     * @param model 原始的ViewModel类型
     * @param cls 要转换为的具体类型
     * @return 转换后的ViewModel
     */
    public static <T> T getViewModel(BaseViewModel model, Class<T> cls) {
        if (model == null || cls == null) {
            return null;
        }
        T obj = null;
        try {
            obj = cls.cast(model);
        } catch (Exception e) {};
        
        if (obj == null || !(obj instanceof BaseViewModel) || !((BaseViewModel) obj).isValid()) {
            return null;
        }
        return obj;
    }
    
}
