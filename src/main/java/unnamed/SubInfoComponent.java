/*
 * Sub-info model that swaps the shipping text in the inherited texts list for the payload's city.
 * texts stays as the parent built it when there is no shipping text, no payload or a blank city.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.cun.bundle.proxy.ProviderResponseDate;

/**
 * 发货地文案替换为 ProviderResponseDate 中的城市
 *
 */
public class SubInfoComponent extends Component30007 {

	public SubInfoComponent(ComponentModel model, DetailData detailData) {
		super(model, detailData);
		ProviderResponseDate data = (ProviderResponseDate)detailData.payload;
		String oldShipingTxt = null;
		
		if(detailData.shipping == null || detailData.shipping.text == null){
			return;
		}
		
		oldShipingTxt = detailData.shipping.text;
		
		if(data != null && StringUtils2.isNotBlank(data.city)){
			// Scans from the end and replaces only one match, e.g. ["a","X","X"] with shipping "X"
			// and city "Y" gives ["a","X","Y"].
			for(int i = texts.size() - 1; i >= 0; i--){
				if(oldShipingTxt.equals(texts.get(i))){
					texts.set(i, data.city);
					break;
				}
			}
			
		}
	}
}
