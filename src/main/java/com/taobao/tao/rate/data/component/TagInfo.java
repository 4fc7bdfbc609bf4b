/*
 * Plain holder for one rating tag: id, title, selection state, count.
 */
package com.taobao.tao.rate.data.component;

public class TagInfo {

    public String id;
    public String title;
    public int state;//0，未选中，1，选中
    public long count;
}
