package com.taobao.tao.log;

/**
 * Chooses one log file or several. TLogInitializer defaults to ONEFILE.
 */
public enum TLogFileSaveStrategy {
    /**
     * only have one file
     */
    ONEFILE,
    /**
     * have more files
     */
    MOREFILE
}
