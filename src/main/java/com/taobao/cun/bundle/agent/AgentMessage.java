/*
 * Message carrying a single Type, CheckOver, with one shared static instance; getThreadMode
 * reports 2 for every instance.
 */
package com.taobao.cun.bundle.agent;

import com.taobao.cun.bundle.framework.Message;

public class AgentMessage implements Message {
    private Type type ;
    public static AgentMessage checkOverMessage = new AgentMessage(Type.CheckOver);
    public enum Type{
        CheckOver
    }
    public AgentMessage(Type type){
        this.type = type ;
    }
    @Override
    public int getThreadMode() {
        return 2;
    }
}
