/*
 * Shop info model with type 80003 that is valid only when the payload lacks item tag "83906", the
 * same rule as ShopHeaderComponent.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.cun.bundle.proxy.ProviderResponseDate;

public class ShopInfoComponent extends Component30018 {

	private boolean hasSpecialTag;

	public ShopInfoComponent(ComponentModel model, DetailData detailData) {
		super(model, detailData);
		
		ProviderResponseDate data = (ProviderResponseDate)detailData.payload;
		// A null payload or null itemTags counts as having no tag, so shop info stays valid.
		hasSpecialTag = (data != null && data.itemTags != null && data.itemTags.contains("83906"));
	}

	@Override
	public int getType() {
		return 80003;
	}

	@Override
	public boolean isValid() {
		return !hasSpecialTag;
	}

}
