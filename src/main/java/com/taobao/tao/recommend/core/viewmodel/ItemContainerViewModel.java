/*
 * Groups child view models that implement IMultiple into one row or cell, building a combined view
 * type key and keeping every child at the same height. Each call to addViewModel appends the
 * child's view type to viewType, finds the tallest height among the new and existing children, and
 * raises any shorter child to it. getOriginalData later pulls the item models back out of the
 * children in insertion order.
 */
package com.taobao.tao.recommend.core.viewmodel;

import android.content.Context;

import com.taobao.tao.recommend.core.impl.IMultiple;
import com.taobao.tao.recommend.model.RecommendItemModel;

import java.util.ArrayList;

/**
 * 业务View层模型，获取子ViewModel的类型可以增加到总类型中，因此可以保证对齐
 */
public class ItemContainerViewModel extends RecommendViewModel<Void> {

    /**
     * 多层叠加的子模型
     */
    private ArrayList<IMultiple> children = new ArrayList<>();
    /**
     * Starts empty and grows only by concatenation, so the key depends on order: adding an item
     * info then a venue info gives "item_infovenue_info".
     */
    private String viewType = "";


    public ItemContainerViewModel(Context context, Void o) {
        super(context, o);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }

    @Override
    public String getViewType() {
        return viewType;
    }

    /**
     * Arguments that do not implement IMultiple are dropped silently and change neither viewType
     * nor children.
     */
    public void addViewModel(RecommendViewModel vm) {
        if (vm instanceof IMultiple) {
            viewType += vm.getViewType();
            IMultiple child = (IMultiple) vm;
            // Starts from the new child's own height and then takes the maximum over the existing
            // children, so heights can only grow.
            int lastHeight = child.getHeight();
            //找出最大高度
            for (IMultiple childChild : children) {
                if (childChild.getHeight() > lastHeight) {
                    lastHeight = childChild.getHeight();
                }
            }
            //添加到列表
            children.add(child);
            //前面的高度变最高的高度
            for (IMultiple childChild : children) {
                if (childChild.getHeight() < lastHeight) {
                    childChild.setHeight(lastHeight);
                }
            }
        }
    }

    /**
     * Skips children that are not RecommendViewModel instances or whose originalData is null, so
     * the result can be shorter than children.
     */
    public ArrayList<RecommendItemModel> getOriginalData() {
        ArrayList<RecommendItemModel> data = new ArrayList<>();
        for (IMultiple child : children) {
            if (child instanceof RecommendViewModel) {
                RecommendViewModel vm = (RecommendViewModel) child;
                if (vm.originalData != null) {
                    data.add((RecommendItemModel) vm.originalData);
                }
            }
        }
        return data;
    }

    /**
     * Returns the field itself, so changes the caller makes to the list also change this
     * container.
     */
    public ArrayList<IMultiple> getChildren() {
        return children;
    }
}
