/*
 * Base for the bottom-bar states. A subclass builds its view in createView, and attachContent
 * swaps that view into a container, so the bar changes state by attaching a different subclass
 * instance.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarHotSpotViewModel;

public abstract class IBottomState {
    protected Context context;
    protected LayoutInflater inflater;
    protected BottomBarHotSpotViewModel hotSpotModel;

    public IBottomState(Context context, BottomBarHotSpotViewModel model) {
        this.context = context;
        hotSpotModel = model;

        inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    protected abstract View createView();

    /**
     * A null view leaves the container unchanged. Otherwise all existing children are removed
     * first, so the container holds only this state's view, stretched to fill it.
     */
    public void attachContent(ViewGroup content) {
        View contentView = createView();
        if (contentView != null) {
            content.removeAllViews();
            content.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

}
