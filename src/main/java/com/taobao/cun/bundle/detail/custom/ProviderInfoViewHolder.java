/*
 * Displays the provider block. createView inflates component_detail_provider and caches the shop
 * icon, shop name and provider name views, then bindData fills them from a ProviderInfoViewModel.
 * createView must run before bindData, because the cached views stay null until it does.
 */
package com.taobao.cun.bundle.detail.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.cun.bundle.detail.R;

public class ProviderInfoViewHolder extends DetailViewHolder<ProviderInfoViewModel>{

    private AliImageView shopIconView;
    private TextView shopNameView;
    private TextView providerNameView;

    public ProviderInfoViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        View view = View.inflate(context,
                R.layout.component_detail_provider,
                null);
        // Tagging the root with the holder lets code that has only the view get back to this
        // holder.
        view.setTag(this);

        shopIconView = (AliImageView) view.findViewById(R.id.shop_icon);
        shopNameView = (TextView) view.findViewById(R.id.shop_name);
        providerNameView = (TextView) view.findViewById(R.id.provider_name);
        return view;
    }

    @Override
    protected void bindData(ProviderInfoViewModel viewModel) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The image goes through the shared image loader adapter from DetailAdapterManager rather
        // than a loader owned here.
        DetailAdapterManager.getImageLoaderAdapter().loadImage(viewModel.iconUrl, shopIconView);
        shopNameView.setText(viewModel.shopName);
        // When the model had no raw value, providerName is an empty string, so this clears any
        // earlier text.
        providerNameView.setText(viewModel.providerName);
    }
}
