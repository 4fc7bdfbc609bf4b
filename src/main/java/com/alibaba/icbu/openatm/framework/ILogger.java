/*
 * Tagged logging sink with info, debug, warn, error and verbose levels; each call returns an int.
 */
package com.alibaba.icbu.openatm.framework;

public interface ILogger
{

    int info(String tag, String msg);

    int info(String tag, String msg, Throwable throwable);

    int debug(String tag, String msg);

    int warn(String tag, String msg);

    int error(String tag, String msg);

    int verbose(String tag, String msg);
}
