/*
 * Converts a ShopDataEditor to and from a JSON string for shop cards. packData writes the shop's
 * id, icon, signature, card type, shop id, name and flags under the keys id, icon, signature,
 * cardType, shopId, name and type. unpackData reads back every key except type. The shop field is
 * protected and shared with subclasses.
 */
package unnamed;

import com.alibaba.mobileim.channel.itf.JsonPacker;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class ShopCardPacker implements JsonPacker {
	protected ShopDataEditor shop;

	public ShopCardPacker(final ShopDataEditor shop) {
		this.shop = shop;
	}

	@Override
	public String packData() {
		Exist.record(Exist.check() ? 1 : 0);
		// A packer built with a null shop packs to an empty string rather than throwing.
		if (this.shop == null) {
			return "";
		}
		try {
			final JSONObject jsonObject = new JSONObject();
			jsonObject.put("id", this.shop.getId2());
			jsonObject.put("icon", this.shop.getIcon());
			jsonObject.put("signature", this.shop.getSignature());
			jsonObject.put("cardType", this.shop.getCardType());
			jsonObject.put("shopId", this.shop.getShopId());
			// A null name is written as an empty string, so the name key is still present.
			if (this.shop.getName3() == null) {
				jsonObject.put("name", "");
			} else {
				jsonObject.put("name", this.shop.getName3());
			}
			jsonObject.put("type", this.shop.getFlags());
			return jsonObject.toString();
		} catch (JSONException ex) {
			CrashReporter.logErrorWithThrowable("WxException", ex.getMessage(),
					ex);
			return "";
		}
	}

	/**
	 * Only id is required, and a missing id throws and returns -1. Missing icon, signature, name
	 * or shopId become empty strings, while a missing cardType leaves the old value; for example,
	 * {"id":"7"} sets id 7 and clears the other strings.
	 */
	@Override
	public int unpackData(final String s) {
		Exist.record(Exist.check() ? 1 : 0);
		try {
			final JSONObject jsonObject = new JSONObject(s);
			this.shop.setId(jsonObject.getString("id"));
			if (jsonObject.has("icon")) {
				this.shop.setIcon(jsonObject.getString("icon"));
			} else {
				this.shop.setIcon("");
			}
			if (jsonObject.has("signature")) {
				this.shop.setSignature(jsonObject.getString("signature"));
			} else {
				this.shop.setSignature("");
			}
			if (jsonObject.has("name")) {
				this.shop.setName(jsonObject.getString("name"));
			} else {
				this.shop.setName("");
			}
			if (jsonObject.has("cardType")) {
				this.shop.setCardType(jsonObject.getInt("cardType"));
			}
			if (jsonObject.has("shopId")) {
				this.shop.setShopId(jsonObject.getString("shopId"));
			} else {
				this.shop.setShopId("");
			}
		} catch (JSONException ex) {
			CrashReporter.logErrorWithThrowable("WxException", ex.getMessage(), ex);
			return -1;
		}
		return 0;
	}
}
