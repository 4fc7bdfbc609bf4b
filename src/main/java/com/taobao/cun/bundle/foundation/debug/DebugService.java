/*
 * Declares debug hooks: URL and mtop API replacement, UC kernel switch and hint, test DNS
 * settings, and registration of debug UI providers keyed by class.
 */
package com.taobao.cun.bundle.foundation.debug;

import android.support.annotation.Keep;

import com.taobao.cun.bundle.extension.service.annotation.DefBoolValue;
import com.taobao.cun.bundle.foundation.debug.bean.ReplaceMtopApiInOutBean;
import com.taobao.cun.bundle.foundation.debug.bean.ReplaceUrlInOutBean;

@Keep
public interface DebugService {

	/**
	 * 替换url
	 */
	public void replaceUrl(ReplaceUrlInOutBean replaceUrlBean);

	/**
	 * 替换mtop api
	 */
	public void replaceMtopApi(ReplaceMtopApiInOutBean replacedMtopApiBean);

	/**
	 * 是否需要打开ucKernel
	 */
	@DefBoolValue(true)
	public boolean needEnableUCKernel();
	/**
	 * Takes the name of the kernel that was enabled, to be shown as a hint.
	 */
	public void showUCKernelEnabledHint(String enabledKernelName);

	/**
	 * 设置测试Dns
	 */
	public void setTestDns(String environmentKey,String environmentValue,int ips,long expire);

	/**
	 * 注册调试UI的提供者
	 */
	public void registerProvider(IBaseDebugModel provider,Class<? extends Object> Key);

	/**
	 * unRegisterProvider
	 */
	public void unRegisterProvider(IBaseDebugModel provider);

}
