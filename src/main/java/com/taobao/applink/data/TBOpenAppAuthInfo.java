/*
 * Plain holder for an app's key, user id, title, logo and hint.
 */
package com.taobao.applink.data;

public class TBOpenAppAuthInfo {
    public String appKey;
    public String userId;
    public String title;
    public String logo;
    public String authHint;
}
