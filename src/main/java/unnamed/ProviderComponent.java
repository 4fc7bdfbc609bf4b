/*
 * Provider component model with type 80001 that is valid only when the payload's itemTags contains
 * "83906". It copies the logo and shop name from the seller and the nick from the payload.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.cun.bundle.proxy.ProviderResponseDate;

public class ProviderComponent extends BaseComponentModel {

	public boolean hasSpecialTag;
	public String logoUrl;
	public String shopName;
    public String sellerNick;

	public ProviderComponent(ComponentModel model, DetailData detailData) {
		super(model, detailData);
		
		// payload must be a ProviderResponseDate or null, or else the cast throws;
		// detailData.seller must be non-null.
		ProviderResponseDate data = (ProviderResponseDate)detailData.payload;
		hasSpecialTag = (data != null && data.itemTags != null && data.itemTags.contains("83906"));
		logoUrl = detailData.seller.logoUrl;
		shopName = detailData.seller.shopName;
        // A null payload gives an empty nick rather than null, so the provider name shows blank.
        sellerNick = data != null ? data.sellerNick : "";
	}

	@Override
	public int getType() {
		return 80001;
	}
	
	@Override
	public boolean isValid() {
		return hasSpecialTag;
	}
}
