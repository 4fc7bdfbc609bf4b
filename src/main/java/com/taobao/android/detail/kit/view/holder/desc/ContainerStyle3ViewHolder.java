/*
 * Builds a grid-like description container: the container's child views stacked vertically, then
 * one horizontal row in which every item gets the same width, so that the model's column count,
 * with fixed gaps between columns, spans the screen. bindView only returns the column; bindModel
 * computes the item width from the column count and adds the rows. itemRow is created by the first
 * item that has a view and is attached after all items are placed.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.view.factory.impl.desc.DescViewHolderFactory;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.container.Style3ContainerModel;

public class ContainerStyle3ViewHolder extends DescViewHolder {

    /**
     * Rounded up from 3 * density, so density 2.75 gives 9 px; used between items and as the
     * column's bottom padding.
     */
    private final int itemGap = (int) Math.ceil(3 * CommonUtils.screenDensity); //每个Item的水平，垂直间距

    /**
     * Two-column default: with screen width 1080 and density 2 it is (1080 - 6) / 2 = 537;
     * bindModel recomputes it from the model.
     */
    private int itemWidth = (int) Math.ceil(((CommonUtils.screenWidth - itemGap) / 2)); //供itemRow中每个itemView使用的宽度

    private DescViewHolderFactory holderFactory;

    private LinearLayout rootLayout;

    private LinearLayout itemRow;

    public ContainerStyle3ViewHolder(Context context){
        super(context);
        holderFactory = new DescViewHolderFactory();
        rootLayout = new LinearLayout(this.context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);//容器内部的每个条目为一个ROW
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The bottom padding keeps one gap below the last row.
        rootLayout.setPadding(0,0,0,itemGap);

        layoutState = LayoutState.WAITTINGDATA;
    }

    @Override
    public View makeView(Object model) {
        return bindView((DescViewModel)model);
    }

    public View bindView(DescViewModel model){
        return rootLayout;
    }

    @Override
    public boolean bindModel(DescViewModel model) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if(model == null || !(model instanceof Style3ContainerModel)){
            return super.bindModel(model);
        }
        Style3ContainerModel containerModel = (Style3ContainerModel)model;

        // Empty items return false before anything is added, so layoutState stays WAITTINGDATA.
        if(containerModel.items.isEmpty()){
            return false;
        }

        //计算供itemRow中每个itemView使用的宽度
        itemWidth = (int) Math.ceil(((CommonUtils.screenWidth  - itemGap * (containerModel.getColumnCount() - 1)) / containerModel.getColumnCount()));

        // Header children come first as full-width rows; the width just computed lets N columns
        // plus N - 1 gaps fill the screen, e.g. 3 columns at width 1080 and density 3 give (1080 -
        // 18) / 3 = 354.
        for(DescViewModel itemModel : containerModel.getChildren()){
            DescViewHolder viewHolder = holderFactory.createViewHolder(context, itemModel);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootLayout.addView(viewHolder.makeView(itemModel), params);
            viewHolder.bindModel(itemModel);
        }

        for(DescViewModel item : containerModel.items){//全部扩展Item排显示
            // indexOf returns the first equal element, so the final item counts as last only if no
            // earlier item equals it; only the last item loses its right margin.
            if(containerModel.items.indexOf(item) == containerModel.items.size() - 1){
                addItem(item, true);
                continue;
            }
            addItem(item, false);
        }
        // itemRow stays null when no item produced a view, and then no row is added.
        if(itemRow != null){
            rootLayout.addView(itemRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        layoutState = LayoutState.INITIALIZED;

        return super.bindModel(model);
    }

    /**
     * 新增Item到容器中
     */
    private void addItem(DescViewModel model, boolean isLast){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        DescViewHolder viewHolder = holderFactory.createViewHolder(context, model);

        //必须为MarginLayoutParams，以便设置边距
        ViewGroup.MarginLayoutParams params = null;
        // Items whose holder gives no view are skipped.
        if(viewHolder.makeView(model) != null) {
            // Reuses the view's own margin params, whose width and right margin are overwritten
            // below; other param types are replaced with wrap-content ones.
            if (viewHolder.makeView(model).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams)viewHolder.makeView(model).getLayoutParams();
            }

            if (params == null) {
                //默认的宽高
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            if (itemRow == null) {//首次添加时创建itemRow
                itemRow = new LinearLayout(this.context);
                itemRow.setOrientation(LinearLayout.HORIZONTAL);
            }

            // Each item is forced to itemWidth; 3 items of 354 with two gaps of 9 total 354 * 3 +
            // 9 * 2 = 1080.
            params.width = itemWidth;
            if (!isLast) {
                params.rightMargin = itemGap;//设置右边距
            } else {//最后一个Item没有右边距
                params.rightMargin = 0;
            }

            //添加到容器的时候想添加XML指定的params
            itemRow.addView(viewHolder.makeView(model), params);
            // Bound after its view has joined the row.
            viewHolder.bindModel(model);
        }
    }
}
