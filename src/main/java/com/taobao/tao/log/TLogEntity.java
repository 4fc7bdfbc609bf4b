/*
 * Public mutable fields describing one log entry; it only carries data between the logging code.
 */
package com.taobao.tao.log;

public class TLogEntity {
    public LogLevel logLevel;
    public String tag;
    public Object[] content;
    public String format;
    public long timestamp;
    public String type;
    public int length;
    public String clientID;     // 客户端标识
    public String serverID;     // 服务端标识
}
