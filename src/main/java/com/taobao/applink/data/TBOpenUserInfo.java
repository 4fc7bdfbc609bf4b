/*
 * Holds a user's nick as one public string field.
 */
package com.taobao.applink.data;

public class TBOpenUserInfo {
    public String nick;
}
