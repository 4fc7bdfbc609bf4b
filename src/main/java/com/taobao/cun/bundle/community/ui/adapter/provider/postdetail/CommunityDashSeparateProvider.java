/*
 * Provides a holder for a dashed separator row in post detail lists: createHolder inflates the
 * dashed-line layout into the parent without attaching it, and the holder binds no data and frees
 * nothing on recycle, so the row is defined by its layout alone.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider.postdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityDashSeparateModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class CommunityDashSeparateProvider implements IComponentHolderProvider {

    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_item_separate_dash,
            parent, false);
        return new CommunityDashSeparateHolder(view);
    }

    public class CommunityDashSeparateHolder extends BaseViewHolder<CommunityDashSeparateModel> {

        public CommunityDashSeparateHolder(View itemView) {
            super(itemView);
        }

        /**
         * The model is ignored, so every dashed separator looks the same whatever data it is
         * given.
         */
        @Override
        public void bind(int position, ComponentDataWrapper<CommunityDashSeparateModel> adapterData,
                         IComponentFeature feature) {
        }

        @Override
        public void recycle() {
        }
    }
}
