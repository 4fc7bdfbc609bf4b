package com.alibaba.icbu.openatm.framework;

/**
 * Message-only logger. Unlike ILogger, these calls take no tag and return nothing.
 */
public interface ITBSLogger
{

    public void logDebug(String message);

    public void logInfo(String message);

    public void logWarn(String message);

    public void logError(String message);

    public void logVerbose(String message);

}
