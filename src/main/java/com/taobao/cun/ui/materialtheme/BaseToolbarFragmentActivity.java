/*
 * Same creation sequence as the action-bar base, except that the subclass supplies a Toolbar from
 * its own layout. That toolbar is installed as the support action bar before the null check. The
 * toolbar helpers then set background, title colors and icon tints directly on that view.
 */
package com.taobao.cun.ui.materialtheme;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.pnf.dex2jar3;

/**
 * 使用此类的activity-style的theme必须为Theme.CunUIKit.NoActionBar or its children，且布局中必须有toolbar
 */
public abstract class BaseToolbarFragmentActivity extends BaseFragmentActivity {
    protected ActionBar mActionBar;
    public Toolbar mToolbar;

    /**
     * Final to keep the order: the content view is set before onGetToolbar so the toolbar can be
     * found in it, and setSupportActionBar must run before getSupportActionBar can return a bar.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onCreate(savedInstanceState);

        onCreateImpl(savedInstanceState);

        onSetContentView();

        mToolbar = onGetToolbar();
        setSupportActionBar(mToolbar);

        mActionBar = getSupportActionBar();
        if (mActionBar == null) {
            throw new IllegalStateException("Plz use Theme.CunUIKit.NoActionBar theme or its child theme and must be sure the layout has toolbar element!");
        }

        onFindViews();
        onBindContent();
    }

    /**
     * 子类可自定义的方法
     */
    protected void onCreateImpl(Bundle savedInstanceState) {

    }

    /**
     * 子类必须定义的一些方法
     */
    protected abstract void onSetContentView();

    /**
     * 子类必须复写这个
     */
    protected abstract Toolbar onGetToolbar();

    protected abstract void onFindViews();

    protected abstract void onBindContent();

    public final void setToolbarAsUpEnable(boolean isEnable) {
        mActionBar.setDisplayHomeAsUpEnabled(isEnable);
    }


    /**
     * Colors the Toolbar view directly, not through mActionBar.
     */
    public final void setToolbarBackgroundColor(int color) {
        mToolbar.setBackgroundColor(color);
    }


    public final void setToolbarTitleColor(int titleColor, int subTitleColor) {
        mToolbar.setTitleTextColor(titleColor);
        mToolbar.setSubtitleTextColor(subTitleColor);
    }

    public void setToolbarIconColor(int navigationDrawableColor, int overflowDrawableColor) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        Drawable drawable = mToolbar.getNavigationIcon();
        if (drawable != null) {
            // SRC_IN keeps each icon's shape and alpha but replaces its colors with the given one,
            // and the drawable is set back so the toolbar shows the tinted icon. A missing
            // navigation or overflow icon is skipped.
            drawable.setColorFilter(navigationDrawableColor, PorterDuff.Mode.SRC_IN);
            mToolbar.setNavigationIcon(drawable);
        }

        drawable = mToolbar.getOverflowIcon();
        if (drawable != null) {
            drawable.setColorFilter(overflowDrawableColor, PorterDuff.Mode.SRC_IN);
            mToolbar.setOverflowIcon(drawable);
        }
    }

    protected boolean onHomeKeyDown() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsumed;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Same fall-through as the action-bar base: an unconsumed home item goes to the
                // superclass.
                if (onHomeKeyDown()) {
                    isConsumed = true;
                    break;
                }
                // not consumed: fall through to the default handling

            default:
                isConsumed = super.onOptionsItemSelected(item);
                break;
        }
        return isConsumed;
    }

}
