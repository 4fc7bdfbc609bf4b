/*
 * Cell that shows a ProviderComponent. createView inflates component_detail_provider and keeps the
 * shop icon, shop name and provider name views, and bindData fills them through bindProviderInfo,
 * so createView must run before any bind.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;

/**
 * 商品提供者展示信息。
 */
public class ProviderViewHolder extends BaseCell<ProviderComponent>{

	private AliImageView shopIcon;
	private TextView shopName;
    private TextView providerName;
	

	public ProviderViewHolder(Context context) {
		super(context);
	}

	@Override
	protected void bindData(ProviderComponent data) {
		bindProviderInfo(data);
	}

	@Override
	protected View createView(Context context) {
		View view = View.inflate(this.context, R.layout.component_detail_provider, null);
		view.setTag(this);
		shopIcon = (AliImageView)view.findViewById(R.id.shop_icon);
		shopName = (TextView)view.findViewById(R.id.shop_name);
		providerName = (TextView)view.findViewById(R.id.provider_name);
		return view;
	}
	
	protected void bindProviderInfo(ProviderComponent data) {
		// The logo is loaded through the adapter from AdapterRegistry.getConfigAdapter(); shopName
		// may be null, because ProviderComponent copies it from the seller unchecked.
		AdapterRegistry.getConfigAdapter().loadImage(data.logoUrl, shopIcon);
		shopName.setText(data.shopName);
        // sellerNick is empty rather than null when the component had no payload.
        providerName.setText(data.sellerNick);
	}	
}
