/*
 * Base class for adapters that supply a pager's pages. Each method taking a ViewGroup casts it and
 * forwards to the matching View overload, so a subclass may override either form. instantiateItem
 * and destroyItem throw unless one of their forms is overridden, while the other hooks do nothing,
 * saveState returns null, and every page gets width and weight 1. Data-set observers are kept in a
 * private DataSetObservable.
 */
package com.taobao.android.detail.view.widget.main.viewpager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar2;

public abstract class PagerAdapter {
    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public void startUpdate(ViewGroup container) {
        startUpdate((View)container);
    }

    public void startUpdate(View container) {
    }

    /**
     * A subclass must override this or the View form, or the call ends in the exception below.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateItem((View)container, position);
    }

    public Object instantiateItem(View container, int position) {
        dex2jar2.trace(dex2jar2.isActive() ? 1 : 0);
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem((View)container, position, object);
    }

    public void destroyItem(View container, int position, Object object) {
        dex2jar2.trace(dex2jar2.isActive() ? 1 : 0);
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        setPrimaryItem((View)container, position, object);
    }

    public void setPrimaryItem(View container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
        finishUpdate((View)container);
    }

    public void finishUpdate(View container) {
    }

    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public int getItemPosition(Object object) {
        return -1;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public float getPageWeight(int position) {
        return 1.f;
    }

    public float getPageWidth(int position) {
        return 1.f;
    }

    /**
     * Holds observers added through registerDataSetObserver; DataSetObservable throws when a null
     * or already registered observer is added, or when one that was never added is removed.
     */
    private DataSetObservable observable = new DataSetObservable();

}
