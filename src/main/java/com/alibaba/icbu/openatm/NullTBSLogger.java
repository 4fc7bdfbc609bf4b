package com.alibaba.icbu.openatm;

import com.alibaba.icbu.openatm.framework.ITBSLogger;

/**
 * ITBSLogger whose methods all do nothing, used by AppRuntime.getTbsLogger before a bridge is set,
 * so callers never need a null check.
 */
public class NullTBSLogger implements ITBSLogger {

	@Override
	public void logDebug(String appName) {

	}

	@Override
	public void logInfo(String appName) {

	}

	@Override
	public void logWarn(String appName) {

	}

	@Override
	public void logError(String appName) {

	}

	@Override
	public void logVerbose(String appName) {

	}

	@Override
	public void pageCreated(String pageName) {

	}

	@Override
	public void pageResumed(String pageName) {

	}

	@Override
	public void pagePaused(String pageName) {

	}

	@Override
	public void pageDestroyed(String pageName) {

	}

	@Override
	public void logClick(String controlName) {

	}

	@Override
	public void logEvent(String eventName) {

	}

}
