/*
 * Holds an attachment's name, size, type and URL, all kept as strings.
 */
package com.taobao.cun.bundle.ann;

public class MessageAttachment {
    public String name;

    public String size;

    public String type;

    public String url;
}
