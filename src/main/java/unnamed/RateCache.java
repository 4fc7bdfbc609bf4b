/*
 * Builds up paged product reviews for each review type, together with each type's total count.
 * Types are string keys: update writes the feed's good count under "1", the normal count under
 * "0", the bad count under "-1" and their sum under "A". Each call to update handles one page of a
 * server reply. It refreshes all four counts, then stores the page number, the total page count
 * and the new reviews for the requested type only. Every getter creates an empty state the first
 * time a type is asked for, so none returns null. A new state reports page 0.
 */
package unnamed;

import com.taobao.cun.bundle.detail.mtop.rates.MtopWdetailGetItemRatesResponseData;
import com.taobao.cun.bundle.detail.mtop.rates.MtopWdetailGetItemRatesResponseDataRateList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RateCache {
    private long itemId;
    private HashMap<String,RateState> rateStates = new HashMap<>();

    /**
     * Despite its name, this returns the total count of whichever type is passed in.
     */
    public int getGoodCount(String type){
        return getOrCreateState(type).totalCount;
    }

    public int getCurrentPage(String type){
        return getOrCreateState(type).currentPage;
    }

    public List<RateItem> getRates(String type){
        return getOrCreateState(type).rates;
    }

    public int getTotalPages(String type){
        return getOrCreateState(type).totalPages;
    }

    public boolean hasMoreRates(String type) {return getOrCreateState(type).hasMoreRates();}

    public void update(long itemId, String rateType, int pageNo, MtopWdetailGetItemRatesResponseData responseData){
        this.itemId = itemId;
        // An unparseable count becomes -1, not 0.
        int good = NumberParseUtils.parseInt(responseData.getFeedGoodCount(),
                -1);
        int normal = NumberParseUtils.parseInt(responseData.getFeedNormalCount(),
                -1);
        int bad = NumberParseUtils.parseInt(responseData.getFeedBadCount(), -1);
        getOrCreateState("1").totalCount = good;
        getOrCreateState("0").totalCount = normal;
        getOrCreateState("-1").totalCount = bad;
        // "A" is the sum of the three counts, clamped at 0. For example, 10, 3 and an unparseable
        // bad count (-1) give 12, while three unparseable counts give -3, which becomes 0.
        getOrCreateState("A").totalCount = Math.max(0, good + normal + bad);

        RateState state = getOrCreateState(rateType);
        // Each page overwrites the total page count, so the latest reply wins. An unparseable
        // value gives 0, which makes hasMoreRates false.
        state.totalPages = NumberParseUtils.parseInt(responseData.getTotalPage(), 0);
        state.addRates(pageNo,responseData.getRateList());
    }

    /**
     * Creates and stores a new state on first use, so later calls for the same type share one
     * object.
     */
    private RateState getOrCreateState(String type){
        RateState state = rateStates.get(type);
        if(state == null){
            state = new RateState();
            rateStates.put(type,state);
        }
        return state;
    }

    //static class to hold state of rating data of one rate type (good, normal, bad, all)
    static class RateState {
        int currentPage;
        int totalPages;
        int totalCount;
        List<RateItem> rates = new ArrayList<>();
        Set<Long> seenIds = new HashSet<>();


        private RateState(){
        }

        /**
         * currentPage moves to the requested page even when every item on it is a duplicate.
         */
        private void addRates(int page, List<MtopWdetailGetItemRatesResponseDataRateList> source){
            currentPage = page;
            for(MtopWdetailGetItemRatesResponseDataRateList sourceItem : source){
                long id = NumberParseUtils.parseLong(sourceItem.getId(), -1L);
                // Items whose id is missing or unparseable (-1) are dropped, and ids already seen
                // are skipped, so fetching a page twice never adds its items twice.
                if(id != -1 && !seenIds.contains(id)){
                    rates.add(new RateItem(sourceItem));
                    seenIds.add(id);
                }
            }
        }

        private boolean hasMoreRates(){
            // There are more reviews only while both the page number and the loaded item count are
            // below their totals; for example, page 2 of 4 with 50 of 50 items loaded gives false.
            return currentPage < totalPages && rates.size() < totalCount;
        }
    }

    /**
     * to save network data
     */
    public static class RateItem{
        private String headPicUrl;
        private String userNick;
        private int userStar;
        private String feedback;
        private String feedbackDate;
        private String skuMap;

        RateItem(MtopWdetailGetItemRatesResponseDataRateList source){
            headPicUrl = ImageUrlUtils.ensureHttpPrefix(source.getHeadPicUrl());
            // When getAnnoy is "1", the nickname is replaced with a fixed anonymous-user label.
            userNick = "1".equals(source.getAnnoy())? "匿名用户" : source.getUserNick();
            userStar = NumberParseUtils.parseInt(source.getUserStar(),0);
            feedback = source.getFeedback();
            feedbackDate = source.getFeedbackDate();

            // Flattens the SKU JSON object into "key:value " pairs in the order obj.keys() returns
            // them, each ending in a space; for example {"color":"red"} becomes "color:red ". On a
            // JSONException, skuMap stays null.
            try {
                JSONObject obj = new JSONObject(source.getSkuMap());
                Iterator<String> it = obj.keys();
                StringBuffer sb = new StringBuffer();
                while (it.hasNext()){
                    String key = it.next();
                    sb.append(key).append(":").append(obj.optString(key)).append(" ");
                }
                skuMap = sb.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        public String getHeadPicUrl() {
            return headPicUrl;
        }

        public String getUserNick() {
            return userNick;
        }

        public int getUserStar() {
            return userStar;
        }

        public String getFeedback() {
            return feedback;
        }

        public String getFeedbackDate() {
            return feedbackDate;
        }

        public String getSkuMap() {
            return skuMap;
        }



    }
}
