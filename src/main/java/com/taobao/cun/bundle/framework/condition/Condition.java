package com.taobao.cun.bundle.framework.condition;

/**
 * A named check run before a route's target. action is "class.method", invoked with
 * (RouterMessage, InvokeCallback); dependencies name conditions that must pass first, or null.
 */
public class Condition {
    public final String name;
    public final String action;
    public final String[] dependencies;

    public Condition(String name, String action, String[] dependencies) {
        this.name = name;
        this.action = action;
        this.dependencies = dependencies;
    }
}
