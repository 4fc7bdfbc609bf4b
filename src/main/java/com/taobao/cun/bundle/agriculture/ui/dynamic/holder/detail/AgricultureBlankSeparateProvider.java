/*
 * Supplies the view for a blank separator row in the dynamic component list. createHolder inflates
 * a fixed layout and wraps it in a holder whose bind and recycle do nothing, so the row's look
 * comes entirely from the layout. The holder is typed to the dash separator model but never reads
 * it.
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

public class AgricultureBlankSeparateProvider implements IComponentHolderProvider {

    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup viewGroup) {
        // Passing false for attachToRoot means the parent only supplies layout parameters, and the
        // list attaches the row itself when it is shown.
        View view = LayoutInflater.from(context).inflate(R.layout.cun_agriculture_holder_blank_separate, viewGroup, false);
        return new AgricultureBlankSeparateHolder(view);
    }

    public class AgricultureBlankSeparateHolder extends BaseViewHolder<AgricultureDashSeparateModel> {
        public AgricultureBlankSeparateHolder(View itemView) {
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
