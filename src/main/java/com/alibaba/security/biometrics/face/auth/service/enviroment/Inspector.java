package com.alibaba.security.biometrics.face.auth.service.enviroment;

import android.os.Bundle;

/**
 * 
 * 功能：设备、系统权限检查器接口<br/>
 *
 */
public interface Inspector {
    /**
     * 功能：检查设备、系统权限<br/>
     * 
     * 参数:@param extData 扩展参数<br/>
     * 参数:@return<br/>
     */
    public boolean check(Bundle extData);

    /**
     *
     * 功能：获取检测错误码<br/>
     *
     *<br/>
     *
     * 参数:@return<br/>
     */
    public int getErrorCode();
}
