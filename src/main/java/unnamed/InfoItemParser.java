/*
 * Converts one JSON object of a product-info list into an InfoItem, copying name and content and
 * turning the "image" array into a string list through StringParser.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import pnf.this_.object.does.not.Exist;

class InfoItemParser implements Converter {
	
	final ProductInfoListViewModel owner;

	InfoItemParser(ProductInfoListViewModel owner) {
		this.owner = owner;
	}

	public ProductInfoListViewModel.InfoItem parseItem(Object obj) {
		Exist.mark(Exist.check() ? 1 : 0);
		// Each element must be a JSON object; anything else fails this cast with a
		// ClassCastException.
		JSONObject jsonObject = (JSONObject) obj;
		ProductInfoListViewModel.InfoItem infoItem = new ProductInfoListViewModel.InfoItem();
		infoItem.name = jsonObject.getString("name");
		infoItem.content = jsonObject.getString("content");
		infoItem.images = JsonUtils.convertList(jsonObject.getJSONArray("image"), new StringParser(this));
		return infoItem;
	}
	
	@Override
	public Object convert(Object o) {
		Exist.mark(Exist.check() ? 1 : 0);
        return parseItem(o);
    }
}
