/*
 * View model for one recommended product. fillFrom turns a source goods record into display-ready
 * fields: it prefixes prices with the ￥ sign and reads sku, explanation, cart count and gender
 * from an extras map, with fixed fallbacks. copyFrom duplicates another item field by field. valid
 * records whether the last fill or copy had a source.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class RecommendItem {
	
	public String	title;
	public String	price;
	public String	originalPrice;
	public String	imageUrl;
	public String	shopId;
	public String	shopName;
	public String	extraInfo;
	public String	itemId;
	public long 	updateTime;
	public String recommendExplain;
	public boolean sku;
	public String cartNum;
	public String gender;
	public boolean valid;
	public boolean selected = false;
	public boolean pinned = false;
	/** The SKU chosen for adding the goods to the cart; empty when it has none. */
	public String skuId = "";
	public long quantity;
	
	/**
	 * Leaves skuId, quantity, selected and pinned unchanged.
	 */
	public void fillFrom(RecommendGoods item){
		Exist.record(Exist.check() ? 1 : 0);
		// A null source only marks the item invalid; every other field keeps its previous value.
		if(item == null){
			valid = false;
			return;
		}
		
		this.title = item.getTitle();
		// A price of "12.50" becomes "￥12.50". An empty or null price becomes null rather than a
		// bare sign.
		if(!TextUtils.isEmpty(item.getPrice())){
			this.price = "￥" + item.getPrice();
		}else{
			this.price = null;
		}
		if(!TextUtils.isEmpty(item.getOriginalPrice())){
			this.originalPrice = "￥" + item.getOriginalPrice();
		}else{
			this.originalPrice = null;
		}
		this.imageUrl = item.getImageUrl();
		this.shopId = item.getShopId();
		this.shopName = item.getShopName();
		this.extraInfo = "";
		this.itemId = item.getItemId();
		this.updateTime = 0;
		
		HashMap<String, String> extraMap = item.getExtras();
		if (extraMap != null) {
			// sku is true only for the exact string "1"; a missing key counts as "0".
			String skuBusy = extraMap.get("sku") == null?"0":extraMap.get("sku");
			if (skuBusy.equals("1")) {
				sku = true;
			} else {
				sku = false;
			}
			recommendExplain = extraMap.get("recommendExplain") == null?"热门的购物车":extraMap.get("recommendExplain");
			cartNum = extraMap.get("cartNum") == null?"1688":extraMap.get("cartNum");
			gender = extraMap.get("gender") == null?"2":extraMap.get("gender");
		}else{
		    // With no extras map at all, sku becomes true, whereas a map without the key gives
		    // false.
		    sku = true;
		    recommendExplain = "热门的购物车";
		    cartNum = "1688";
		    gender = "2";
		}
		valid = true;
	}
	
	/**
	 * selected and pinned are not copied, so they keep this item's own values.
	 */
	public void copyFrom(RecommendItem info){
		Exist.record(Exist.check() ? 1 : 0);
		if(info == null){
			valid = false;
			return;
		}
		this.title = info.title;
		this.price = info.price;
		this.originalPrice = info.originalPrice;
		this.imageUrl = info.imageUrl;
		this.shopId = info.shopId;
		this.shopName = info.shopName;
		this.extraInfo = info.extraInfo;
		this.itemId = info.itemId;
		this.updateTime = info.updateTime;
		this.sku = info.sku;
		this.recommendExplain = info.recommendExplain;
		this.cartNum = info.cartNum;
		this.gender = info.gender;
		this.valid = info.valid;
		this.skuId = info.skuId;
		this.quantity = info.quantity;
	}

}
