/*
 * Builds a full-width divider between rate cells. It overrides makeView to create a plain View
 * with a divider background instead of inflating a layout, and it binds no data.
 */
package com.taobao.tao.rate.kit.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;

public class DividerHolder extends RateHolder<RateCell> {

    public DividerHolder(IRateContext context) {
        super(context);
    }

    @Override
    public View makeView(ViewGroup parent) {
        if (parent == null) {
            return null;
        }
        // mView is not set here, so the base bindData returns false before bindDataInternal is
        // reached.
        View view = new View(parent.getContext());
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.rate_big_divider);
        view.setTag(this);

        return view;
    }

    @Override
    public boolean bindDataInternal(RateCell data) {
        return false;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public ViewGroup makeViewInternal(ViewGroup parent) {
        return null;
    }
}
