/*
 * Supplies the holder for a plain line separator row in a message list: createHolder inflates the
 * separator layout into the given parent without attaching it, and the holder's bind and recycle
 * do nothing, so the row shows only what its layout draws and carries no data from its model.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.model.message.CommunityLineSeparateModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class CommunityLineSeparateProvider implements IComponentHolderProvider {

    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_line_separate_item, parent, false);
        return new CommunityLineSeparateHolder(view);
    }

    public class CommunityLineSeparateHolder extends BaseViewHolder<CommunityLineSeparateModel> {

        public CommunityLineSeparateHolder(View itemView) {
            super(itemView);
            initViews();
        }

        public void initViews() {
        }

        /**
         * Nothing from the model is drawn, so rebinding a reused holder needs no reset.
         */
        @Override
        public void bind(int position, ComponentDataWrapper<CommunityLineSeparateModel> componentData,
                         IComponentFeature feature) {
        }

        @Override
        public void recycle() {
        }
    }
}
