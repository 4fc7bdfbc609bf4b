/*
 * Groups a main component, an extra component and a list of item components.
 */
package com.taobao.android.detail.sdk.model.template;

import java.io.Serializable;
import java.util.ArrayList;

public class LayoutModel implements Serializable {
    public ComponentModel main;
    public ComponentModel extra;
    public ArrayList<ComponentModel> items;
}
