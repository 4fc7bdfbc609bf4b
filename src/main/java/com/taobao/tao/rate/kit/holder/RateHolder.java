/*
 * Base of the rate list's view holders. makeView builds the view through the subclass and tags it
 * with the holder. bindData then stores the data and delegates to bindDataInternal. bindData
 * rejects null data and returns false until makeView has produced a view, so makeView must come
 * first. The other helpers read resources, inflate layouts and store boolean flags through the
 * host's activity.
 */
package com.taobao.tao.rate.kit.holder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public abstract class RateHolder<T> {
    private final IRateContext mContext;
    public ViewGroup mView;
    public T mData;

    public RateHolder(IRateContext host) {
        if (host == null) {
            throw new IllegalArgumentException("new AbsHolder fail,act is null");
        }
        mContext = host;
    }

    public View makeView(ViewGroup parent) {
        if (mContext == null) {
            return null;
        }

        mView = makeViewInternal(parent);
        if (mView != null) {
            // The tag lets a reused row view lead back to its holder.
            mView.setTag(this);
        }

        return mView;
    }

    protected abstract ViewGroup makeViewInternal(ViewGroup parent);

    public boolean bindData(T data) {
        if (data == null || mView == null || mContext == null) {
            return false;
        }

        // mData is set before the subclass bind, so getData already works inside it, and it stays
        // set even when the subclass returns false.
        mData = data;
        return bindDataInternal(data);
    }

    protected abstract boolean bindDataInternal(T data);

    public T getData() {
        return mData;
    }

    public abstract void onDestroy();

    public View inflate(int resource, ViewGroup parent, boolean attach) {
        LayoutInflater inflater = LayoutInflater.from(mContext.getRateActivity());
        return inflater.inflate(resource, parent, attach);
    }

    public int getDimensionPixelSize(int id) {
        return mContext.getRateActivity().getResources().getDimensionPixelSize(id);
    }

    public int getInteger(int id) {
        return mContext.getRateActivity().getResources().getInteger(id);
    }

    public int getScreenDensity() {
        return mContext.getRateActivity().getResources().getDisplayMetrics().widthPixels;
    }

    public int getColor(int id) {
        return mContext.getRateActivity().getResources().getColor(id);
    }

    public void setTextOrHide(TextView view, String text) {
        if (view == null) {
            return;
        }

        // Null or empty text hides the view with GONE, so it takes no space. Any text makes it
        // visible again, which matters when a view is reused.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    public void setImageUrl(TUrlImageView imageView, String url) {
        if (imageView != null) {
            imageView.setImageUrl(url);
        }
    }

    public boolean isConfig(String key) {
        SharedPreferences sPref = mContext.getRateActivity()
                .getSharedPreferences("RateKit", Context.MODE_PRIVATE);
        return sPref.getBoolean(key, false);
    }

    public void setConfig(String key, boolean value) {
        SharedPreferences sPref = mContext.getRateActivity()
                .getSharedPreferences("RateKit", Context.MODE_PRIVATE);
        SharedPreferences.Editor sp = sPref.edit();
        sp.putBoolean(key, value);
        sp.commit();
    }

    public Context getAppContext() {
        // The null branch is only reached without a host, which the constructor already rejects.
        return mContext != null ? mContext.getRateActivity().getApplicationContext() :
                null;
    }

    public IRateContext getRateContext() {
        return mContext;
    }
}
