/*
 * A tip component built on the base Component. Its constructor converts the tipsType field with
 * TipsType.fromString and throws IllegalArgumentException when that yields null or the resource
 * field is absent, so construction succeeds only when both are present.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TipsType;

public class TipsComponent extends Component {
	private TipsType tipsType;

	public TipsComponent(JSONObject fields, BuyEngine context) {
		super(fields, context);
		tipsType = TipsType.fromString(this.fields.getString("tipsType"));
		if (tipsType == null || getResource() == null) {
			throw new IllegalArgumentException();
		}
	}

	public TipsType getTipsType() {
		return tipsType;
	}

	public String getResource() {
		return fields.getString("resource");
	}
}
