/*
 * Holds the one switch that picks TCP or HTTP for cloud requests, and names the status-code field
 * read from their responses.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

/**
 * 云调相关配置类
 */
public class CloudConfig {

    /**
     * 是否启用tcp统一使用本变量
     */
    public static boolean enabled = true;

    /**
     * 云调的状态码字段（回包中）
     */
    public static String getRetCodeKey(boolean useTcp) {
        Exist.b(Exist.a() ? 1 : 0);
        return useTcp ? "code" : "retCode";
    }

}
