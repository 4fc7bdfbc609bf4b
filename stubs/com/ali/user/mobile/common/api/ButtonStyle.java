// Stand-in for the sign-in SDK's login button style: text colour and background drawable id.
package com.ali.user.mobile.common.api;

public class ButtonStyle {
    public int textColor;
    public int background;
}
