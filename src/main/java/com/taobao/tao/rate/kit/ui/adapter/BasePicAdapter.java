/*
 * Holds a list of picture strings for an Android list adapter and leaves the per-position view to
 * subclasses through the two-argument getView. Count, item lookup, contains, remove and add all
 * read or change this one list and treat a null list as empty. Each method that changes the list
 * calls notifyDataSetChanged so attached views refresh.
 */
package com.taobao.tao.rate.kit.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pnf.dex2jar3;
import com.taobao.tao.rate.kit.engine.IRateContext;

import java.util.ArrayList;

public abstract class BasePicAdapter extends BaseAdapter {
    private IRateContext mContext;
    /**
     * Kept by reference, not copied, so add and remove change the caller's own list object.
     */
    private ArrayList<String> mList;

    public BasePicAdapter(final IRateContext context, final ArrayList<String> list) {
        mContext = context;
        mList = list;
    }

    public void setData(final ArrayList<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return mList;
    }

    public IRateContext getRateContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int pos) {
        // A position past the end returns null instead of throwing, so position 3 in a 3-item list
        // gives null.
        return mList != null && mList.size() > pos ? mList.get(pos) : null;
    }

    @Override
    public long getItemId(int pos) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The position doubles as the item id.
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        return getView(pos, convertView);
    }

    public abstract View getView(int pos, View convertView);

    /**
     * Does nothing here; CommitPicAdapter overrides it to unregister its receiver.
     */
    public void onDestroy() {
    }

    public boolean contains(final String photo) {
        return mList != null ? mList.contains(photo) : false;
    }

    public boolean remove(final String photo) {
        if (mList != null && mList.remove(photo)) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public void add(final String photo) {
        // With a null list the photo is dropped and no refresh happens.
        if (mList != null) {
            mList.add(photo);
            notifyDataSetChanged();
        }
    }

}
