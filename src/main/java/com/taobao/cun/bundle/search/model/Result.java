/*
 * Models a search response as public fields and nested data classes, each marked IMTOPDataObject:
 * items, properties, categories, filters, paging and promotion data. Item.initItems stamps each
 * item with its list position and a shared icon. Item parses its icon JSON string into an IconInfo
 * key-value map on the first getIconInfo call and caches it. The flag methods compare string
 * fields case-insensitively with fixed codes.
 */
package com.taobao.cun.bundle.search.model;

import android.text.SpannableStringBuilder;

import com.pnf.dex2jar2;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Result implements IMTOPDataObject{
    /**
     * Item count as a separate field; nothing in this class keeps it equal to itemList.size().
     */
    public int itemListSize;
    public Crumb crumb;
    public String rn;
    public List<Item> itemList;
    public List<Property> propertyList;
    public Common common;
    public Cat cat;
    public Filter filter;
    public SelectedCondition selectedCondition;
    public Page page;
    public ExtraInfo extraInfo;
    public Promotion promotion;
    public String bucket_id;
    public String relate;

    public static class Promotion implements IMTOPDataObject {
        public ItemIcon itemIcon;
        public BannerInfo bannerInfo;
    }

    public static class ItemIcon implements IMTOPDataObject {
        public String iconPosition;
        public String iconUrl;
        public String iconHeight;
        public String iconWidth;
    }

    public static class BannerInfo implements IMTOPDataObject {
        public String showText;
        public String hrefUrl;
        public String picUrl;
    }

    public static class Crumb implements IMTOPDataObject {
        public MarketInfo marketInfo;
    }

    public static class MarketInfo implements IMTOPDataObject {
        public String displayName;
    }

    public static class Property implements IMTOPDataObject {
        public List<PropertyValue> propertyList;
        public String name;
        public String isMuti;
        public String isDisable;
        public String pid;
        public String hasGroup;
        public String reload;
        public String flag;
    }

    public static class PropertyValue implements IMTOPDataObject {
        public String value;
        public String isDisable;
        public String name;
        public String count;
        public String relatedWordId;
        public String key;
        public String isHighLight;
        public String hasSubProperty;
        public String isSelected;
        public String image;
        public String flag;
    }

    public static class Common implements IMTOPDataObject {
        public String sorttag;
        public String searchprop;
        public String searchcat;
        public String keywords;
        public String totalSize;
    }

    public static class Cat implements IMTOPDataObject {
        public String groupindex;
        public List<CatItem> catList;
        public String itemindex;
        public String displayName;
        public String hasGroup;
    }

    public static class CatItem implements IMTOPDataObject {
        public String name;
        public long value;
        public String count;
        public String relatedWordId;
        public String isHighLight;
        public String key;
        public String hasChild;
        public String flag;

        /**
         * toString returns name through StringUtil.emptyIfBlank, so any code that renders these
         * objects by toString shows the category name.
         */
        public String toString() {
            return StringUtil.emptyIfBlank(name);
        }
    }

    public static class Filter implements IMTOPDataObject {
        public List<PriceRegion> regionalPriceList;
        public List<SortList> sortList;
        public String preMaxprice;
        public String preMinprice;
        public String realPostFee;
        public String ctfilter;
        public String singles;
        public String showSingles;
        public String selectedLoc;
        public String area;
        public String selected;
        public String maxprice;
        public String minprice;
        public String currentCity;
        public String showArea;

        public List<SpecialFilter> specialFilterList;
        public List<SubFilter> subFilterList;
    }

    public static class PriceRegion implements IMTOPDataObject {
        public String preMaxprice;
        public String preMinprice;
        public String subFilterShowName;

        /**
         * Renders by subFilterShowName through the same emptyIfBlank helper as CatItem.
         */
        public String toString() {
            return StringUtil.emptyIfBlank(subFilterShowName);
        }
    }

    public static class SpecialFilter implements IMTOPDataObject {
        public String specialFilterName;
        public boolean isDouble11;
        public List<SubFilter> subFilterList;
        public String title;
    }

    public static class SubFilter implements IMTOPDataObject {
        public String subFilterBizValue;
        public boolean subFilterValue;
        public boolean subFilterShow;
        public String subFilterShowName;
        public String subFilterName;
        public boolean showWarning; // 是否显示警告

        /**
         * Renders by subFilterShowName, as PriceRegion does.
         */
        public String toString() {
            return StringUtil.emptyIfBlank(subFilterShowName);
        }
    }

    public static class SortList implements IMTOPDataObject {
        public String status;
        public String name;
        public String isSelected;
        public String key;
        public String value;
    }

    public static class ExtraInfo implements IMTOPDataObject {
        public String url;
        public String userIp;
        public String itemLinkSuffix;
    }

    public static class SelectedCondition implements IMTOPDataObject {
        public String totalNumber;
        public Keyword keyword;
    }

    public static class Keyword  implements IMTOPDataObject {
        public String key;
        public String value;
    }

    public static class Page implements IMTOPDataObject {
        public int currentPage;
        public int totalPage;
        public int pageSize;
    }

    public static class Item implements IMTOPDataObject {

        /**
         * Filled by initItems; every item passed in one call gets the same icon reference.
         */
        public ItemIcon __itemIcon;
        public String loc;
        public String sellerId;
        public String price;
        public String sellerGoodrat;
        public String goldSeller;
        public String originalZkFinalPricetest;
        public String nick;
        public String image;
        public String categoryId;
        public String title;
        public String itemId;
        public String ctCateId;
        public IconInfo iconInfo;
        public int tradeNum;
        public int uvsum;
        public int position;
        public String baoxian;
        public String isDouble11;
        public String shoptitle;
        public String shelfName;
        public String ship;
        public String isCuntaoItem;
        public String href;
        public String isSingles;
        public String noRedTitle;
        public String traceItemType;
        public String areaTag;
        public String itemType;
        public String unitPrice;
        public String storeLink;
        public String commentCount;
        public String icon;
        public String currentPrice;

        public String isTofu;
        public String unit;

        public SpannableStringBuilder priceSp;
        public SpannableStringBuilder titleSp;

        public String isDouble11Coupon;

        public int isFarmMaterials;

        public Item() {
            super();
        }

        /**
         * Writes each item's list index into position and gives every item the same icon. A null
         * list is ignored, and null entries are skipped but still use up an index, so [a, null, b]
         * gives a position 0 and b position 2. The size is read once, so the list must not change
         * size during the loop.
         */
        public static void initItems(List<Item> items, ItemIcon icon) {
            if (items != null) {
                for (int i = 0, count = items.size(); i < count; i++) {
                    Item item = items.get(i);

                    if (item == null) continue;

                    item.position = i;
                    item.__itemIcon = icon;
                }
            }
        }

        /**
         * Parses the icon JSON string on the first call and stores the result in iconInfo; later
         * calls return that stored object. If icon is null, or parsing throws a JSONException
         * (logged under the search tag), iconInfo stays null, so a bad string is parsed again on
         * every call.
         */
        public IconInfo getIconInfo() {
        	dex2jar2.b(dex2jar2.a() ? 1 : 0);
            if (this.iconInfo == null && this.icon != null) {
                try {
                    JSONObject json = new JSONObject(this.icon);
                    this.iconInfo = IconInfo.fromJson(json);
                } catch (JSONException e) {
                    Logger.logErrorWithThrowable("search", "JSONException", e);
                }
            }

            return this.iconInfo;
        }

        /**
         * Calls getIconInfo twice; the result is false when there is no icon string or it fails to
         * parse.
         */
        public boolean isTmall() {
            return this.getIconInfo() != null && this.getIconInfo().isTmall();
        }

        /**
         * Compares isCuntaoItem case-insensitively with "yx"; a null field gives false because the
         * literal's equalsIgnoreCase accepts null.
         */
        public boolean isCunYouXuan() {
        	dex2jar2.b(dex2jar2.a() ? 1 : 0);
            return "yx".equalsIgnoreCase(this.isCuntaoItem);
        }

        /**
         * Reads the same field as isCunYouXuan but compares it with "y", so an item can match at
         * most one of the two.
         */
        public boolean isCunItem() {
        	dex2jar2.b(dex2jar2.a() ? 1 : 0);
            return "y".equalsIgnoreCase(this.isCuntaoItem);
        }

        /**
         * Reads isSingles, not the isDouble11 field, and is true for "y" or "Y".
         */
        public boolean isDouble11() {
        	dex2jar2.b(dex2jar2.a() ? 1 : 0);
            return "y".equalsIgnoreCase(this.isSingles);
        }

        /**
         * True only for "y" or "Y" in isDouble11Coupon; null gives false.
         */
        public boolean isDouble11Coupon() {
        	dex2jar2.b(dex2jar2.a() ? 1 : 0);
            return "y".equalsIgnoreCase(this.isDouble11Coupon);
        }
    }

    /**
     * Flat key-value view of the icon JSON, built by fromJson.
     */
    public static class IconInfo implements IMTOPDataObject {
        /**
         * Starts as an empty map rather than null, so the lookup in isTmall never hits a null map.
         */
        public HashMap<String, String> kv = new HashMap<String, String>();

        final static String TMALL = "tmall";

        /**
         * True when the entry for key "id" is exactly "tmall", compared case-sensitively; a
         * missing id gives false.
         */
        public boolean isTmall() {
        	dex2jar2.b(dex2jar2.a() ? 1 : 0);
            return TMALL.equals(this.kv.get("id"));
        }

        /**
         * Reads the "all" array and copies every key of each object element into one map, so later
         * objects overwrite earlier keys: [{"id":"a"},{"id":"tmall"}] leaves id=tmall. A null
         * json, a missing array or non-object elements only leave the map smaller; the result is
         * never null.
         */
        static IconInfo fromJson(JSONObject json) {
            IconInfo iconInfo = new IconInfo();

            if (json != null) {
                JSONArray array = json.optJSONArray("all");

                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.optJSONObject(i);

                        if (obj != null) {
                            Iterator<String> it = obj.keys();
                            while (it.hasNext()) {
                                String key = it.next();
                                // optString stores a string form of each value, so numbers or
                                // booleans are kept as text.
                                iconInfo.kv.put(key, obj.optString(key, ""));
                            }
                        }
                    }
                }
            }

            return iconInfo;
        }
    }
}
