package com.taobao.tao.log;

/**
 * Log levels of TLog. A level passes the controller's filter when its index is at most the
 * controller's; L (index 0) lets nothing through and stands for a closed log.
 */
public enum LogLevel {
    L(0, "L"),
    E(1, "E"),
    W(2, "W"),
    I(3, "I"),
    D(4, "D"),
    V(5, "V");

    private final int index;
    private final String name;

    LogLevel(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
