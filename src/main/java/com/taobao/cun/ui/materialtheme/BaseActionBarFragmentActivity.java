/*
 * Fixes the creation order for activities that use the action bar supplied by the theme. The base
 * setup runs first, then the subclass hooks for early init and content view, then a check that the
 * theme really provides an action bar, then view lookup and binding. Helpers for coloring the bar
 * and a home-button hook all work on the stored bar reference.
 */
package com.taobao.cun.ui.materialtheme;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.pnf.dex2jar3;

public abstract class BaseActionBarFragmentActivity extends BaseFragmentActivity {
    protected ActionBar mActionBar;

    /**
     * Final so subclasses cannot reorder the steps: the content view is set before
     * getSupportActionBar is read, and onFindViews runs only once the bar is known to exist.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onCreate(savedInstanceState);

        onCreateImpl(savedInstanceState);

        onSetContentView();

        mActionBar = getSupportActionBar();
        if (mActionBar == null) {
            throw new IllegalStateException("Plz use Theme.CunUIKit.ActionBar theme or its child theme");
        }

        onFindViews();
        onBindContent();
    }

    protected void onCreateImpl(Bundle savedInstanceState) {

    }

    protected abstract void onSetContentView();

    protected abstract void onFindViews();

    protected abstract void onBindContent();

    /**
     * Like the other bar helpers, this relies on mActionBar, which stays null until onCreate has
     * fetched it.
     */
    protected final void setActionBarAsUpEnable(boolean enable) {
        mActionBar.setDisplayHomeAsUpEnabled(enable);
    }

    protected final void setActionBarBackgroundColor(int color) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        mActionBar.setBackgroundDrawable(new ColorDrawable(color));
    }

    protected final void setActionBarTitleColor(int titleColor, int subTitleColor) {
        mActionBar.setTitleColor(titleColor);
        mActionBar.setSubTitleColor(subTitleColor);
    }

    protected void setActionBarIconColor(int color) {
        mActionBar.setActionButtonColor(color);
        mActionBar.setOverFlowButtonColor(color);
    }

    protected boolean onHomeKeyDown() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsumed;
        switch (item.getItemId()) {
            // When onHomeKeyDown returns false, this case falls into default, so the superclass
            // still handles the home item.
            case android.R.id.home:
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
