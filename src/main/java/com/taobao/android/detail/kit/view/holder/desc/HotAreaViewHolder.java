/*
 * Creates an invisible tappable region over a description picture and places it by fractional
 * coordinates. bindView stores the model and, for area type 1, creates a transparent View wired to
 * the model's actions. layoutInto must be called afterwards to add that view to a container,
 * scaling the fractions by the container's width and height. For any other area type bindView
 * creates no view, so it returns whatever areaView already held, and layoutInto then adds nothing
 * unless a view is left from an earlier bind.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.ActionBuilder;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.HotAreaViewModel;

/**
 * 热区模块
 * 通过热区实现点击跳转的热区View
 */
public class HotAreaViewHolder extends DescViewHolder {
    /**
     * Copies of the model's fractional edges; layoutInto reads the model directly and shadows
     * relLeft and relTop with pixel locals.
     */
    public double relLeft;
    public double relTop;
    public double relRight;
    public double relBottom;

    private View areaView;
    private HotAreaViewModel hotAreaModel;


    public HotAreaViewHolder(Context context) {
        super(context);

    }

    @Override
    public View makeView(Object data) {
        return bindView( (DescViewModel) data );
    }

    /**
     * 根据HotArea对象生成热区模块View对象
     * @param model DescViewModel实例对象
     */
    public View bindView(DescViewModel model) {
        if(model == null || !(model instanceof HotAreaViewModel)) {
            return new View(context);
        }
        hotAreaModel = (HotAreaViewModel) model;
        relLeft = hotAreaModel.left;
        relTop = hotAreaModel.top;
        relRight = hotAreaModel.right;
        relBottom = hotAreaModel.bottom;

        switch (hotAreaModel.areaType) {
            //热区：1
            case 1:
                areaView = new View(context);
                areaView.setBackgroundResource(R.color.detail_transparent);
                // Actions are attached only when the list is non-empty; otherwise the area stays
                // transparent and inert.
                if((hotAreaModel.actions != null) && !(hotAreaModel.actions).isEmpty()) {
                    ActionBuilder.bindActions(context, areaView, hotAreaModel.actions);
                }
                break;
            default:
                break;
        }

        return areaView;
    }

    /**
     * 在描述文字图片中布局热区容器
     * @param containerLayout 承载热区的容器
     * @param screenWidth 容器宽度
     * @param imageHeight 容器高度
     */
    public void layoutInto(ViewGroup containerLayout, int screenWidth, int imageHeight) {
        // Nothing is added until bindView has produced an area view.
        if(areaView == null || containerLayout == null) {
            return;
        }
        switch (hotAreaModel.areaType) {
            case 1:
                // With width 1080, height 800, left 0.25, right 0.75, top 0.1 and bottom 0.5, this
                // gives margins 270 and 80 and a size of 540 by 320.
                int relLeft = (int) (screenWidth * hotAreaModel.left);
                int relTop = (int) (imageHeight * hotAreaModel.top);
                int absWidth = (int) (screenWidth * (hotAreaModel.right - hotAreaModel.left));
                int absHeight = (int) (imageHeight * (hotAreaModel.bottom - hotAreaModel.top));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(absWidth, absHeight);
                layoutParams.leftMargin = relLeft;
                layoutParams.topMargin = relTop;
                containerLayout.addView(areaView, layoutParams);
                break;
            default:
                break;
        }


    }

}
