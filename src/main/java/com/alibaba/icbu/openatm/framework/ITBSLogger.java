/*
 * Text logger with five level-named calls, plus tracking hooks for page created, resumed, paused
 * and destroyed events, control clicks and named events.
 */
package com.alibaba.icbu.openatm.framework;

public interface ITBSLogger
{

    public void logDebug(String message);

    public void logInfo(String message);

    public void logWarn(String message);

    public void logError(String message);

    public void logVerbose(String message);

    public void pageCreated(String pageName);

    public void pageResumed(String pageName);

    public void pagePaused(String pageName);

    public void pageDestroyed(String pageName);

    public void logClick(String controlName);

    public void logEvent(String eventName);

}
