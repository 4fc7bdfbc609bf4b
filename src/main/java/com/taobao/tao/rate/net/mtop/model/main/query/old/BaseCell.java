package com.taobao.tao.rate.net.mtop.model.main.query.old;

/**
 * A rate field of the query answer: its id and commit key, the name shown and the value.
 */
public class BaseCell {

    public String id;
    public String commitId;
    public String showName;
    public String value;

    public String getValue() {
        return value;
    }
}
