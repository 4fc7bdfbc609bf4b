/*
 * Plain holder for an app's display info, filled from a response; authHint holds the hint lines
 * joined with newlines.
 */
package com.taobao.wopc.core.auth.data;

public class WopcAuthInfo {
    public String userId;

    public String title;

    public String logo;

    public String authHint;
}
