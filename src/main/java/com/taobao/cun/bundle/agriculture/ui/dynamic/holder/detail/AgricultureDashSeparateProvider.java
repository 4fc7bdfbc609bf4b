/*
 * Supplies the view for a dashed separator row. createHolder inflates the dash layout and wraps it
 * in a holder that ignores its data, since bind and recycle are empty. It shares its model type
 * with the blank separator provider, and only the inflated layout differs between the two.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.holder.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureDashSeparateModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class AgricultureDashSeparateProvider implements IComponentHolderProvider {

    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only provides layout parameters and the list
        // attaches the row when it is displayed.
        View view = LayoutInflater.from(context).inflate(R.layout.cun_agriculture_holder_separate_dash, viewGroup, false);
        return new CommunityDashSeparateHolder(view);
    }

    public class CommunityDashSeparateHolder extends BaseViewHolder<AgricultureDashSeparateModel> {
        public CommunityDashSeparateHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int i, ComponentDataWrapper<AgricultureDashSeparateModel> componentDataWrapper,
                         IComponentFeature iComponentFeature) {

        }

        @Override
        public void recycle() {

        }
    }
}
