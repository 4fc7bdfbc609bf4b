/*
 * Builds a SaleInfo from the urlParams object of marketing data. The seller comes from the nick
 * key, the item from itemid and the shop from shopId, and saleCount is parsed as an integer.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * 营销数据model,用于向营销组建传入数据
 * 
 * 
 */
public class SaleInfoModel implements EventSource {

    /** 营销数据 */
    public SaleInfo saleInfo;

    /**
     * @param mas
     *            包含urlParams的营销数据
     */
    public SaleInfoModel(JSONObject mas) {

        // If mas is null or has no urlParams key, saleInfo stays null, so readers must check it.
        if (null != mas && mas.containsKey("urlParams")) {
        	JSONObject obj = mas.getJSONObject("urlParams");
            String sellerId = JsonUtils.safeString(obj.getString("nick"));
            String itemId = JsonUtils.safeString(obj.getString("itemid"));
            String shopId = JsonUtils.safeString(obj.getString("shopId"));
            String saleCount = JsonUtils.safeString(obj.getString("saleCount"));
            this.saleInfo = new SaleInfo(sellerId, itemId, shopId);
            try {
                // A non-numeric or empty saleCount such as "12a" throws NumberFormatException.
                // That exception is swallowed, and saleCount keeps the value SaleInfo's
                // constructor gave it.
                saleInfo.saleCount = Integer.parseInt(saleCount);
            } catch (Exception e) {
                
            }
        }
    }

    /**
     * 返回事件优先级
     * 
     * @return 20013
     */
    @Override
    public int getPriority() {

        return 20013;
    }

    @Override
    public Object getData() {

        return null;
    }
}
