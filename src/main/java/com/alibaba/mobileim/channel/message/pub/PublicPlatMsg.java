/*
 * Holds a source name and a list of ListItem entries on top of MessageItem, and flattens the list
 * into a Parcel as a count followed by the list. getItems and setItems share the list reference
 * without copying, so a change made through one is seen by the other.
 */
package com.alibaba.mobileim.channel.message.pub;

import android.os.Parcel;

import com.alibaba.mobileim.channel.message.MessageItem;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import unnamed.ItemList;
import unnamed.ListItem;
import unnamed.MutableRecord;

public class PublicPlatMsg extends MessageItem implements MutableRecord, ItemList {
    private String sourceName;
    private List<ListItem> items;

    /**
     * Starts with an empty list, so getItems returns an empty list rather than null until setItems
     * replaces it; setItems accepts null as given.
     */
    public PublicPlatMsg() {
        items = new ArrayList<ListItem>();
    }

    public PublicPlatMsg(final long msgrowid) {
        super(msgrowid);
        items = new ArrayList<ListItem>();
    }

    @Override
    public List<ListItem> getItems() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return items;
    }

    @Override
    public void setCode(String source) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        sourceName = source;
    }

    @Override
    public void setItems(List<ListItem> items) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        super.writeToParcel(dest, flags);
        // A null list and an empty list are both written as a single 0; otherwise the size comes
        // first so the reader knows whether a list follows.
        if (items != null && items.size() > 0) {
            dest.writeInt(items.size());
            dest.writeList(items);
        } else {
            dest.writeInt(0);
        }
    }

    @Override
    protected void readFromParcel(Parcel in) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        super.readFromParcel(in);
        // With len 0 nothing else was written and items keeps its current value; otherwise the
        // list is read with this class's loader so the element classes can be found.
        int len = in.readInt();
        List<ListItem> list = null;
        if (len > 0) {
            list = in.readArrayList(PublicPlatMsg.class
                    .getClassLoader());
            items = list;
        }
    }
}
