/*
 * Models one item of a trade list, with display fields, paging and visibility flags, and a
 * JSONObject that carries extension data. The nested TradeFocus is a product summary with
 * key/value display items. It is stored in that JSON under the key trade_focus and cached in a
 * field after its first parse. setJsonBytes replaces the JSON and clears the cache, so the next
 * getTradeFocus parses the new data. updateSyncTimeIfNewer records a newer sync time and asks
 * ResourceDownloader to cache the detail URL, but only for items at level 2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeItem {

	public static class TradeFocus {

		public static class DisplayItem {
			String key;
			String value;

			public DisplayItem(String key, String value) {
				this.key = key;
				// A value StringUtils3 reports as blank is stored as an empty string.
				this.value = StringUtils3.isBlank(value) ? "" : value;
			}

			public String getKey() {
				return key;
			}

			public String getValue() {
				return value;
			}
		}

		private String imageUrl;
		private String subject;
		private String id;
		private String productUrl;
		private ArrayList<DisplayItem> displayItems = new ArrayList<TradeItem.TradeFocus.DisplayItem>();
		private String productTag;

		public String getImageUrl() {
			return imageUrl;
		}

		public String getSubject() {
			// Without text the subject comes back as an empty string, and toJson then leaves the
			// subject key out.
			return StringUtils3.hasText(subject) ? subject : "";
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getProductUrl() {
			return productUrl;
		}

		public void setProductUrl(String productUrl) {
			this.productUrl = productUrl;
		}

		public String getProductTag() {
			return productTag;
		}

		public void setProductTag(String productTag) {
			this.productTag = productTag;
		}

		public ArrayList<DisplayItem> getDisplayItems() {
			return displayItems;
		}

		public void addDisplayItem(String key, String value) {
			displayItems.add(new DisplayItem(key, value));
		}

		/**
		 * Expects a non-null object; optString yields an empty string for each missing key, and
		 * each entry of the displayItems object becomes a DisplayItem in the order its keys
		 * iterate.
		 */
		public static TradeFocus fromJson(JSONObject json) {
			TradeFocus focus = new TradeFocus();
			focus.setId(json.optString("id"));
			focus.setImageUrl(json.optString("imageUrl"));
			focus.setSubject(json.optString("subject"));
			focus.setProductUrl(json.optString("productUrl"));
			focus.setProductTag(json.optString("productTag"));
			JSONObject displays = json.optJSONObject("displayItems");
			if (displays != null) {
				Iterator<String> iter = displays.keys();
				while (iter.hasNext()) {
					String key = iter.next();
					focus.addDisplayItem(key, displays.optString(key));
				}
			}
			return focus;
		}

		/**
		 * Fields that StringUtils3.hasText rejects are left out, but displayItems is always
		 * written, as an empty object when there are none; display items sharing a key keep the
		 * last value.
		 */
		public JSONObject toJson() {
			JSONObject json = new JSONObject();
			try {
				putIfNotEmpty(json, "id", getId());
				putIfNotEmpty(json, "imageUrl", getImageUrl());
				putIfNotEmpty(json, "subject", getSubject());
				putIfNotEmpty(json, "productUrl", getProductUrl());
				putIfNotEmpty(json, "productTag", getProductTag());
				JSONObject displays = new JSONObject();
				for (DisplayItem i : getDisplayItems()) {
					displays.put(i.key, i.value);
				}
				json.put("displayItems", displays);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return json;
		}

		private static void putIfNotEmpty(JSONObject json, String key,
				String val) throws JSONException {
			if (StringUtils3.hasText(val)) {
				json.put(key, val);
			}
		}

	}

	// / static定义
	public static int defaultType = 0;
	// 数据字段定义
	private long itemId; // 记录id

	private String name;

	private long createTime;
	private String detailUrl;
	private long expireTime;
	private int status;
	private String label;
	private String tag;
	/**
	 * Starts at -1 until setIndex assigns a sort position.
	 */
	private int index = -1; // 排序位置
	private int rank;
	private int quantity;
	private boolean selected;
	private int level;

	/**
	 * Holds the trade_focus entry and any other extension data; getJsonBytes and setJsonBytes
	 * carry it as bytes.
	 */
	private JSONObject json = new JSONObject();
	private TradeFocus tradeFocus;

	/**
	 * 分页标记
	 */
	private int page;

	/**
	 * 是否可见
	 */
	private boolean visible;

	public long getItemId() {
		return itemId;
	}

	public void setItemId(long itemId) {
		this.itemId = itemId;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int readstatus) {
		this.status = readstatus;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public long getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public JSONObject getJson() {
		return json;
	}

	public byte[] getJsonBytes() {
		// Encodes with the platform default charset, the same one setJsonBytes uses to decode.
		return json == null ? null : json.toString().getBytes();
	}

	public void setJsonBytes(byte[] bytes) {
		JSONObject j = null;
		// Null or unparsable bytes leave the current JSON and the cached TradeFocus untouched.
		if (bytes != null) {
			try {
				j = new JSONObject(new String(bytes));
			} catch (JSONException e) {
			}
		}
		if (j != null) {
			json = j;
			// The cached TradeFocus may belong to the old JSON, so it is cleared and rebuilt on
			// the next getTradeFocus.
			tradeFocus = null;
		}
	}

	public void setTradeFocus(TradeFocus tradeFocus) {
		if (json == null) {
			json = new JSONObject();
		}
		// Both the field and the trade_focus entry are set, so getTradeFocus returns this object
		// without parsing.
		this.tradeFocus = tradeFocus;
		try {
			json.put("trade_focus", tradeFocus.toJson());
		} catch (JSONException e) {
		}
	}

	public TradeFocus getTradeFocus() {
		// When the JSON has no trade_focus object, getJSONObject throws, the result stays null,
		// and the parse is tried again on every later call.
		if (tradeFocus == null && json != null) {
			try {
				tradeFocus = TradeFocus
						.fromJson(json.getJSONObject("trade_focus"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return tradeFocus;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	private long syncTime;
	private String[] tags = null;

	public String[] getTags() {
		return tags;
	}

	public void setTags(String[] tags) {
		this.tags = tags;
	}

	/**
	 * Subclasses such as ProductItem2 override this to report their own type.
	 */
	public int getType() {
		return defaultType;
	}

	public void updateSyncTimeIfNewer(long newTime) {
		// Only items at level 2 track a sync time; every other level returns at once.
		if (getLevel() != 2) {
			return;
		}

		// Example: with syncTime 100, a newTime of 150 stores 150 and requests caching of
		// detailUrl; a later call with 120 or 150 does nothing.
		if (newTime > syncTime) {
			syncTime = newTime;
			ResourceDownloader.getInstance().cacheFileFor(detailUrl);
		}
	}
}
