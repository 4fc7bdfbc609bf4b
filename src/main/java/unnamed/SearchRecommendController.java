/*
 * Owns the recommend list of the search screen. loadRecommend first shows a header and the stored
 * history, then starts a network request whose callback holds this controller. setItems appends
 * the returned items below a section row, and updateList refreshes the history part when the
 * handler asks for it. cancelRequests stops the request and releases the list.
 */
package unnamed;

import android.app.Activity;

import com.taobao.order.sdk.network.OrderRequestClient;

import java.util.ArrayList;
import java.util.List;

public class SearchRecommendController {

    public static int pageSize = 3;

    private RecommendListController recommendList = null;

    private Activity activity;

    /**
     * One header object is reused across rebuilds, so updateList can check for it with contains.
     */
    private RecommendHeaderItem recommendHeader;

    private OrderRequestClient requestClient ;

    public SearchRecommendController(Activity activity) {
        this.activity = activity;
        this.recommendList = new RecommendListController(this.activity);
        this.recommendHeader = new RecommendHeaderItem();
    }

    /**
     * Each step is skipped when its object is missing, so this also works before any request has
     * started.
     */
    public void cancelRequests(){
        if (this.requestClient != null) {
            this.requestClient.onCancelRequest();
        }
        if (this.recommendList != null) {
            this.recommendList.release();
        }

        this.requestClient = null;
        this.recommendHeader = null;
    }

    /**
     * Without stored history, only HistoryItem and RecommendHeaderItem entries are kept. With
     * history, the old header and history items are removed, and the header and the history are
     * inserted at position 0 in that order.
     */
    public void updateList(){
        HistoryItem history = SearchHistoryStore.getInstance(activity).getHistory();
        List<SearchItem> newItems = new ArrayList<SearchItem>();

        if (history == null) {
            for(int i = 0; i < recommendList.getItems().size(); i++){
                SearchItem item = (SearchItem) recommendList.getItems().get(i);
                if (item instanceof HistoryItem || item instanceof RecommendHeaderItem){
                    newItems.add(item);
                }
            }

            recommendList.setItems(newItems);
        }else{
            // [header, oldHistory, A, B] becomes [A, B]. The header is then no longer in the list,
            // so [header, newHistory] is inserted at 0, giving [header, newHistory, A, B].
            List<SearchItem> keptItems = new ArrayList<SearchItem>();
            for(int i = 0; i < recommendList.getItems().size(); i++){
                SearchItem item = (SearchItem) recommendList.getItems().get(i);
                if (!(item instanceof HistoryItem || item instanceof RecommendHeaderItem)){
                    keptItems.add(item);
                }
            }
            recommendList.setItems(keptItems);

            if (!recommendList.getItems().contains(recommendHeader)) {
                newItems.add(recommendHeader);
            }
            newItems.add(history);

            recommendList.insertItems(newItems, 0);
        }

    }

    public void destroy() {
        // This only looks up the recommend ListView and binds the adapter to it.
        this.recommendList.findSuggestView();
    }

    public void loadRecommend(){

        // Local history is shown at once, before the response arrives.
        this.recommendList.setRecommendItems(this.buildItems());

        this.requestClient = new OrderRequestClient();
        this.requestClient.initParam(SearchRequestConfig.API_NAME,
                SearchRequestConfig.API_VERSION,
                AppEnvironment.getInstance().getAppKey(),
                SearchRequestConfig.buildParams(),  new RecommendCallback(this));
        this.requestClient.onStartRequest();

    }

    private List<SearchItem> buildItems() {
        List<SearchItem> items = new ArrayList<SearchItem>();
        HistoryItem history = SearchHistoryStore.getInstance(activity).getHistory();
        // The header and history are added together, and only when at least one keyword exists;
        // otherwise the list starts empty.
        if (history != null && history.keywords != null && !history.keywords.isEmpty()){
            items.add(this.recommendHeader);
            items.add(history);
        }
        return items;
    }

    public void setItems(List<? extends SearchItem> items) {
        // A non-empty result adds a SectionItem and then the items after the existing rows. A null
        // or empty result keeps only the TipItem and SectionItem rows.
        if (items != null && this.recommendList != null && !items.isEmpty()) {
            this.recommendList.addItem(new SectionItem());
            this.recommendList.addItems(items);
        }else {
            List<SearchItem> newItems = new ArrayList<SearchItem>();
            for(int i = 0; i < this.recommendList.getItems().size(); i++){
                SearchItem item = (SearchItem) this.recommendList.getItems().get(i);
                if (item instanceof TipItem || item instanceof SectionItem){
                    newItems.add(item);
                }
            }

            this.recommendList.setItems(newItems);
        }

    }
}
