/*
 * Base class for detail-page components. It takes the application, the resources and the layout
 * inflater from the Activity it is given, and it strips the "actions" and "children" lists out of
 * the extras map. Subclasses override makeView and bindData; the Object overloads reach those by
 * casting to BaseViewModel. Every image loaded through loadImage is recorded with its URL.
 * onVisible requests those URLs again, and onInvisible passes a null URL to each recorded view.
 * destroy drops all references, clears the collections it holds and marks the instance destroyed.
 */
package com.taobao.tao.detail.ui.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.detail.domain.template.android.ActionVO;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.util.LogUtils;
import com.taobao.tao.detail.vmodel.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.DisplayOptions;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.ImageMakeConfig;
import unnamed.ImageOption;

public abstract class CommView implements IView {
    private final String TAG = "CommView";
    protected boolean mIsDestroyed = false;
    protected Activity mActivity;
    protected Application mApp;
    protected LayoutInflater mInflater;
    protected Resources mResources;
    protected ArrayList<ComponentVO> mChildren;
    protected ArrayList<ActionVO> mActions;
    protected Map<String, Object> mExtras;
    /**
     * Holds the latest URL for each image view and is created on the first load. A view loaded
     * with URL a and then with URL b keeps only b, so onVisible reloads only b for that view.
     */
    private HashMap<AliImageView, String> mImageView2UrlMap;

    public CommView(Activity context, Map<String, Object> extras) {
        mActivity = context;
        mApp = mActivity.getApplication();
        mInflater = (LayoutInflater) mApp.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResources = mApp.getResources();
        mExtras = extras;
        // mExtras is the caller's own map, so the two keys removed below also disappear from it.
        // With null or empty extras, mActions and mChildren stay null.
        if (mExtras != null && !mExtras.isEmpty()) {
            Object acts = mExtras.get("actions");
            // The cast is unchecked: only the list type is tested, not the type of its elements.
            if (acts != null && acts instanceof ArrayList) {
                mActions = (ArrayList<ActionVO>) acts;
                mExtras.remove("actions");
            }

            Object children = mExtras.get("children");
            if (children != null && children instanceof ArrayList) {
                mChildren = (ArrayList<ComponentVO>) children;
                mExtras.remove("children");
            }
        }
    }

    public void refreshExtras(Map<String, Object> extras) {
        // Actions and children are not extracted again here. Those keys stay in the new map, and
        // the old mActions and mChildren are kept.
        mExtras = extras;
    }

    public void hideRootView() {
        View rootView = getRootView();
        if (rootView != null) {
            // Removes the root's children only when the root is a ViewGroup; any other root is
            // left as it is.
            if (rootView instanceof ViewGroup) {
                ((ViewGroup) rootView).removeAllViews();
            }
        }
    }

    public boolean bindData(Object o) {
        // Throws ClassCastException for anything that is not a BaseViewModel; null passes through
        // to the overload.
        return bindData((BaseViewModel) o);
    }

    public View makeView(Object o) {
        return makeView((BaseViewModel) o);
    }

    /**
     * The default binding does nothing and reports success; subclasses override it.
     */
    public boolean bindData(BaseViewModel model) {
        return true;
    }

    public View makeView(BaseViewModel model) {
        return null;
    }

    protected void loadImage(AliImageView img, String url) {
        loadImage(img, url, null);
    }

    public void loadImage(AliImageView img, String url, ImageOption options) {
        loadImage(img, url, options, null);
    }

    public void loadImage(AliImageView img, String url, ImageOption options, ImageLoadListener listener) {
        loadImage(img, url, options, listener, null);
    }

    public void loadImage(AliImageView img, String url, ImageOption options, ImageLoadListener listener, ImageMakeConfig makeConfig) {
        // Null views and null or empty URLs are ignored and are not recorded.
        if (img == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (mImageView2UrlMap == null) {
            mImageView2UrlMap = new HashMap<AliImageView, String>();
        }
        mImageView2UrlMap.put(img, url);

        DisplayOptions displayOptions = null;
        if (makeConfig != null) {
            displayOptions = new DisplayOptions.Builder().size(makeConfig.getSize()).format(makeConfig.getFormat()).quality(makeConfig.getQuality())
                    .quality(makeConfig.getQualityLevel()).policy(makeConfig.getPolicy()).build();
        }

        // When both configs are given, the four fields from options overwrite what makeConfig set.
        // With neither, displayOptions stays null.
        if (options != null) {
            if (displayOptions == null) {
                displayOptions = new DisplayOptions.Builder().policy(options.policy)
                        .size(options.size).size(options.sizeLimit).policy(options.policyFlag).build();
            } else {
                displayOptions.policy = options.policy;
                displayOptions.size = options.size;
                displayOptions.sizeLimit = options.sizeLimit;
                displayOptions.policyFlag = options.policyFlag;
            }
        }

        ImageLoader.getInstance().displayImage(url, img, displayOptions, listener);
    }

    @Override
    public void onVisible() {
        try {
            LogUtils.Logd(TAG, "onVisible");
            // Any Throwable raised during the reload is logged instead of being thrown to the
            // caller.
            if (mImageView2UrlMap == null || mImageView2UrlMap.isEmpty())
                return;
            for (Map.Entry<AliImageView, String> entry : mImageView2UrlMap
                    .entrySet()) {
                if (entry.getKey() == null
                        || TextUtils.isEmpty(entry.getValue())) {
                    continue;
                }
                ImageLoader.getInstance().displayImage(entry.getValue(), entry.getKey());
                LogUtils.Logd(TAG, "load image url :" + entry.getValue());
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void onInvisible() {
        LogUtils.Logd(TAG, "onInVisible");
        destroyImage();
    }

    private void destroyImage() {
        if (mImageView2UrlMap == null || mImageView2UrlMap.isEmpty())
            return;
        for (Map.Entry<AliImageView, String> entry : mImageView2UrlMap
                .entrySet()) {
            // Only the views are touched. The map keeps its URLs, so a later onVisible can load
            // them again.
            ImageLoader.getInstance().displayImage((String) null, entry.getKey());
            LogUtils.Logd(TAG, "destroy image url :" + entry.getValue());
        }
    }

    public void reset() {
    }

    @Override
    public void destroy() {
        mActivity = null;
        mApp = null;
        mInflater = null;
        mResources = null;
        // Clearing also empties the caller's map, because mExtras holds the same reference.
        if (mExtras != null) {
            mExtras.clear();
            mExtras = null;
        }
        if (mActions != null) {
            mActions.clear();
            mActions = null;
        }
        if (mChildren != null) {
            mChildren.clear();
            mChildren = null;
        }

        // destroyImage must run before clear, because it iterates over the recorded entries.
        if (mImageView2UrlMap != null) {
            destroyImage();
            mImageView2UrlMap.clear();
            mImageView2UrlMap = null;
        }
        mIsDestroyed = true;
    }
}
