/*
 * Response model for a search of one seller's items: Data wraps a Result holding category
 * breadcrumb entries, the item list and paging info. Each Item also has two values computed here
 * rather than read from the reply. initPosition sets position from list order. getIconInfo parses
 * the icon JSON string into an IconInfo on first use and caches it. IconInfo merges the key/value
 * pairs of every object in the icon JSON's "all" array into one map, and isTmall reads that map.
 */
package com.taobao.cun.bundle.shop.mtop;

import android.text.SpannableStringBuilder;

import com.taobao.cun.util.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据卖家信息搜索宝贝Response
 */
public class SearchBySellerInfoResponse extends BaseOutDo {
	public Data	data;

	@Override
	public Data getData() {
		return this.data;
	}

	public static class Data implements IMTOPDataObject {
		public Result	result;
	}

	public static class Result implements IMTOPDataObject {
		/** 面包屑目录数据 */
		public List<CatItem>		searchCategoryNavList;
		/** 宝贝列表数据 */
		public List<Item>			ctMainSearchItemVOList;
		public PageInfoVO	pageInfoVO;
	}

	public static class CatItem implements IMTOPDataObject {
		public String	key;
		public String	name;
		public String	value;
	}

	public static class PageInfoVO implements IMTOPDataObject {

		/** 当前页码  */
		public int currentPage;
		/** 每页大小 */
		public int pageSize;
		public int totalPage;

	}

	public static class Item implements IMTOPDataObject {

		/** 宝贝id */
		public String itemId;
		/** 宝贝icon标识 */
		public String icon;
		/** 宝贝图片图片的href链接 */
		public String href;
		/** 宝贝图片图片 */
		public String image;
		/** 发货方式 */
		public String ship;
		/** 上架区域1 */
		public String loc;
		/** 上架区域2 */
		public String areaTag;
		/** 宝贝原价格 */
		public String price;
		public SpannableStringBuilder priceSp;
		/** 已售件数 */
		public int tradeNum;
		/** 宝贝标题 */
		public String title;
		public SpannableStringBuilder titleSp;
		/** 宝贝类目id */
		public String categoryId;
		/** 宝贝类型 */
		public String itemType;
		public String shelfName;

		/** 宝贝的卖家ID */
		public String sellerId;
		public String nick;
		/** 宝贝优选属性 */
		public String isCuntaoItem;

		public String currentPrice;
		public int uvsum;
		public String commentCount;

		// 金牌卖家
		public String goldSeller;
		// 卖家高好评
		public String sellerGoodrat;
		// 特惠商品
		public String isTofu;
		// 单品宝
		public String isSingles;
		// 运费险
		public String baoxian;
		public String shoptitle;

		/**
		 * Zero-based index of the item in its list, written only by initPosition; it stays 0 until
		 * that runs.
		 */
		public int position;

		public String		ctCateId;

		public String		storeLink;

		public String		originalZkFinalPricetest;

		public String		noRedTitle;

		public String		unitPrice;

		public String		unit;

		public String	traceItemType;

		/** 一个宝贝中的icon解析成的iconInfo*/
		public IconInfo iconInfo;

		/**
		 * Null entries are skipped but still use up an index, so [a, null, b] gives a=0 and b=2; a
		 * null list does nothing.
		 */
		public static void initPosition(List<Item> items) {
			if (null != items) {
				for (int i=0; i < items.size(); i++) {
					Item item = items.get(i);
					if (null != item) {
						item.position = i;
					}
				}
			}
		}

        /**
         * A null icon returns null. Invalid JSON is logged and returns null, and because iconInfo
         * stays null, the next call tries to parse again.
         */
        public IconInfo getIconInfo(){
            if(null == iconInfo && null != icon) {
                try {
                    iconInfo = IconInfo.fromJson(new JSONObject(icon));
                } catch (JSONException e) {
                    Logger.logErrorWithThrowable("search","JSONException",e);
                }
            }
            return iconInfo;
        }

		public boolean isTmall(){
            // False when icon is missing or does not parse; otherwise the cached IconInfo decides.
            return null != getIconInfo() && getIconInfo().isTmall();
		}

		public boolean isCunYouXuan() {
			// The match ignores case, so "YX" also counts; a null isCuntaoItem gives false.
			return "yx".equalsIgnoreCase(isCuntaoItem);
		}

		/**
		 * Only "y" matches, so an item cannot pass both this check and isCunYouXuan.
		 */
		public boolean isCunItem() {
			return "y".equalsIgnoreCase(isCuntaoItem);
		}
	}

    public static class IconInfo implements IMTOPDataObject {

        static final String TMALL = "tmall";

        /**
         * Objects are merged in array order, so a later key overwrites an earlier one:
         * [{id:x},{id:tmall}] leaves id=tmall. Entries that are not objects are skipped, and a
         * null json gives an empty IconInfo.
         */
        static IconInfo fromJson(JSONObject json) {
            IconInfo info = new IconInfo();
            if (null != json) {
                JSONArray all = json.optJSONArray("all");
                if (null != all) {
                    for (int i = 0 ; i< all.length() ; i++) {
                        JSONObject od = all.optJSONObject(i);
                        if (null != od) {
                            Iterator<String> keys = od.keys();
                            while(keys.hasNext()) {
                                String key = keys.next();
                                String value = od.optString(key, "");
                                info.kv.put(key, value);
                            }
                        }
                    }
                }
            }
            return info;
        }

        public boolean isTmall(){
            // The comparison is case-sensitive against the TMALL constant, and a missing id gives
            // false.
            return TMALL.equals(this.kv.get("id"));
        }

        public HashMap<String,String> kv = new HashMap<String,String>();
    }
}
