package com.taobao.tao.log;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * 命令监听器
 */
public abstract class CommandListener {

    private String mServiceName;
    private int mCommandID;
    private Map<String,String> mParams;

    /**
     * 业务定义解析命令接口
     * @param serviceName 业务名称
     * @param commandID 命令ID
     * @param commandObject 命令的内容对象（JSON）
     * @return 命令是否被处理
     */
    public abstract boolean parserCommand(String serviceName, int commandID, JSONObject commandObject);

    /**
     * 解析命令入口类，由TLog交互命令解析器调用
     * @param serviceName 业务名称
     * @param commandID 命令ID
     * @param commandObject 命令内容
     * @param params 命令其它参数，设定ACCS返回时会用到相应的参数
     * @return 命令是否被处理
     */
    public boolean parserCommand(String serviceName, int commandID, JSONObject commandObject, Map<String,String> params) {
        // The service name, command ID and params are kept so that responseCommand can address its
        // reply. Every call overwrites them, so a reply refers to the most recent command this
        // listener parsed.
        mParams = params;
        mServiceName = serviceName;
        mCommandID = commandID;
        return parserCommand(serviceName,commandID,commandObject);
    }

    /**
     * 发送命令的执行结果
     * @param content 执行结果
     */
    protected void responseCommand(Map<String,Object> content){
        // Call only after the four-argument parserCommand. Before that, the reply has a null
        // serviceName, null params and a commandID of 0.
        JSONObject resultJsonObject = new JSONObject();
        resultJsonObject.put("serviceName",mServiceName);
        resultJsonObject.put("commandID",mCommandID);
        resultJsonObject.put("content",content);

        TLogResponseUtils.sendResponse(65527, "","", mParams, true, resultJsonObject);
    }
}
