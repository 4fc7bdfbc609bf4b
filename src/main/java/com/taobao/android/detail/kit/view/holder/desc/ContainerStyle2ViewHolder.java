/*
 * Lays out a description container as a vertical column: the container's own child views first,
 * then a horizontally scrolling row of expanded items, a white strip beneath it, and optionally a
 * text tile at the row's end. The constructor builds the empty column, scroll view and row;
 * bindView only hands back the column, and bindModel adds all content. Each child and each item
 * gets a new holder from DescViewHolderFactory.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.model.constant.DESCConstant;
import com.taobao.android.detail.kit.view.factory.impl.desc.DescViewHolderFactory;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.container.Style2ContainerModel;

public class ContainerStyle2ViewHolder extends DescViewHolder {

    /**
     * Right margin given to every item in the row; at density 3 it is 9 px.
     */
    private final int itemMarginRight = (int) (3 * CommonUtils.screenDensity); //每个Item的间距

    private DescViewHolderFactory holderFactory;

    private LinearLayout rootLayout; //纵向排列子项和横向滚动行

    private HorizontalScrollView scrollView; //scrollView用来显示一行可以横向滚动的Item

    private LinearLayout itemRow; //itemRow用来承载所有的Item

    public ContainerStyle2ViewHolder(Context context){
        super(context);
        holderFactory = new DescViewHolderFactory();
        rootLayout = new LinearLayout(this.context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //初始化ScrollView
        scrollView = new HorizontalScrollView(this.context);
        //设置拉到头部或者尾部的时候，不显示阴影
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //设置不显示滚动条
        scrollView.setHorizontalScrollBarEnabled(false);

        //初始化Item显示行
        itemRow = new LinearLayout(this.context);
        itemRow.setOrientation(LinearLayout.HORIZONTAL);//行内是横向排列
        scrollView.addView(itemRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//Item占据可用宽度

        // Stays WAITTINGDATA until bindModel accepts a Style2ContainerModel that has expanded
        // items.
        layoutState = LayoutState.WAITTINGDATA;
    }

    @Override
    public View makeView(Object model) {
        return bindView((DescViewModel)model);
    }

    public View bindView(DescViewModel model){
        // Returns the same column for any model; it stays empty until bindModel fills it.
        return rootLayout;
    }

    @Override
    public boolean bindModel(DescViewModel model) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Other model types skip all layout and go straight to the superclass.
        if(model instanceof Style2ContainerModel){
            Style2ContainerModel containerModel = (Style2ContainerModel)model;

            // With no expanded items nothing is added, the superclass is not called and
            // layoutState stays WAITTINGDATA.
            if(containerModel.expandedModels.isEmpty()){//没有扩展ITEM
                return false;
            }

            for(DescViewModel itemModel : containerModel.getChildren()){
                DescViewHolder viewHolder = holderFactory.createViewHolder(context, itemModel);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each child becomes a full-width row placed above the scroll row.
                rootLayout.addView(viewHolder.makeView(itemModel), params);
                viewHolder.bindModel(itemModel);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The scroll row is attached only here, so it follows every child row in the column.
            rootLayout.addView(scrollView, params);


            //滚动行下方的白色间隔条
            View bottomKickLine = new View(context);
            bottomKickLine.setBackgroundColor(resources.getColor(R.color.detail_white));
            // The strip is 9 dp tall, converted to pixels by CommonUtils.dp2px.
            ViewGroup.LayoutParams lineParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(9));
            bottomKickLine.setLayoutParams(lineParams);
            rootLayout.addView(bottomKickLine);

            for(DescViewModel item : containerModel.expandedModels){//全部扩展Item排显示
                addItemToRow(item);
            }

            // The text tile is added after the expanded items, so it ends up rightmost in the
            // scroll row.
            if(!TextUtils.isEmpty(containerModel.extraText)){
                TextView lastItem = new TextView(context);
                lastItem.setText(containerModel.extraText);
                lastItem.setGravity(Gravity.CENTER);
                lastItem.setTextColor(resources.getColor(R.color.detail_desc_container_style2_nomoretip_textcolor));
                lastItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                lastItem.setBackgroundColor(resources.getColor(R.color.detail_desc_container_style2_nomoretip_bg));
                // Starts from the layout params of the row's last item so the tile can match it.
                ViewGroup.LayoutParams layoutParams = itemRow.getChildAt(itemRow.getChildCount() - 1).getLayoutParams();
                lastItem.setLayoutParams(null == layoutParams ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) : layoutParams);
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams((int) DESCConstant.itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                // addView installs itemParams, DESCConstant.itemWidth wide and as tall as the row,
                // in place of the params set just above.
                itemRow.addView(lastItem, itemParams);
            }

            layoutState = LayoutState.INITIALIZED;
        }

        return super.bindModel(model);
    }

    /**
     * 新增Item到容器中
     */
    private void addItemToRow(DescViewModel model){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        DescViewHolder viewHolder = holderFactory.createViewHolder(context, model);
        // The holder is bound before its view is read, and bound again once the view is in the
        // row.
        viewHolder.bindModel(model);

        // Keeps the view's own params when it has them, cast to LinearLayout.LayoutParams;
        // otherwise the item wraps its content.
        LinearLayout.LayoutParams params = viewHolder.makeView(model) == null ? null : (LinearLayout.LayoutParams)viewHolder.makeView(model).getLayoutParams();
        if(params == null){
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.rightMargin = itemMarginRight;

        // A holder that gives no view adds nothing to the row.
        if(viewHolder.makeView(model) != null) {
            //添加到容器的时候想添加XML指定的params
            itemRow.addView(viewHolder.makeView(model), params);
            viewHolder.bindModel(model);
        }
    }
}
