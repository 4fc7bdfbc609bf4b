/*
 * Shop header model with type 80002 that is valid only when the payload lacks item tag "83906".
 * This is the reverse of ProviderComponent, so for the same payload exactly one of the two is
 * valid.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.cun.bundle.proxy.ProviderResponseDate;

public class ShopHeaderComponent extends Component30017 {

	private boolean hasSpecialTag;

	public ShopHeaderComponent(ComponentModel model, DetailData detailData) {
		super(model, detailData);
		
		ProviderResponseDate data = (ProviderResponseDate)detailData.payload;
		// A null payload or null itemTags counts as having no tag.
		hasSpecialTag = (data != null && data.itemTags != null && data.itemTags.contains("83906"));
	}

	@Override
	public int getType() {
		return 80002;
	}

	@Override
	public boolean isValid() {
		return !hasSpecialTag;
	}

}
