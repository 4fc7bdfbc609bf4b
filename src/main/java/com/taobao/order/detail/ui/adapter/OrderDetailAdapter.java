/*
 * Backs a list that shows order cells first and recommendation rows after them. getCount adds the
 * recommendation holder's size to the number of order cells. getView renders positions below that
 * number through a per-cell holder kept in the view's tag, and sends later positions to the
 * recommendation holder with an offset index. orderData, recommendHolder and eventNameSpace are
 * inherited from the parent adapter.
 */
package com.taobao.order.detail.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsRecommendAdapter;

/**
 * 类名：OrderDetailAdapter 类描述：订单详情页ListView的适配器
 */
public class OrderDetailAdapter extends AbsRecommendAdapter {


    /**
     * <p>构造函数</p>
     *
     * @param eventNameSpace EventBus的NameSpace
     */
    public OrderDetailAdapter(String eventNameSpace) {
        super(eventNameSpace);
    }

    @Override
    public int getCount() {
        int size = 0;
        // When orderData is null the count stays 0, so no recommendation rows are shown either.
        if (orderData != null) {
            size = orderData.size();
            if (recommendHolder != null) {
                size += (recommendHolder.getSize());
            }
        }
        return size;
    }

    @Override
    public OrderCell getItem(int position) {
        // Only positions below orderData.size() are order cells; higher positions belong to the
        // recommendation range.
        return orderData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Example: 3 cells plus 2 recommendations give 5 rows; position 4 goes to recommendHolder
        // as index 1.
        if (position < orderData.size()) {
            AbsHolder holder = null;
            if (convertView == null) {
                // A new view's holder is stored as its tag, so the recycled convertView can get it
                // back in the else branch.
                holder = createHolder(position, parent.getContext());
                if (holder != null) {
                    view = holder.makeView(parent);
                    view.setTag(holder);
                }
            } else {
                holder = (AbsHolder) convertView.getTag();
            }

            if (holder != null) {
                // The namespace and data are set on every call, including for recycled holders.
                holder.setEventNameSpace(eventNameSpace);
                holder.bindData(orderData.get(position));
            } else {
                // When no holder could be created, an empty View is returned so the list still
                // gets a non-null row.
                view = new View(parent.getContext());
            }
        } else {
            //recommond 具体推荐view
            view = recommendHolder.getRecommendView(position - orderData.size(), convertView, parent);
        }
        return view;
    }


}
