package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class ShopCardSubtypePacker extends ShopCardPacker {
	public ShopCardSubtypePacker(final ShopDataEditor shop) {
		super(shop);
	}

	@Override
	public String packData() {
		Exist.record(Exist.check() ? 1 : 0);
		if (this.shop == null) {
			return "";
		}
		try {
			final String packData = super.packData();
			final JSONObject jsonObject = new JSONObject(packData);
			// On failure this returns null, unlike the parent, which returns an empty string.
			jsonObject.put("msgSubType", 52);
			return jsonObject.toString();
		} catch (JSONException ex) {
			CrashReporter.logErrorWithThrowable("WxException",
					ex.getMessage(), ex);
			return null;
		}
	}

	@Override
	public int unpackData(final String content) {
		Exist.record(Exist.check() ? 1 : 0);
		// Empty content or a null shop returns 1 without touching the shop; otherwise the raw
		// content is stored before the parent parses it.
		if (TextUtils.isEmpty(content) || this.shop == null) {
			return 1;
		}
		this.shop.setContent(content);
		return super.unpackData(content);
	}
}
