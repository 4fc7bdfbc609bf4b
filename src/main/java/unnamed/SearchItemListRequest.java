/*
 * Builds one item search request from keyword, category, price, location, paging and sort inputs,
 * then turns the JSON result into category options, paging data, result items and filter settings.
 * The nested types each parse one JSON object with opt lookups, so missing keys give empty or
 * default values rather than errors. Until onComplete has parsed a response, the getters return
 * null or an empty list.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.business.search.proxy.mtop.MtopCuntaoSearchItemListRequest;
import com.taobao.cun.business.search.proxy.mtop.MtopCuntaoSearchItemListResponse;
import com.taobao.cun.business.search.proxy.mtop.MtopCuntaoSearchItemListResponseData;
import com.taobao.cun.network.BaseProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search request task; onComplete parses the JSON result into the fields that the getters
 * return.
 */
public class SearchItemListRequest extends BaseProxy.Param<MtopCuntaoSearchItemListResponse> {

  public static class CategoryFilter {
    public ArrayList<FilterOption> options = new ArrayList<SearchItemListRequest.FilterOption>();
    public String displayName = "";

    /**
     * A null source gives an empty filter with an empty displayName; non-object entries in catList
     * are skipped because optJSONObject yields null and FilterOption.parse returns null for it.
     */
    static CategoryFilter parse(JSONObject source) {
      CategoryFilter newObj = new CategoryFilter();
      if (source != null) {
        JSONArray items = source.optJSONArray("catList");
        if (items != null) {
          for (int i = 0; i < items.length(); i++) {
            FilterOption item = FilterOption.parse(items.optJSONObject(i));
            if (item != null) {
              newObj.options.add(item);
            }
          }
        }
        newObj.displayName = source.optString("displayName");
      }
      return newObj;
    }
  }

  public static class FilterOption {
    public String name;
    public long value;
    public int count;

    static FilterOption parse(JSONObject source) {
      if (source == null) {
        return null;
      }

      FilterOption newObj = new FilterOption();
      newObj.name = source.optString("name");
      // value falls back to -1 and count to 0 when the keys are missing or cannot be read as
      // numbers.
      newObj.value = source.optLong("value", -1);
      newObj.count = source.optInt("count", 0);
      return newObj;
    }
  }

  public static class FilterInfo {
    public boolean ctFilter;
    public String minPrice= "";
    public String maxPrice = "";
    public String selectedLoc = "";
    public String currentCity = "";
    public boolean selected;
    public boolean singles;
    public List<SubFilter> subFilters;

    static FilterInfo parse(JSONObject source) {
      if (source == null) {
        return null;
      }

      FilterInfo newObj = new FilterInfo();
      // Boolean fields arrive as strings: Boolean.parseBoolean gives true only for "true" in any
      // letter case, so a missing key (optString gives "") or "1" yields false.
      newObj.ctFilter = Boolean.parseBoolean(source.optString("ctfilter"));
      newObj.minPrice = source.optString("minprice");
      newObj.maxPrice = source.optString("maxprice");
      newObj.selectedLoc = source.optString("selectedLoc");
      newObj.currentCity = source.optString("currentCity");
      newObj.selected = Boolean.parseBoolean(source.optString("selected"));
      newObj.singles = Boolean.parseBoolean(source.optString("singles"));
      newObj.subFilters = SubFilter.parseList(source.optJSONArray("subFilterList"));

      return newObj;
    }
  }

  public static class SubFilter {
    public boolean shown;
    public String name;
    public boolean value;
    public String showName;

    /**
     * Returns null for a missing array, and also for an array holding any non-object entry, since
     * getJSONObject throws and the catch drops the partly built list; e.g. [{...}, 5] gives null,
     * not one SubFilter.
     */
    static List<SubFilter> parseList(JSONArray subFilterList) {
      if (subFilterList == null) {
        return null;
      }
      List<SubFilter> retList = new ArrayList<SubFilter>();
      try {
        for (int i = 0; i < subFilterList.length(); i++) {
          JSONObject json = subFilterList.getJSONObject(i);
          SubFilter obj = new SubFilter();
          obj.shown = json.optBoolean("subFilterShow");
          obj.name = json.optString("subFilterName");
          obj.value = json.optBoolean("subFilterValue");
          obj.showName = json.optString("subFilterShowName");
          retList.add(obj);
        }
      } catch (JSONException e) {
        LogUtils2.errorWithThrowable("search", "SubFilter", e);
        retList = null;
      }
      return retList;
    }
  }

  public static class PageInfo {
    public int pageSize;
    public int currentPage;
    public int totalPage;

    /**
     * A missing page object yields zeros for all three fields rather than null.
     */
    static PageInfo parse(JSONObject source) {
      PageInfo newObj = new PageInfo();
      if (source != null) {
        newObj.pageSize = source.optInt("pageSize");
        newObj.currentPage = source.optInt("currentPage");
        newObj.totalPage = source.optInt("totalPage");
      }
      return newObj;
    }
  }

  public static class ItemIcon {
    public HashMap<String, String> tags = new HashMap<String, String>();

    public boolean isTmall() {
      return "tmall".equals(tags.get("id"));
    }

    /**
     * Flattens every object in the all array into one tag map; a key seen again overwrites the
     * earlier value, so [{"id":"a"},{"id":"tmall"}] makes isTmall true.
     */
    static ItemIcon parse(JSONObject source) {
      ItemIcon newObj = new ItemIcon();
      if (source != null) {
        JSONArray all = source.optJSONArray("all");
        if (all != null) {
          for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.optJSONObject(i);
            if (item != null) {
              Iterator<String> fields = item.keys();
              while (fields.hasNext()) {
                String k = fields.next();
                String v = item.optString(k, "");
                newObj.tags.put(k, v);
              }
            }
          }
        }
      }
      return newObj;
    }
  }

  public static class SearchResultItem {
    public String href;

    public String noRedTitle;

    public String image;

    public long itemId;

    public String currentPrice;

    public String price;

    public ItemIcon icon;

    public String shopTitle;

    public String location;

    public long sellerId;

    public String shipping;

    public int tradeNum;

    public boolean cuntaoItem;

    public boolean singlesItem;
    // 1-based position of the item in the result list
    public int rank;
    public String areaTag;

    /**
     * Returns null only for a null source; string fields default to empty and numbers to 0. The
     * two flags are true only for "y" in either case, so "Y" is true and "yes" is false.
     */
    static SearchResultItem parse(JSONObject source) {
      if (source == null) {
        return null;
      }

      SearchResultItem newObj = new SearchResultItem();
      newObj.href = source.optString("href");
      newObj.noRedTitle = source.optString("noRedTitle");
      newObj.image = source.optString("image");
      newObj.itemId = source.optLong("itemId");
      newObj.currentPrice = source.optString("currentPrice");
      newObj.price = source.optString("price");
      newObj.shopTitle = source.optString("shoptitle");
      newObj.location = source.optString("loc");
      newObj.sellerId = source.optLong("sellerId");
      newObj.shipping = source.optString("ship");
      newObj.tradeNum = source.optInt("tradeNum");
      newObj.areaTag = source.optString("areaTag");
      newObj.cuntaoItem = "y".equalsIgnoreCase(source.optString("isCuntaoItem"));
      newObj.singlesItem = "y".equalsIgnoreCase(source.optString("isSingles"));
      newObj.icon = ItemIcon.parse(source.optJSONObject("icon"));
      return newObj;
    }

    public boolean isTmall() {
      return icon != null && icon.isTmall();
    }
  }

  /**
   * Set from the response's rn; the constructor forwards its own rn argument only when pstart is
   * nonzero.
   */
  public String rn;
  public int itemListSize;

  private PageInfo pageInfo;
  private CategoryFilter categoryFilter;
  private ArrayList<SearchResultItem> items = new ArrayList<SearchItemListRequest.SearchResultItem>();
  private FilterInfo filterInfo;

  public SearchItemListRequest(Message msgHandler, String keyword, long cat, String maxprice,
                               String minprice, String loc,
                               long pstart, long psize, String ppath, String sort, String rn,
                               Map<String, String> params) {
    super(msgHandler);

    MtopCuntaoSearchItemListRequest request = new MtopCuntaoSearchItemListRequest();
    request.setKeywords(keyword);
    // A cat of 0 means no category, and the field is left out of the request.
    if (cat != 0) {
      request.setCat(cat + "");
    }

    // The price range is only sent when a maximum is given; a missing minimum becomes 0.
    if (StringUtils2.isNotBlank(maxprice)) {
      String priceString = "reserve_price[%s,%s]";
      if (StringUtils2.isBlank(minprice)) {
        minprice = "0";
      }

      // E.g. a blank minprice with maxprice "100" gives "reserve_price[0,100]".
      String subPrice = String.format(priceString, minprice, maxprice);
      request.setPrice(subPrice);
    }

    request.setLoc(loc);
    request.setPstart(pstart);
    request.setPsize(psize);
    request.setPpath(ppath);
    request.setSort(sort);
    request.setMachineId(AppEnvironment.getInstance().getMachineId());

    if (pstart != 0) {
      request.setRn(rn);
    }

    // The user id is added only when PersonalProxy returns user info; otherwise the request goes
    // out without it.
    UserInfo userInfo = SearchBundle.getInstance().getService(PersonalProxy.class).getUserInfo();
    if (userInfo != null) {
      request.setUserid(userInfo.userId);
    }

    setParams(params);
    setRequestData(request);
  }

  @Override
  public void onComplete() {
    // Parsing goes on only when handleResponse returns true; otherwise every field keeps its
    // initial value.
    boolean isHandleError = NetworkErrorHandler.getInstance().handleResponse(this, ActivityStack.getTopActivity());

    if (!isHandleError) {
      return;
    }

    final MtopCuntaoSearchItemListResponse response = getResponse();
    if (response == null) {
      return;
    }

    MtopCuntaoSearchItemListResponseData data = response.getData();
    try {
      // Order matters for partial results: categoryFilter and pageInfo are set first, while getInt
      // and getString throw when itemListSize or rn is missing, so such a response leaves rn,
      // items and filterInfo unset and the exception is caught below.
      JSONObject properties = new JSONObject(data.result);
      categoryFilter = CategoryFilter.parse(properties.optJSONObject("cat"));
      pageInfo = PageInfo.parse(properties.optJSONObject("page"));
      itemListSize = properties.getInt("itemListSize");
      rn = properties.getString("rn");

      JSONArray itemList = properties.optJSONArray("itemList");
      for (int i = 0; i < itemList.length(); i++) {
        SearchResultItem resultItem = SearchResultItem.parse(itemList.optJSONObject(i));
        if (resultItem != null) {
          items.add(resultItem);
          // The rank is the list size after adding, so a skipped null entry leaves no gap: entries
          // object, null, object get ranks 1 and 2.
          resultItem.rank = items.size();
        }
      }
      filterInfo = FilterInfo.parse(properties.optJSONObject("filter"));
    } catch (Exception ex) {
    }
  }

  public CategoryFilter getCategoryFilter() {
    return categoryFilter;
  }

  public PageInfo getPageInfo() {
    return pageInfo;
  }

  /**
   * Returns the list this request fills, not a copy, so callers share the same instance.
   */
  public ArrayList<SearchResultItem> getItems() {
    return items;
  }

  public FilterInfo getFilterInfo() {
    return filterInfo;
  }
}
