package com.taobao.tao.log;

/**
 * The answer channel of remote log commands, kept by TLogInitializer (deprecated there). The
 * command channel is not part of this app, so nothing is asked of it.
 */
public interface ITLogResponse {
}
